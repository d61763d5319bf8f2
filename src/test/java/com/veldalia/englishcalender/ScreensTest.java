/*
 * Opens the festival, holiday planning, choghadiya and rashi screens from the main menu and checks
 * what their lists and tables show. It also checks the ad banner, the interstitial, and how the
 * screens cope with their static utility fields. Each test calls start() and builds its screen
 * from the intent that open() returns for a menu item, both inherited from AppTest. Lists are read
 * through items(), which binds every adapter position into a fresh holder and joins its texts, so
 * rows off screen count too. Taps on rows go through real touch events from tap(), which needs the
 * list laid out.
 */
package com.veldalia.englishcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.veldalia.englishcalender.activity.Choghdaiya;
import com.veldalia.englishcalender.activity.Festival;
import com.veldalia.englishcalender.activity.HolidayPlanning;
import com.veldalia.englishcalender.activity.Rashi;
import com.veldalia.englishcalender.classes.utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreensTest extends AppTest {

    @Test
    public void festivalListByMonth() {
        start();
        Festival festival = Robolectric.buildActivity(Festival.class, open(R.id.menu_festival)).setup().get();
        idle();
        RecyclerView list = festival.findViewById(R.id.recycler_view);
        // tap() below works from the positions of laid-out rows, so the list must have a height.
        assertTrue(list.getHeight() > 0);
        List<String> items = items(list);
        List<String> headers = new ArrayList<>();
        int lastDay = 0;
        for (String item : items) {
            // Month headers end with the year; every other item begins with a two-digit day.
            if (item.endsWith(" 2022")) {
                headers.add(item);
                lastDay = 0;
            } else {
                int day = Integer.parseInt(item.substring(0, 2));
                // Within a month the days strictly rise; each header restarts the count from zero.
                assertTrue(item, day > lastDay);
                lastDay = day;
            }
        }
        assertEquals(Arrays.asList("January 2022", "February 2022", "March 2022", "April 2022", "May 2022", "June 2022",
                "July 2022", "August 2022", "September 2022", "October 2022", "November 2022", "December 2022"), headers);
        // Festival rows read day/month, name and weekday.
        assertEquals("14/01 Makar Sankranti Friday", items.get(3));

        // Clears earlier dialogs so the null check below sees only what the tap at position 2
        // opened.
        ShadowAlertDialog.reset();
        tap(list, 2);
        // The row at position 2 opens no dialog, while the festival row at position 3 does.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(list, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Makar Sankranti", ((TextView) shadowOf(dialog).getCustomTitleView().findViewById(R.id.title)).getText().toString());
        // Only the message's opening word is checked.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Uttarayan"));

        festival.onBackPressed();
        assertTrue(festival.isFinishing());
    }

    @Test
    public void holidayPlansInSixGroups() {
        start();
        HolidayPlanning plans = Robolectric.buildActivity(HolidayPlanning.class, open(R.id.menu_holiday_planing)).setup().get();
        List<String> items = items(plans.findViewById(R.id.recycler_view));
        // Rows that do not start with a "dd/mm " date are group headers, and there must be exactly
        // six of them.
        assertEquals(6, items.stream().filter(item -> !item.matches("\\d\\d/\\d\\d .*")).count());
        assertEquals(Arrays.asList("Uttarayan weekend, 14 - 16 January", "14/01 Makar Sankranti", "15/01 Saturday",
                "16/01 Sunday", "Holi weekend, 18 - 20 March"), items.subList(0, 5));
        // The last row of the last group.
        assertEquals("27/10 Bhai Bij", items.get(items.size() - 1));
    }

    @Test
    public void choghadiyaTables() {
        start();
        Choghdaiya choghadiya = Robolectric.buildActivity(Choghdaiya.class, open(R.id.menu_choghadiya)).setup().get();
        GridView day = choghadiya.findViewById(R.id.gridViewCustom);
        List<String> cycle = Arrays.asList("Udveg", "Chal", "Labh", "Amrut", "Kal", "Shubh", "Rog");
        List<String> first = Arrays.asList("Udveg", "Amrut", "Rog", "Labh", "Shubh", "Chal", "Kal");
        // 63 cells are 9 rows of 7: a weekday header row, then 8 periods.
        assertEquals(63, day.getAdapter().getCount());
        for (int period = 0; period < 8; period++) {
            for (int weekday = 0; weekday < 7; weekday++) {
                // Each weekday starts at a fixed name and steps through the seven-name cycle,
                // wrapping round; for example, weekday 1 starts at Amrut, cycle index 3, so period
                // 2 gives index 5, Shubh.
                String expected = cycle.get((cycle.indexOf(first.get(weekday)) + period) % 7);
                // Cell 7 + 7 * period + weekday skips the header row; period 0 of weekday 0 is
                // cell 7.
                assertEquals(expected, cell(day.getAdapter(), 7 + 7 * period + weekday).getText().toString());
            }
        }
        int primary = choghadiya.getResources().getColor(R.color.ColorPrimary);
        // Header cells have the light primary colour.
        assertEquals(choghadiya.getResources().getColor(R.color.Primary_light), background(cell(day.getAdapter(), 0)));
        // Cell 8 is weekday 1 in the first period, which shows Amrut, drawn in the primary colour.
        assertEquals(primary, background(cell(day.getAdapter(), 8)));
        // Cell 12 is weekday 5 in the first period, Chal, drawn on red.
        assertEquals(Color.RED, background(cell(day.getAdapter(), 12)));
        // Kal drawn into a cell that showed Chal loses Chal's colours.
        TextView recycled = (TextView) day.getAdapter().getView(13, cell(day.getAdapter(), 12), null);
        assertEquals("Kal", recycled.getText().toString());
        assertEquals(Color.TRANSPARENT, background(recycled));
        assertEquals(choghadiya.getResources().getColor(R.color.black), recycled.getCurrentTextColor());
        GridView night = choghadiya.findViewById(R.id.gridViewbottom);
        // In the night table, cell 7, the first period of weekday 0, shows Shubh, also in the
        // primary colour.
        assertEquals("Shubh", cell(night.getAdapter(), 7).getText().toString());
        assertEquals(primary, background(cell(night.getAdapter(), 7)));
    }

    @Test
    public void rashiList() {
        start();
        Rashi rashi = Robolectric.buildActivity(Rashi.class, open(R.id.menu_rashi)).setup().get();
        RecyclerView list = rashi.findViewById(R.id.rashi_list);
        assertEquals(12, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // The first row's serial, name and letters, joined by spaces.
        assertEquals("1 Mesh A, L, E", text(first, R.id.serial) + " " + text(first, R.id.Name) + " " + text(first, R.id.later));
        // The second word of the twelfth item is its name.
        assertEquals("Meen", items(list).get(11).split(" ")[1]);
    }

    @Test
    public void adsNeverLoad() {
        start();
        ActivityController<Festival> festival = Robolectric.buildActivity(Festival.class, open(R.id.menu_festival)).setup();
        FrameLayout container = festival.get().findViewById(R.id.adView_container);
        // The banner view sits first in its container.
        assertTrue(container.getChildAt(0) instanceof AdView);
        InterstitialAd requested = utility.mInterstitialAd;
        // isLoaded on this InterstitialAd always returns false.
        assertFalse(requested.isLoaded());
        // Leaving shows no ad, since none loaded, and asks for one again.
        festival.get().onBackPressed();
        // Leaving replaces the static interstitial with a new one.
        assertNotSame(requested, utility.mInterstitialAd);
    }

    @Test
    public void listsOpenAndCloseWithoutTheSharedUtility() {
        start();
        // Both screens' static util fields are saved so the finally block can restore them; static
        // fields outlive a test and would otherwise stay null for later tests.
        utility festivalUtil = Festival.util, plansUtil = HolidayPlanning.util;
        Festival.util = null;
        HolidayPlanning.util = null;
        try {
            Festival festival = Robolectric.buildActivity(Festival.class, open(R.id.menu_festival)).setup().get();
            // Up navigation must still finish the screen with util null.
            assertTrue(festival.onSupportNavigateUp());
            assertTrue(festival.isFinishing());
            // Built without an intent and then closed with back; any exception here fails the
            // test.
            Robolectric.buildActivity(Festival.class).setup().get().onBackPressed();
            HolidayPlanning plans = Robolectric.buildActivity(HolidayPlanning.class, open(R.id.menu_holiday_planing)).setup().get();
            assertTrue(plans.onSupportNavigateUp());
            assertTrue(plans.isFinishing());
            Robolectric.buildActivity(HolidayPlanning.class).setup().get().onBackPressed();
        } finally {
            Festival.util = festivalUtil;
            HolidayPlanning.util = plansUtil;
        }
    }

    /** Each item of the list as its adapter binds it: its texts joined by spaces. */
    private static List<String> items(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder for each position, created and bound through the adapter's public
            // methods, so rows that were never laid out are read as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The trim drops the trailing space that texts() leaves.
            items.add(texts(holder.itemView).trim());
        }
        return items;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Each text gets one trailing space, which keeps the texts of sibling views apart.
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        // Because the loop condition tests instanceof, a view that is neither text nor group gives
        // an empty string.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        // Runs of spaces left by empty texts collapse to one; for example, texts "14/01", "" and
        // "Makar" give "14/01  Makar ", which becomes "14/01 Makar ".
        return texts.toString().replaceAll(" +", " ");
    }

    /** A tap on the item at that position, as a finger makes it. */
    private static void tap(RecyclerView list, int position) {
        // The row must be laid out, since findViewHolderForAdapterPosition gives null otherwise.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // The centre of the row in the list's own coordinates, since getX and getY are relative to
        // the parent.
        float x = item.getX() + item.getWidth() / 2f, y = item.getY() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, at the same point, so the list sees a tap and
        // not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs pending main-looper work before the caller checks the result of the tap.
        idle();
    }

    private static TextView cell(Adapter table, int position) {
        // A null convertView makes the adapter build a new cell.
        return (TextView) table.getView(position, null, null);
    }

    private static int background(TextView cell) {
        // The cell's background must be a plain ColorDrawable, or the cast fails.
        return ((ColorDrawable) cell.getBackground()).getColor();
    }
}
