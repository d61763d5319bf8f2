/*
 * Drives the note screens end to end on the March 2022 page: the month's note list, the note form,
 * the alarm it schedules and the reminder it posts. Each test calls start() first and uses page(),
 * text(), idle() and main, all inherited from AppTest. save() fills and submits the Note form with
 * its reminder box ticked, and remind() carries the next scheduled alarm through to a posted
 * notification, so a test must save before it reminds.
 */
package com.veldalia.englishcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import com.veldalia.englishcalender.activity.Month_Note;
import com.veldalia.englishcalender.activity.Note;
import com.veldalia.englishcalender.activity.Show_Reminder;
import com.veldalia.englishcalender.adapter.DataHelper_Note;
import com.veldalia.englishcalender.classes.Rem_service;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

public class MonthNoteReminderTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager records each alarm the app sets, so the tests read
     * alarms back instead of waiting for them.
     */
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void editIconListsTheMonthsNotes() {
        start();
        page(14).findViewById(R.id.edit).performClick();
        Intent month = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Month_Note.class.getName(), month.getComponent().getClassName());
        // An April note stored straight in the database; the March list checked below must leave
        // it out, which the count of 1 confirms.
        new DataHelper_Note(context).insert_note("10", "04", 2022, "10", "04", 2022, 9, 0, "off", "April", "", 0);

        ActivityController<Month_Note> notes = Robolectric.buildActivity(Month_Note.class, month).setup();
        // Page 14 is March 2022, so the month screen opened from that page's edit icon is titled
        // with that month.
        assertEquals("03-2022", text(notes.get(), R.id.month_title));
        notes.get().findViewById(R.id.add_note).performClick();
        Intent add = shadowOf(notes.get()).getNextStartedActivity();
        // The add button hands the form the first day of the shown month.
        assertEquals("01-03-2022", add.getStringExtra("date"));
        save(add, "Rent", 9, 30);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // Calendar.MONTH counts from 0, so "1-2-2022 9:30" is 1 March 2022 at 9:30, the day and
        // time the form was given.
        assertEquals("1-2-2022 9:30", at.get(Calendar.DATE) + "-" + at.get(Calendar.MONTH) + "-" + at.get(Calendar.YEAR)
                + " " + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("note", broadcast.getStringExtra("class"));
        // Id 2, because the April note inserted above was stored first.
        assertEquals("2", broadcast.getStringExtra("n_id"));
        assertEquals("01-03-2022", broadcast.getStringExtra("date"));
        assertEquals("Rent", broadcast.getStringExtra("title"));

        // Pausing and resuming the screen makes it read its notes again, so the note just saved
        // shows up.
        notes.pause().resume();
        ListView list = notes.get().findViewById(R.id.note_list);
        assertEquals(1, list.getAdapter().getCount());
        // Each row reads from-date, "to", to-date, two spaces and then the title.
        assertEquals("01-03-2022 to 01-03-2022  Rent", list.getAdapter().getItem(0));
        // A click on the first row opens Show_Reminder for that note; its title and zero-padded
        // time are checked next.
        list.performItemClick(null, 0, 0);
        Intent shown = shadowOf(notes.get()).getNextStartedActivity();
        Show_Reminder reminder = Robolectric.buildActivity(Show_Reminder.class, shown).setup().get();
        assertEquals("Rent", text(reminder, R.id.rem_title));
        assertEquals("09:30", text(reminder, R.id.rem_time));
    }

    @Test
    public void reminderPostsItsNotification() {
        start();
        // Note.cls is static, so it stays set for the saves that follow until it is changed for
        // the second half of the test.
        Note.cls = "note";
        save(new Intent().putExtra("date", "05-03-2022"), "Visit", 8, 0);
        Notification notification = remind();
        assertEquals("Visit event on 05-03-2022", shadowOf(notification).getContentText());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Show_Reminder.class.getName(), tap.getComponent().getClassName());
        // "1" is the id of the first note saved in this test.
        assertEquals("1", tap.getStringExtra("ID"));

        // A reminder of a note added on the calendar has no tap action.
        Note.cls = "main";
        save(new Intent().putExtra("date", "06-03-2022"), "Call", 8, 0);
        notification = remind();
        assertEquals("Call event on 06-03-2022", shadowOf(notification).getContentText());
        assertNull(notification.contentIntent);
    }

    private void save(Intent form, String title, int hour, int minute) {
        Note note = Robolectric.buildActivity(Note.class, form).setup().get();
        ((EditText) note.findViewById(R.id.note_title)).setText(title);
        ((TimePicker) note.findViewById(R.id.note_time)).setCurrentHour(hour);
        ((TimePicker) note.findViewById(R.id.note_time)).setCurrentMinute(minute);
        ((CheckBox) note.findViewById(R.id.note_reminder)).setChecked(true);
        note.findViewById(R.id.note_save).performClick();
    }

    /** Fires the next alarm, runs the service its receiver starts, and gives its notification. */
    private Notification remind() {
        // Peeks at the next alarm without taking it off the queue, then fires it so its
        // PendingIntent is delivered.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // Runs pending main-looper work so the broadcast is handled before the started service is
        // looked up.
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is built, and onHandleIntent is called by hand on the same intent, so the
        // notification is posted before the next line reads it.
        Robolectric.buildService(Rem_service.class, started).create().get().onHandleIntent(started);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification the manager holds.
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
