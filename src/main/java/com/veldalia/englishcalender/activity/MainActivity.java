package com.veldalia.englishcalender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.CustomPager_Adapter;
import com.veldalia.englishcalender.adapter.DataAdapter;
import com.veldalia.englishcalender.classes.utility;

import java.io.IOException;

/**
 * The launcher: the pager of month pages, and a menu of the other screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set first, since Festival, HolidayPlanning and Choghdaiya read it when they load.
     */
    public static utility util;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        util = new utility(this);
        // The asset is copied before any page reads the database.
        try {
            new DataAdapter(this).createDB();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        pager = findViewById(R.id.pager);
        pager.setAdapter(new CustomPager_Adapter(this, null));
    }

    /**
     * The pages are made again on return, so that notes added meanwhile show on the grid.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        pager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.menu_festival:
                screen = Festival.class;
                break;
            case R.id.menu_holiday_planing:
                screen = HolidayPlanning.class;
                break;
            case R.id.menu_choghadiya:
                screen = Choghdaiya.class;
                break;
            case R.id.menu_rashi:
                screen = Rashi.class;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }
}
