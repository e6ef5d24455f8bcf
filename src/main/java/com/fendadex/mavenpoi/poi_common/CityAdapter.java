/*
 * Shows a list of items in a RecyclerView, one row each, labelled with each item's toString(). A
 * row click passes the bound item to a CitySelectionListener. ListData creates it and narrows its
 * contents with replaceAll as the search text changes. Each ViewHolder keeps the last item bound
 * to it, so a click always reports the item currently displayed in that row.
 */
package com.fendadex.mavenpoi.poi_common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.fendadex.mavenpoi.R;

import java.util.List;

public class CityAdapter<T> extends RecyclerView.Adapter<CityAdapter.ViewHolder<T>> {

    private List<T> cities;
    private final LayoutInflater layoutInflater;
    public final CitySelectionListener<T> listener;
    private int layoutRes;

    /**
     * Uses the item_city_name row layout. Whichever layout is used must contain a TextView with id
     * tv_city_name, which ViewHolder looks up.
     */
    public CityAdapter(Context context, List<T> cities, CitySelectionListener<T> listener) {
        this.cities = cities;
        this.listener = listener;
        this.layoutInflater = LayoutInflater.from(context);
        this.layoutRes = R.layout.item_city_name;
    }

    public CityAdapter(Context context, List<T> cities, CitySelectionListener<T> listener,
                       @LayoutRes int layoutRes) {
        this.cities = cities;
        this.listener = listener;
        this.layoutInflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(layoutRes, parent, false);
        return new ViewHolder<>(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        // The label text comes from toString(), so item classes must override it to show something
        // readable.
        holder.cityName.setText(cities.get(position).toString());
        holder.setCity(cities.get(position));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Rebinding every row is required, because existing ViewHolders were inflated from the old
     * layout.
     */
    public void setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list reference and does not copy it, so later changes to that list show up
     * in the adapter.
     */
    void replaceAll(List<T> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    static class ViewHolder<T> extends RecyclerView.ViewHolder {

        private final TextView cityName;
        private T city;

        ViewHolder(View itemView, CitySelectionListener<T> listener) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_city_name);
            // The lambda reads the city field when the click happens, not when the holder is
            // created, so rebinding a recycled holder through setCity changes what is reported.
            itemView.setOnClickListener(v -> listener.onCitySelected(city));
        }

        void setCity(T city) {
            this.city = city;
        }
    }

    interface CitySelectionListener<T> {
        void onCitySelected(T city);
    }

}
