package com.veldalia.englishcalender.adapter;

import android.content.Context;

import com.veldalia.englishcalender.classes.holiday;

import java.util.List;

/**
 * The holiday plans, shown as Festival_Adapter shows festivals: each plan's header, then its days.
 */
public class HolidayPlaningAdapter extends Festival_Adapter {

    public HolidayPlaningAdapter(List<holiday> list, Context context) {
        super(list, context);
    }
}
