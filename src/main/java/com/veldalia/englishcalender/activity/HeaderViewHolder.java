/*
 * Holds the header TextView (R.id.header_id) of a list row, so an adapter can set the group title
 * without looking it up again.
 */
package com.veldalia.englishcalender.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldalia.englishcalender.R;

public  class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView headerTitle;

    public HeaderViewHolder( View view) {
        super(view);
        headerTitle = view.findViewById(R.id.header_id);
    }
}
