/*
 * Shows recent expense entries as RecyclerView rows and opens a detail screen when a row is
 * tapped. The constructor or setData sets the list reference, whose size drives getItemCount.
 * onCreateViewHolder inflates a row whose ViewHolder caches its views, and onBindViewHolder fills
 * them from the entry at that position. Binding parses the entry's server date, shifts it by a
 * fixed offset and writes it back into the entry as display text, so the detail screen receives
 * the changed entry.
 */
package com.fendadex.mavenpoi.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendadex.mavenpoi.Activity.ExpenseDetailActivity;
import com.fendadex.mavenpoi.Activity.RecentEntriesActivity;
import com.fendadex.mavenpoi.Data.recententry.RecentEntryList;
import com.fendadex.mavenpoi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class RecentEntryAdapter extends RecyclerView.Adapter<RecentEntryAdapter.ViewHolder> {
    /**
     * Shared by every bind; for example 15:05 on 14 September prints as "03:05 PM, 14 Sep", with
     * no year, in the default locale and time zone.
     */
    public static final SimpleDateFormat UI_TIME_DATE_FORMAT = new SimpleDateFormat("hh:mm a, dd MMM");

    public List<RecentEntryList> recentEntryLists;


    public RecentEntryAdapter(List<RecentEntryList> recentEntryLists) {
        this.recentEntryLists = recentEntryLists;
    }

    public List<RecentEntryList> searchResults;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recent_entries, parent, false));

    }


    @Override
    public int getItemCount() {
        return recentEntryLists.size();
    }

    /**
     * 41,400,000 ms, that is 11 h 30 min, subtracted from each parsed timestamp before formatting.
     */
    final long serverTimeDifference = 41400000;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecentEntryList recentEntryList = recentEntryLists.get(position);
        holder.busnumber.setText(String.valueOf(recentEntryList.getBusmasternumber()));

        // Strip the "/Date(millis-0600)/" wrapper down to the raw milliseconds
        // For example, "/Date(1600000000000-0600)/" becomes "1600000000000". Only the exact
        // "-0600" suffix is removed. Any other offset leaves text behind, and Long.valueOf throws
        // inside the try. getEntryDatetime must not be null, because these replaces run outside
        // the try.
        String date = recentEntryList.getEntryDatetime()
                .replace("Date(", "")
                .replace("-0600", "")
                .replace(")", "")
                .replace("/", "");

        try {
            // For "1600000000000", 1600000000000 - 41400000 gives 1599958600000, which the
            // Calendar then shows in local time.
            long timeMillis = Long.valueOf(date) - serverTimeDifference;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            // Overwrites the entry's own date text. On a later bind of the same item, text such as
            // "03:05 PM, 14 Sep" makes Long.valueOf throw, and the catch keeps that text, so it is
            // never shifted twice.
            recentEntryList.setEntryDatetime(UI_TIME_DATE_FORMAT.format(calendar.getTime()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        holder.entryTime.setText(recentEntryList.toString());
        holder.amount.setText(String.valueOf(recentEntryList.getAmount()));

        // Status 0 shows grey Pending, 1 shows green Approved, and any other value, such as 2 or
        // -1, shows red Rejected.
        int status = recentEntryList.getStatus();
        if (status == 0)
        {
            holder.status.setText("Pending");
            holder.status.setTextColor(Color.parseColor("#767676"));
        } else if (status == 1) {
            holder.status.setText("Approved");
            holder.status.setTextColor(Color.parseColor("#008000"));


        } else {
            holder.status.setText("Rejected");
            holder.status.setTextColor(Color.parseColor("#B22222"));


        }
        holder.remarks.setText(String.valueOf(recentEntryList.getNarration()));

        // Shows ic_arrow_back until the bill image loads, decodes it at 200 by 200 pixels, and
        // replaces any earlier request on this recycled view.
        Glide.with(holder.itemView.getContext())
                .load(String.valueOf(recentEntryList.getImgLink()))
                .apply(new RequestOptions().placeholder(R.drawable.ic_arrow_back)
                        .override(200, 200))
                .into(holder.billImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ExpenseDetailActivity.class);
                // The extra carries the bound entry itself, including any date text rewritten
                // above.
                intent.putExtra(RecentEntriesActivity.DETAILS_LIST, recentEntryList);
                v.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Swaps the reference only; rows redraw after the caller notifies the adapter, for example
     * with notifyDataSetChanged().
     */
    public void setData(List<RecentEntryList> recentEntryLists) {
        this.recentEntryLists = recentEntryLists;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView entryTime;
        TextView busnumber;
        TextView amount,remarks;
        TextView status;
        ImageView billImage;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            busnumber = itemView.findViewById(R.id.busnumber);
            entryTime = itemView.findViewById(R.id.time_entry);
            amount = itemView.findViewById(R.id.amount);
            status = itemView.findViewById(R.id.status);
            remarks = itemView.findViewById(R.id.remarks);
            billImage = itemView.findViewById(R.id.bill_image);
        }


    }
}
