package com.veldalia.englishcalender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veldalia.englishcalender.activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: the app started as a user starts it, and ways to reach its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainActivity> main;

    protected MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the pager at that position, shown. */
    protected View page(int position) {
        ViewPager pager = main.get().findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        idle();
        return pager.findViewWithTag(position);
    }

    protected GridView grid(int position) {
        return page(position).findViewById(R.id.calendar_grid);
    }

    /** What the screen of that menu item starts. */
    protected Intent open(int menuItem) {
        shadowOf(main.get()).clickMenuItem(menuItem);
        return shadowOf(main.get()).getNextStartedActivity();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
