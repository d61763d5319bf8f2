/*
 * Turns a reminder intent into a notification. onHandleIntent reads the class, date and title
 * extras, plus n_id when class is note, and builds the text as title, then " event on ", then
 * date, e.g. a title of Puja gives "Puja event on " followed by the date string. sendNotification
 * then reads the cls and id fields set just before it, so that order is required. A note reminder
 * opens Show_Reminder when tapped and plays the alarm sound; a main reminder has no tap action and
 * plays the notification sound.
 */
package com.veldalia.englishcalender.classes;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.activity.Show_Reminder;

public class Rem_service extends IntentService {

    /**
     * Set per intent by onHandleIntent and read by sendNotification; IntentService handles one
     * intent at a time on its worker thread, so a later intent cannot change them mid-call.
     */
    String date, title, id, cls;
    private NotificationManager alarmNotificationManager;
    NotificationCompat.Builder alarmNotificationBuilder;

    public Rem_service() {
        super("Rem_service");
    }
    @Override
    public void onHandleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            cls = bundle.getString("class");
            if (cls.equalsIgnoreCase("note")) {
                id = bundle.getString("n_id");
            }
            date = bundle.getString("date");
            title = bundle.getString("title");
            String msg = title+" event on "+ date;
            sendNotification(msg);
        }
    }

    private void sendNotification(String msg) {
        alarmNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if(cls.equalsIgnoreCase("note")){
            Intent intent = new Intent(getApplicationContext(), Show_Reminder.class);
            intent.putExtra("ID",id);
            // An activity started from outside an Activity context must be given
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 1 with FLAG_UPDATE_CURRENT makes every note reminder share one
            // PendingIntent, whose ID extra is replaced by the latest reminder's id.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),1,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            alarmNotificationBuilder = new NotificationCompat.Builder(this).
                    setContentTitle("Reminder")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            // Sound failures, including a null Ringtone returned by getRingtone, are caught and
            // printed, so the notification below is still posted.
            try {
                Uri notification= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(cls.equalsIgnoreCase("main")){
            alarmNotificationBuilder = new NotificationCompat.Builder(this).
                    setContentTitle("Reminder")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentText(msg)
                    .setAutoCancel(true);
            // The main case also plays its sound inside a catch, so a missing or failing ringtone
            // does not stop the notification from being posted.
            try {
                Uri notification= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fixed id 1 means a new reminder replaces any one still shown instead of adding a
        // second notification.
        alarmNotificationManager.notify(1, alarmNotificationBuilder.build());
        alarmNotificationBuilder.setAutoCancel(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // If the process dies before onHandleIntent finishes, the system restarts the service and
        // delivers the same intent again.
        return START_REDELIVER_INTENT;
    }
}
