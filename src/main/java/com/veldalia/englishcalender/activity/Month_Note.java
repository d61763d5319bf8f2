/*
 * Lists the notes of one month from DataHelper_Note. A tapped note opens in Show_Reminder, and the
 * add button opens Note for a new one. The list's rows and the ids list are filled together in
 * onResume, so a row's position is also its note's index in ids. onResume runs after onCreate, so
 * the first listing also happens there.
 */
package com.veldalia.englishcalender.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.DataHelper_Note;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes whose first day lies in the month and year of the extras "month" and "year". A tap on
 * one shows it; the add button adds one on the month's first day.
 */
public class Month_Note extends AppCompatActivity {

    String month, year;
    ArrayAdapter<String> adapter;
    /**
     * This list runs parallel to the adapter's rows: ids.get(position) is the n_id of the row at
     * that position, so both must be cleared and added to together.
     */
    final List<String> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_note);
        month = getIntent().getStringExtra("month");
        year = getIntent().getStringExtra("year");
        ((TextView) findViewById(R.id.month_title)).setText(month + "-" + year);

        ListView list = findViewById(R.id.note_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Month_Note.this, Show_Reminder.class);
                intent.putExtra("ID", ids.get(position));
                startActivity(intent);
            }
        });

        findViewById(R.id.add_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is set before Note starts, because Note copies the static into the alarm's
                // extras when it schedules a reminder.
                Note.cls = "note";
                Intent intent = new Intent(Month_Note.this, Note.class);
                // The new note's first day is day 1 of the month, in the dd-MM-yyyy form that Note
                // splits on "-".
                intent.putExtra("date", "01-" + month + "-" + year);
                startActivity(intent);
            }
        });
    }

    /**
     * Lists the month's notes again, so one added meanwhile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.clear();
        ids.clear();
        Cursor c = new DataHelper_Note(this).getNote();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            // Every note is read and filtered here. n_month is stored as text such as "03", and
            // getInt reads it as 3, which matches Integer.parseInt of the month extra.
            if (c.getInt(c.getColumnIndex("n_month")) == Integer.parseInt(month)
                    && c.getInt(c.getColumnIndex("n_year")) == Integer.parseInt(year)) {
                ids.add(c.getString(c.getColumnIndex("n_id")));
                adapter.add(DataHelper_Note.dates(c) + "  " + c.getString(c.getColumnIndex("note_title")));
            }
        }
        c.close();
    }
}
