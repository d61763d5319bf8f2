/*
 * Builds a screen whose toolbar title and two section labels use a font from assets, and fills two
 * grids: one from a day adapter and one from a night adapter. After the views are set up, it asks
 * the shared utility object for interstitial ads. That object is read from MainActivity's static
 * field.
 */
package com.veldalia.englishcalender.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.DayChoghdaiyaGridViewCustomAdapter;
import com.veldalia.englishcalender.adapter.NightChoghdiyaGridViewCustomAdapter;
import com.veldalia.englishcalender.classes.utility;

public class Choghdaiya extends AppCompatActivity
{


    ScrollView container;
    /**
     * Copied once, when this class is first initialized. If MainActivity.util is set or replaced
     * later, this field keeps the old value, so onCreate checks it for null.
     */
    public static utility util= MainActivity.util;
    DayChoghdaiyaGridViewCustomAdapter dayAdapter;
    NightChoghdiyaGridViewCustomAdapter nightAdapter;
    GridView gridView,bottomgrid;
    TextView daychogadiya,nightchogadiya;
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_choghdaiya );

        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.ColorPrimaryDark));
        }

        // The same typeface is applied in bold to the title and plainly to both section labels.
        Typeface type = Typeface.createFromAsset( getAssets() ,"kokila.ttf");

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The built-in title is hidden so the currentMonth TextView serves as the visible title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView currentMonth = findViewById(R.id.currentMonth);
        currentMonth.setText( getString(R.string.choghadiya) );

        currentMonth.setTextSize(22);
        currentMonth.setTypeface(type,Typeface.BOLD);

        container = findViewById(R.id.ScrollView1);
        container.scrollTo(5, 10);

        gridView = findViewById(R.id.gridViewCustom);
        bottomgrid=findViewById(R.id.gridViewbottom);
        daychogadiya=findViewById(R.id.daychogadiya);
        nightchogadiya=findViewById(R.id.nightchogadiya);
        nightchogadiya.setTypeface(type);
        daychogadiya.setTypeface(type);

        // Each adapter receives this activity as its context.
        dayAdapter = new DayChoghdaiyaGridViewCustomAdapter( this );
        nightAdapter= new NightChoghdiyaGridViewCustomAdapter( this );
        gridView.setAdapter( dayAdapter );
        bottomgrid.setAdapter(nightAdapter);


        // When util is null, no ad is requested and only a console message is written.
        if(util!=null){
            util.requestInterstitialAds();
        }else{
            System.out.println("utils is null");
        }
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // The toolbar's up arrow closes this screen instead of navigating to a declared parent.
        finish();
        return true;
    }
    @Override
    public void onBackPressed()
    {

        super.onBackPressed();
    }
}
