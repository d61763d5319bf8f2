/*
 * Shows the rashi list in a RecyclerView, passing the three string arrays rashi_id, rashi_name and
 * rashi_letters side by side to Rashi_CustomList. The toolbar's up arrow just closes the screen.
 */
package com.veldalia.englishcalender.activity;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.Rashi_CustomList;

/**
 * The twelve rashis, each with its number and the letters that names under it begin with.
 */
public class Rashi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rashi);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Shows the up arrow that onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Resources res = getResources();
        RecyclerView list = findViewById(R.id.rashi_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new Rashi_CustomList(this, res.getStringArray(R.array.rashi_id),
                res.getStringArray(R.array.rashi_name), res.getStringArray(R.array.rashi_letters)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen opened this one, rather than starting a parent
        // activity.
        finish();
        return true;
    }
}
