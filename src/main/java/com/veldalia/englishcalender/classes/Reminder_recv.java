/*
 * Receives reminder broadcasts and forwards them to Rem_service while holding a wake lock. Only
 * broadcasts that carry extras are forwarded, and the class extra decides which of the note or
 * main fields are read. The received intent is retargeted at Rem_service, so the service gets its
 * extras exactly as they arrived here.
 */
package com.veldalia.englishcalender.classes;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class Reminder_recv extends WakefulBroadcastReceiver {
    String date, title, id;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String cls = bundle.getString("class");
            if (cls.equalsIgnoreCase("note")) {
                date = bundle.getString("date");
                title = bundle.getString("title");
                id = bundle.getString("n_id");

                Intent service1 = new Intent(context, Rem_service.class);
                service1.putExtra("n_id", id);
                service1.putExtra("date", date);
                service1.putExtra("title", title);
                service1.putExtra("class", "note");
            }else if (cls.equalsIgnoreCase("main")){
                date = bundle.getString("date");
                title = bundle.getString("title");

                Intent service1 = new Intent(context, Rem_service.class);
                service1.putExtra("date", date);
                service1.putExtra("title", title);
                service1.putExtra("class", "main");
            }

            // setComponent changes the received intent in place and returns it, so that intent is
            // the one that starts the service.
            ComponentName comp = new ComponentName(context.getPackageName(),
                    Rem_service.class.getName());

            // Start the service, keeping the device awake while it is launching.
            startWakefulService(context, intent.setComponent(comp));
            // The result code only has an effect when the broadcast was sent as an ordered
            // broadcast.
            setResultCode(Activity.RESULT_OK);
        }
    }
}
