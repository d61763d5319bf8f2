/*
 * Feeds a grid with sixty-three fixed labels: seven weekday names, then eight blocks of seven
 * period names. Each cell is a TextView inflated from grid_textview with the kokila.ttf font and
 * then reused. getView puts texts[position] into the cell and picks its colours by matching that
 * text. getCount returns the array length, so the array alone decides how many cells exist.
 */
package com.veldalia.englishcalender.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalia.englishcalender.R;

public class NightChoghdiyaGridViewCustomAdapter extends BaseAdapter {
    /**
     * Used for the inflater, the font asset and the colour resources; it is held for the adapter's
     * whole lifetime.
     */
    private Context context;
    /**
     * Position p maps straight to texts[p]. Indexes 0 to 6 are weekday headers and each later
     * group of seven is one block, e.g. position 11 falls in block 1 (11/7) at offset 4 (11%7),
     * which is Amrut.
     */
    String [] texts;

    public NightChoghdiyaGridViewCustomAdapter(Context context) {

        // Each block of names is the cycle Shubh, Chal, Kal, Udveg, Amrut, Rog, Labh started at a
        // different name, and the last block repeats the first block of names.
        texts = new String [] {
                "sun", "mon", "tue", "wed", "thu", "fri", "sat",
                "Shubh", "Chal", "Kal", "Udveg", "Amrut", "Rog", "Labh",
                "Amrut", "Rog", "Labh", "Shubh", "Chal", "Kal", "Udveg",
                "Chal", "Kal", "Udveg", "Amrut", "Rog", "Labh", "Shubh",
                "Rog", "Labh", "Shubh", "Chal", "Kal", "Udveg", "Amrut",
                "Kal", "Udveg", "Amrut", "Rog", "Labh", "Shubh", "Chal",
                "Labh", "Shubh", "Chal", "Kal", "Udveg", "Amrut", "Rog",
                "Udveg", "Amrut", "Rog", "Labh", "Shubh", "Chal", "Kal",
                "Shubh", "Chal", "Kal", "Udveg", "Amrut", "Rog", "Labh"};
        this.context = context;
    }

    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed, so the grid's data can only be read through getView.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a freshly inflated cell loads the font asset; a recycled convertView keeps the
        // typeface it got when it was first made.
        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against parent but not attached to it, as AdapterView requires; the grid
            // attaches the returned view itself.
            final View gridViewAndroid = layoutInflater.inflate(R.layout.grid_textview, parent, false);

            textView = gridViewAndroid.findViewById(R.id.text);
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "kokila.ttf"));
        } else {
            // The cast holds because getView returns the TextView itself, so the layout's root
            // must be that TextView with id text.
            textView = (TextView) convertView;
        }

        textView.setText(texts[position]);
        // Colour is chosen by matching the shown text: Amrut, Shubh and Labh share the primary
        // colour, Chal is red, weekday names use the light primary, and Kal, Rog and Udveg get
        // the layout's black text on no background.
        if (textView.getText().equals("Amrut")||textView.getText().equals("Shubh")|| textView.getText().equals("Labh")) {
            textView.setBackgroundColor(
                    context.getResources().getColor(R.color.ColorPrimary));
            textView.setTextColor(Color.WHITE);
        }else if (textView.getText().equals("Chal")){
            textView.setBackgroundColor(Color.RED);
            textView.setTextColor(Color.WHITE);
        }else if (textView.getText().equals("sun")||textView.getText().equals("mon")|| textView.getText().equals("tue")
                ||textView.getText().equals("wed")||textView.getText().equals("thu")||textView.getText().equals("fri")||textView.getText().equals("sat")) {
            textView.setBackgroundColor(context.getResources().getColor(R.color.Primary_light));
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            // Every branch sets both background and text colour, so a recycled cell never keeps
            // the colours of the name it showed before.
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }


        return textView;
    }

}
