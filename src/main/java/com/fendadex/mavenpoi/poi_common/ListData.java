/*
 * Full-screen searchable picker dialog for Parcelable items. showSearchViewFragment or newInstance
 * puts the items in the fragment arguments. onCreateView reads them back, wires a toolbar
 * SearchView and fills a CityAdapter with this fragment as its selection listener. Each text
 * change filters the full list by case-insensitive substring and swaps the result into the
 * adapter. Picking a row notifies the SearchViewCallback, hides the keyboard and dismisses the
 * dialog. Subclasses can replace the layout through getLayoutRes and add setup in onInflate.
 */
package com.fendadex.mavenpoi.poi_common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendadex.mavenpoi.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ListData<T extends Parcelable> extends DialogFragment
        implements SearchView.OnQueryTextListener, CityAdapter.CitySelectionListener<T> {

    protected static final String ARG_DATA_LIST = "data-list";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.rcv_searchable_list)
    protected RecyclerView rcvSearchableList;

    protected List<T> dataList = new ArrayList<>();
    protected CityAdapter<T> cityAdapter;
    protected SearchViewCallback<T> searchViewCallback;

    /**
     * Any exception thrown by show is logged through Timber and swallowed, so the caller gets no
     * signal that the dialog did not appear.
     */
    public static <T extends Parcelable> void showSearchViewFragment(
            FragmentManager fragmentManager, List<T> dataList, SearchViewCallback<T> searchViewCallback) {
        ListData<T> searchViewFragment = newInstance(dataList);
        searchViewFragment.setSearchViewCallback(searchViewCallback);
        try {
            searchViewFragment.show(fragmentManager, "search_view_fragment");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static <T extends Parcelable> ListData<T> newInstance(List<T> dataList) {
        ListData<T> fragment = new ListData<>();
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to actually be an ArrayList, otherwise a
        // ClassCastException is thrown here.
        bundle.putParcelableArrayList(ARG_DATA_LIST, (ArrayList<T>) dataList);
        fragment.setArguments(bundle);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.SearchDialogTheme);
        return fragment;
    }

    /**
     * Matches on toString() in lower case. An empty query matches every item, because contains("")
     * is true, so clearing the search restores the full list. For example, the query "Ab" keeps an
     * item whose text is "cab".
     */
    private static <T> List<T> filter(List<T> dataList, String query) {
        String lowerCaseQuery = query.toLowerCase();

        final List<T> filteredDataList = new ArrayList<>();
        for (T data : dataList) {
            final String text = data.toString().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                filteredDataList.add(data);
            }
        }
        return filteredDataList;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A fragment recreated by the system lost the callback it was shown with; the host takes it.
        if (searchViewCallback == null && getActivity() instanceof SearchViewCallback) {
            searchViewCallback = (SearchViewCallback<T>) getActivity();
        }
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout from getLayoutRes must contain views with ids toolbar and
        // rcv_searchable_list, because ButterKnife requires both.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.inflateMenu(R.menu.menu_city_selection);
        toolbar.setNavigationOnClickListener(v -> {
            hideKeyboardAndDismiss();
        });

        // The search field is expanded and focused at once, so the user can type without first
        // tapping a search icon.
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
        searchView.setQueryHint("Search");
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(this);

        // dataList holds the complete argument list and is never replaced by filtered results, so
        // each query is filtered against every item.
        dataList = getArguments().getParcelableArrayList(ARG_DATA_LIST);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcvSearchableList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        rcvSearchableList.addItemDecoration(dividerItemDecoration);

        // A fresh adapter is built on each view creation, so onQueryTextChange must not run before
        // onCreateView has set cityAdapter.
        cityAdapter = new CityAdapter<>(getActivity(), dataList, this);
        rcvSearchableList.setAdapter(cityAdapter);

        // Runs after the toolbar, search view and list are set up, so subclasses can rely on those
        // fields.
        onInflate();

        return view;
    }

    protected void onInflate() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the dialog theme style as the window animation resource.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.SearchDialogTheme;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Runs on each start, so the dialog window fills the screen instead of using the
            // default dialog size.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    protected int getLayoutRes() {
        return R.layout.fragment_search_view;
    }

    @Override
    public void onCitySelected(T city) {
        if (searchViewCallback != null) {
            searchViewCallback.onItemSelected(city);
        }
        hideKeyboardAndDismiss();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, because filtering already
        // happens on every keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<T> filteredCities = filter(dataList, newText);
        cityAdapter.replaceAll(filteredCities);
        return true;
    }

    public void setSearchViewCallback(SearchViewCallback<T> searchViewCallback) {
        this.searchViewCallback = searchViewCallback;
    }

    /**
     * Needs the fragment to be attached, because both the input service and the focused view come
     * from getActivity().
     */
    protected void hideKeyboardAndDismiss() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getActivity().getCurrentFocus();
        if (currentFocusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
        dismiss();
    }

    public interface SearchViewCallback<T> {
        void onItemSelected(T data);
    }
}
