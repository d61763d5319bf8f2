/*
 * Lists holiday plans in six groups under a styled toolbar title and an adaptive banner ad. Each
 * group is a header from holiday.createHeader followed by rows read from dba.getFestivalPlans.
 * onCreate sets up the status bar, the ads and a RecyclerView whose HolidayPlaningAdapter shares
 * holidayList, then prepareHolidayData fills that list. Item taps are not handled; back and up
 * show an interstitial through the static util when it is non-null.
 */
package com.veldalia.englishcalender.activity;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.DataAdapter;
import com.veldalia.englishcalender.adapter.HolidayPlaningAdapter;
import com.veldalia.englishcalender.classes.holiday;
import com.veldalia.englishcalender.classes.utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class HolidayPlanning extends AppCompatActivity {

    private RecyclerView recyclerView;
    private HolidayPlaningAdapter mAdapter;
    private List<holiday> holidayList = new ArrayList<>();
    DataAdapter dba = new DataAdapter(this);
    /**
     * Copied from MainActivity.util once, when this class is loaded; each use is guarded by a null
     * check.
     */
    public static utility util = MainActivity.util;
    RelativeLayout linearLayout;
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_holiday_planning);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.ColorPrimaryDark));
        }
        Typeface mTypeface;
        TextView currentMonth;
        Toolbar action;
        // The interstitial is requested before the layout's views are set up; a null util only
        // logs a message.
        if(util!=null) {
            util.requestInterstitialAds();
        }else {
            System.out.println("utils is null");
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.adView_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id_prod));
        adContainerView.addView(adView);
        loadBanner();

        recyclerView=findViewById(R.id.recycler_view);
        linearLayout = findViewById(R.id.linear);
        // The adapter keeps a reference to holidayList, so rows added later show up after the
        // notify calls.
        mAdapter = new HolidayPlaningAdapter(holidayList,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        mTypeface= Typeface.createFromAsset(getAssets(),"kokila.ttf");
        action=findViewById(R.id.action);
        setSupportActionBar(action);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        currentMonth=findViewById(R.id.currentMonth);
        currentMonth.setText(getString(R.string.holiday_planing));
        currentMonth.setTextSize(28);
        currentMonth.setTypeface(mTypeface,Typeface.BOLD);
        // Runs after the adapter is attached, so each notifyDataSetChanged reaches the
        // RecyclerView.
        prepareHolidayData();

        if(util!=null) {
            HolidayPlanning.util.requestInterstitialAds();
        }
    }
    /**
     * Appends groups 1 to 6 in order, giving list positions of header, its rows, then the next
     * header. Unlike Festival, no year is passed and the list is not scrolled.
     */
    private void prepareHolidayData() {

        for (int i = 1; i <= 6; i++) {
            holiday a = holiday.createHeader(i);
            holidayList.add(a);
            mAdapter.notifyDataSetChanged();

            Cursor getFestivalPlanData = dba.getFestivalPlans(i);

            // An empty cursor leaves isAfterLast true, so that group shows only its header.
            getFestivalPlanData.moveToFirst();

            while (!getFestivalPlanData.isAfterLast()) {

                // Only the Date, Month, Year and Main_Event columns are read; a missing column
                // name makes getString throw.
                holiday holidayObject = holiday.createRow(getFestivalPlanData.getString(getFestivalPlanData.getColumnIndex("Date")),
                        getFestivalPlanData.getString(getFestivalPlanData.getColumnIndex("Month")),
                        getFestivalPlanData.getString(getFestivalPlanData.getColumnIndex("Year")),
                        getFestivalPlanData.getString(getFestivalPlanData.getColumnIndex("Main_Event")));
                holidayList.add(holidayObject);
                mAdapter.notifyDataSetChanged();
                getFestivalPlanData.moveToNext();
            }
            // Each group's cursor is closed before the next group is queried.
            getFestivalPlanData.close();
        }

    }

    @Override
    public void onBackPressed() {
        // The activity starts finishing before the interstitial is shown.
        super.onBackPressed();
        if(util!=null) {
            util.displayInterstitial();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up press as handled after the activity finishes.
        if(util!=null) {
            util.displayInterstitial();
        }
        finish();
        return true;
    }

    /**
     * Called once adView has its unit id and sits in its container; the size is set before loadAd.
     */
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating the result: for example 720 pixels at density 2.0
        // gives a 360 dp wide banner.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
}
