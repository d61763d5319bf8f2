/*
 * Reads one note row by id through DataHelper_Note.getdata_note and fills the four text views from
 * it. The cursor is closed once all of them are set.
 */
package com.veldalia.englishcalender.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.DataHelper_Note;

/**
 * Shows the note whose id comes in the extra "ID": title, detail, dates and time.
 */
public class Show_Reminder extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_reminder);
        // getdata_note has already moved to the first row, so the columns are read straight away.
        // The time is padded to two digits, so 9 and 5 give "09:05".
        Cursor c = new DataHelper_Note(this).getdata_note(getIntent().getStringExtra("ID"));
        ((TextView) findViewById(R.id.rem_title)).setText(c.getString(c.getColumnIndex("note_title")));
        ((TextView) findViewById(R.id.rem_detail)).setText(c.getString(c.getColumnIndex("note_detail")));
        ((TextView) findViewById(R.id.rem_dates)).setText(DataHelper_Note.dates(c));
        ((TextView) findViewById(R.id.rem_time)).setText(String.format("%02d:%02d",
                c.getInt(c.getColumnIndex("note_hour")), c.getInt(c.getColumnIndex("note_min"))));
        c.close();
    }
}
