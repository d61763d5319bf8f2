/*
 * Binds a RecyclerView to rashi rows given as three string arrays, one value from each per row.
 * onCreateViewHolder inflates rashi_single into a RashiHolder, and onBindViewHolder writes the Id,
 * Name and letters entries at the row's index into that holder's three TextViews, all set in the
 * kokila.ttf font. The arrays are stored as passed in, so changes made to them later by their
 * owner show on the next bind.
 */
package com.veldalia.englishcalender.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalia.englishcalender.R;

/**
 * Shows three parallel arrays, one row per index. Id sets the item count, so Name and letters must
 * be at least as long as Id.
 */
public class Rashi_CustomList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity context;

    private final String[] Id;
    private final String[] Name;
    private final String[] letters;


    /**
     * Looks up the three text fields once per inflated row, so binding does no view searches; the
     * later id holds the letters column.
     */
    public class RashiHolder extends RecyclerView.ViewHolder {
        TextView serial, rashiname, rashiletters;
        public RashiHolder(View itemView) {
            super(itemView);
            serial=itemView.findViewById(R.id.serial);
            rashiname=itemView.findViewById(R.id.Name);
            rashiletters=itemView.findViewById(R.id.later);
        }
    }

    public Rashi_CustomList(Activity context,String[] Id, String[] Name, String[] letters) {
        this.context=context;
        this.letters=letters;
        this.Id=Id;
        this.Name=Name;

    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to super gives every row the same view type, which is what lets
        // onBindViewHolder cast each holder to RashiHolder.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rashi_single, parent, false);
        return new RashiHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The font is loaded from assets on every bind, including each rebind of a recycled row.
        Typeface type = Typeface.createFromAsset(context.getAssets(),"kokila.ttf");
        ((RashiHolder)holder).serial.setText(Id[position]);
        ((RashiHolder)holder).rashiname.setText(Name[position]);
        ((RashiHolder)holder).rashiletters.setText(letters[position]);
        ((RashiHolder)holder).serial.setTypeface(type);
        ((RashiHolder)holder).rashiname.setTypeface(type);
        ((RashiHolder)holder).rashiletters.setTypeface(type);
    }

    @Override
    public int getItemCount() {
        return Id.length;
    }
}
