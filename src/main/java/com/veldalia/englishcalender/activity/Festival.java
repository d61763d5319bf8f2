/*
 * Shows the 2022 festivals as a scrollable list grouped by month, with an adaptive banner ad and
 * interstitial ads. onCreate colours the status bar, starts the banner, sets the toolbar title and
 * attaches a RecyclerView whose Festival_Adapter shares festivalList by reference.
 * prepareFestivalData then fills that list with a header for each month followed by rows read from
 * DataAdapter cursors, and scrolls to the current month. Tapping a row that has a comment opens a
 * dialog showing its event and comment. Leaving through up or back shows an interstitial through
 * the static util, when it is non-null.
 */
package com.veldalia.englishcalender.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.DataAdapter;
import com.veldalia.englishcalender.adapter.Festival_Adapter;
import com.veldalia.englishcalender.classes.FestivalObject;
import com.veldalia.englishcalender.classes.RecyclerItemClickListener;
import com.veldalia.englishcalender.classes.utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Festival extends AppCompatActivity {

    RelativeLayout linearLayout;
    /**
     * Copied from MainActivity.util once, when this class is first loaded, so a later change to
     * MainActivity.util is not seen here; every use checks it for null.
     */
    public static utility util = MainActivity.util;
    private RecyclerView recyclerView;
    private Festival_Adapter mAdapter;
    /**
     * Festival_Adapter holds this same list, so it must be changed in place and each change
     * followed by a notify call for the screen to update.
     */
    private List<FestivalObject> festivalList = new ArrayList<>();
    DataAdapter dba = new DataAdapter(this);
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_festival);
        // Colouring the status bar needs the draws-system-bar-backgrounds flag and the
        // setStatusBarColor API, both added in Lollipop (API 21); older devices keep the theme
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.ColorPrimaryDark));
        }
        Toolbar action;
        TextView currentMonth;
        recyclerView=findViewById(R.id.recycler_view);
        linearLayout = findViewById(R.id.linear);
        // The adapter is built around the still-empty list that prepareFestivalData fills later.
        mAdapter = new Festival_Adapter(festivalList,this);
        // The listener is empty, so the banner load below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.adView_container);

        // The view gets its unit id and is placed in the container before loadBanner sets its size
        // and requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id_prod));
        adContainerView.addView(adView);
        loadBanner();
        Typeface mTypeface= Typeface.createFromAsset(getAssets(),"kokila.ttf");
        action=findViewById(R.id.action);
        setSupportActionBar(action);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        currentMonth=findViewById(R.id.currentMonth);
        currentMonth.setText(getString(R.string.festival));
        currentMonth.setTextSize(28);
        currentMonth.setTypeface(mTypeface,Typeface.BOLD);
        // When util is null no interstitial is requested here, and the exit handlers also skip
        // showing one.
        if(util!=null) {
            util.requestInterstitialAds();
        }else {
            System.out.println("utils is null");
        }
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Must run after the layout manager is set, because prepareFestivalData casts it to
        // LinearLayoutManager in order to scroll.
        prepareFestivalData();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick( View view, int position) {
                // Only items with a non-empty comment open a dialog; a tap on an item whose
                // comment is null or empty does nothing. The position indexes festivalList
                // directly, which relies on the list and the adapter staying in step.
                if (festivalList.get(position).getComment() != null && festivalList.get(position).getComment().length() > 0) {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(Festival.this);
                    // The label is empty and the listener does nothing, so pressing the button
                    // only closes the dialog.
                    mBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    final AlertDialog mAlertDialog = mBuilder.create();
                    LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // This layout replaces the default dialog title. Concatenating with "" turns a
                    // null event into the text "null" instead of passing null.
                    View titleView = inflator.inflate(R.layout.custom_titlebar, null);
                    TextView titleText = titleView.findViewById(R.id.title);
                    titleText.setText("" + festivalList.get(position).getEvent());
                    mAlertDialog.setCustomTitle(titleView);
                    mAlertDialog.setMessage("" + festivalList.get(position).getComment());
                    mAlertDialog.show();

                    // getButton returns the button only after show() has built the dialog's views,
                    // so the colour is set after showing.
                    Button BtnPositive = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    BtnPositive.setTextColor(ContextCompat.getColor(Festival.this, R.color.ColorPrimary));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        if(util!=null) {
            Festival.util.requestInterstitialAds();
        }
    }

    /**
     * Builds festivalList as twelve month blocks for 2022. Each block is a header from
     * createHeader(i, 2022) followed by one row per record from dba.getFestival(i, 2022). The
     * method then scrolls so the current month's header is at the top.
     */
    private void prepareFestivalData() {

        int currentMonth,currentYear;
        Calendar cal= Calendar.getInstance((Locale.getDefault()));
        // Calendar.MONTH is zero-based (January is 0) while i runs from 1 to 12, so i ==
        // currentMonth holds during the loop for the month before the current one.
        currentMonth= cal.get(Calendar.MONTH);
        currentYear = cal.get(Calendar.YEAR);
        // Stays 0, the January header, when the year is not 2022, in January (month 0 matches no
        // i), or when the previous month has no rows.
        int scrollIndex=0;
        for (int i = 1; i <= 12; i++) {


            FestivalObject a = FestivalObject.createHeader(i,2022);
            festivalList.add(a);
            mAdapter.notifyDataSetChanged();

            Cursor getFestivalData = dba.getFestival(i, 2022);
            // On an empty cursor moveToFirst fails and isAfterLast is true, so that month gets
            // only its header.
            getFestivalData.moveToFirst();

            while (!getFestivalData.isAfterLast()) {
                // Columns are read by name; getColumnIndex returns -1 when a name is missing, and
                // getString then throws.
                FestivalObject festivalObject = FestivalObject.createRow(getFestivalData.getString(getFestivalData.getColumnIndex("Date")),
                        getFestivalData.getString(getFestivalData.getColumnIndex("Month")),
                        getFestivalData.getString(getFestivalData.getColumnIndex("Year")),
                        getFestivalData.getString(getFestivalData.getColumnIndex("Main_Event")),
                        getFestivalData.getString(getFestivalData.getColumnIndex("Comment")),
                        getFestivalData.getString(getFestivalData.getColumnIndex("Day")));

                festivalList.add(festivalObject);

                // Position just after the previous month's last row, i.e. the current month's header
                if ((i == currentMonth) && 2022 == currentYear) {
                    scrollIndex = festivalList.size();
                }
                mAdapter.notifyDataSetChanged();
                getFestivalData.moveToNext();
            }
            // Each month's cursor is closed before the next month is queried.
            getFestivalData.close();
        }
        LinearLayoutManager mLayoutManager =(LinearLayoutManager)recyclerView.getLayoutManager();
        // An offset of 0 puts the item at scrollIndex flush with the top of the list.
        mLayoutManager.scrollToPositionWithOffset( scrollIndex, 0);

    }

    @Override
    public boolean onSupportNavigateUp() {
        if(util!=null) {
            util.displayInterstitial();
        }
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The activity starts finishing first, and the interstitial is shown afterwards.
        super.onBackPressed();
        if(util!=null) {
            util.displayInterstitial();
        }
    }

    /**
     * Needs adView to already have its unit id; the adaptive size must be set before loadAd is
     * called.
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

        // Converts pixels to dp, truncating the result: a 1080-pixel-wide screen at density 2.625
        // gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
}
