/*
 * Binds a mixed list of FestivalObject items to two layouts. getItemViewType picks header or row
 * from isRow, onCreateViewHolder inflates festival_header or festival_row to match, and
 * onBindViewHolder tells the two apart by holder class. The list's element type is a wildcard, so
 * subclasses such as holiday can be passed as they are.
 */
package com.veldalia.englishcalender.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.activity.HeaderViewHolder;
import com.veldalia.englishcalender.classes.FestivalObject;

import java.util.List;

/**
 * Shows a list of headers (isRow false), each as its title, and rows, each as its date and
 * month, event and day.
 */
public class Festival_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes; RecyclerView passes the value from getItemViewType back to
     * onCreateViewHolder.
     */
    private static final int HEADER = 0, ROW = 1;
    private final List<? extends FestivalObject> list;
    private final Context context;

    /**
     * Holds the three text views of a festival_row, so they are looked up once per view rather
     * than on every bind.
     */
    class RowHolder extends RecyclerView.ViewHolder {
        TextView date, event, day;

        RowHolder(View view) {
            super(view);
            date = view.findViewById(R.id.fest_date);
            event = view.findViewById(R.id.fest_event);
            day = view.findViewById(R.id.fest_day);
        }
    }

    public Festival_Adapter(List<? extends FestivalObject> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).isRow() ? ROW : HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.festival_header, parent, false));
        }
        return new RowHolder(inflater.inflate(R.layout.festival_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FestivalObject item = list.get(position);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerTitle.setText(item.getHeader());
        } else {
            RowHolder row = (RowHolder) holder;
            // Date and month are joined with a slash, so "14" and "01" give "14/01".
            row.date.setText(item.getDate() + "/" + item.getMonth());
            row.event.setText(item.getEvent());
            row.day.setText(item.getDay());
        }
    }

    @Override
    public int getItemCount() {
        // Headers count as items, so the size includes them.
        return list.size();
    }
}
