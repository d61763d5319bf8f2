package com.veldalia.englishcalender.adapter;

import android.content.Context;

/**
 * The day's table, shown as the night's: the weekday header row, then the eight periods of the
 * day from sunrise, Sunday to Saturday in each row.
 */
public class DayChoghdaiyaGridViewCustomAdapter extends NightChoghdiyaGridViewCustomAdapter {

    public DayChoghdaiyaGridViewCustomAdapter(Context context) {
        super(context);
        texts = new String [] {
                "sun", "mon", "tue", "wed", "thu", "fri", "sat",
                "Udveg", "Amrut", "Rog", "Labh", "Shubh", "Chal", "Kal",
                "Chal", "Kal", "Udveg", "Amrut", "Rog", "Labh", "Shubh",
                "Labh", "Shubh", "Chal", "Kal", "Udveg", "Amrut", "Rog",
                "Amrut", "Rog", "Labh", "Shubh", "Chal", "Kal", "Udveg",
                "Kal", "Udveg", "Amrut", "Rog", "Labh", "Shubh", "Chal",
                "Shubh", "Chal", "Kal", "Udveg", "Amrut", "Rog", "Labh",
                "Rog", "Labh", "Shubh", "Chal", "Kal", "Udveg", "Amrut",
                "Udveg", "Amrut", "Rog", "Labh", "Shubh", "Chal", "Kal"};
    }
}
