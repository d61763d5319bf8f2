/*
 * Collects a note's fields and stores them through DataHelper_Note.insert_note. If the reminder
 * box is ticked, it also schedules an alarm broadcast to Reminder_recv for the new row. The date
 * array split in onCreate sets the last-day picker's start and supplies the stored first day in
 * save. The static cls must be set before the form opens, since save copies it into the alarm's
 * extras. The selected colour is kept in color, which starts as the first palette entry.
 */
package com.veldalia.englishcalender.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.ColorPicker_Adapter;
import com.veldalia.englishcalender.adapter.CustomPager_Adapter;
import com.veldalia.englishcalender.adapter.DataHelper_Note;
import com.veldalia.englishcalender.classes.Reminder_recv;

import java.util.Calendar;

/**
 * The form of a new note, from the day in the extra "date" (dd-MM-yyyy) to the day picked as its
 * last: title, detail, time, reminder and colour.
 */
public class Note extends AppCompatActivity {

    /**
     * The class of the note's reminder: "main" when the calendar opened this form, "note" when
     * Month_Note did.
     */
    public static String cls;
    /**
     * Holds the day, month and year text of the first day, split from the extra: "05-03-2022"
     * gives {"05", "03", "2022"}.
     */
    String[] date;
    int color = Color.parseColor("#" + ColorPicker_Adapter.colors[0][0]);
    TextView from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        from = findViewById(R.id.note_date);
        from.setText(getIntent().getStringExtra("date"));
        date = from.getText().toString().split("-");

        // The last day is the first one until another is picked.
        ((DatePicker) findViewById(R.id.note_to)).updateDate(Integer.parseInt(date[2]),
                Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]));

        GridView colors = findViewById(R.id.note_colors);
        colors.setAdapter(new ColorPicker_Adapter(this));
        colors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The palette has three colours to a row, so position 4 maps to colors[1][1]. The
                // first-day label takes the chosen colour as its background.
                color = Color.parseColor("#" + ColorPicker_Adapter.colors[position / 3][position % 3]);
                from.setBackgroundColor(color);
            }
        });

        findViewById(R.id.note_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Stores the note, sets its reminder if asked, refreshes the month grid and closes. A note
     * without a title is refused.
     */
    void save() {
        String title = ((EditText) findViewById(R.id.note_title)).getText().toString();
        if (title.isEmpty()) {
            Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show();
            return;
        }
        String detail = ((EditText) findViewById(R.id.note_detail)).getText().toString();
        DatePicker to = findViewById(R.id.note_to);
        TimePicker time = findViewById(R.id.note_time);
        boolean reminder = ((CheckBox) findViewById(R.id.note_reminder)).isChecked();
        int year = Integer.parseInt(date[2]);

        // The last day is stored as two-digit text. DatePicker months count from 0, so picking
        // March gives getMonth 2, which is written as "03".
        long id = new DataHelper_Note(this).insert_note(date[0], date[1], year,
                String.format("%02d", to.getDayOfMonth()), String.format("%02d", to.getMonth() + 1), to.getYear(),
                time.getCurrentHour(), time.getCurrentMinute(), reminder ? "on" : "off", title, detail, color);

        if (reminder) {
            Calendar at = Calendar.getInstance();
            // The alarm rings on the first day, not the last, at the picked time. Calendar months
            // also count from 0, hence the minus one.
            at.set(year, Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]), time.getCurrentHour(),
                    time.getCurrentMinute(), 0);
            // The note's id is the request code, so each note gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces extras only for that same id.
            Intent intent = new Intent(this, Reminder_recv.class);
            intent.putExtra("class", cls);
            intent.putExtra("n_id", "" + id);
            intent.putExtra("date", from.getText().toString());
            intent.putExtra("title", title);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(),
                    PendingIntent.getBroadcast(this, (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // The grid is refreshed before finish, so the month grid shows the new note once the
        // calendar is back on screen.
        CustomPager_Adapter.refreshGrid();
        finish();
    }
}
