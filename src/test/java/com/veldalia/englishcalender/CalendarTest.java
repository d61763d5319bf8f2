/*
 * Robolectric tests of the month pager, the day's panchang lines, month lengths, the data calls
 * and the widget cell, all built on AppTest's start and page helpers. Grid cells are indexed from
 * the Sunday column, so with p padding cells, day d sits at p + d - 1. Checks that depend on the
 * real date use the today field, and skip today's cell wherever its marking could change the
 * expected colour.
 */
package com.veldalia.englishcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.veldalia.englishcalender.adapter.DataAdapter;
import com.veldalia.englishcalender.adapter.GridCell_Adapter;
import com.veldalia.englishcalender.classes.Constant;
import com.veldalia.englishcalender.classes.DataBeans;
import com.veldalia.englishcalender.classes.utility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Locale;

public class CalendarTest extends AppTest {

    /**
     * Read when the test object is made; it decides which cells the assertions look at.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    @Test
    public void startShowsTheMonthPages() {
        start();
        // January 2021 begins on a Friday, after five padding cells.
        GridView grid = grid(0);
        assertEquals(7, grid.getNumColumns());
        assertEquals("", text(grid.getChildAt(4), R.id.num_events_per_day));
        // With day 1 at index 5, day 31 sits at 5 + 30 = 35 and 26 January at 30.
        assertEquals("01", text(grid.getChildAt(5), R.id.num_events_per_day));
        assertEquals("31", text(grid.getChildAt(35), R.id.num_events_per_day));

        TextView republicDay = grid.getChildAt(30).findViewById(R.id.day_event);
        assertEquals("", republicDay.getText().toString());
        assertEquals(R.drawable.nation_day, shadowOf(republicDay.getBackground()).getCreatedFromResId());
        assertEquals("Ekadashi", text(grid.getChildAt(13), R.id.day_event));
        // Day 3 is a Sunday at index 4 + 3 = 7; if today is the 3rd, the next Sunday, day 10, is
        // used instead. Day 4, a Monday at index 8, likewise moves to day 8 at index 12.
        int sunday = today == 3 ? 10 : 3;
        assertEquals(color(R.color.sun), ((TextView) grid.getChildAt(4 + sunday).findViewById(R.id.num_events_per_day)).getCurrentTextColor());
        assertEquals(color(R.color.black), ((TextView) grid.getChildAt(today == 4 ? 12 : 8).findViewById(R.id.num_events_per_day)).getCurrentTextColor());

        // March 2022 begins on a Tuesday; its page shows its own month.
        View march = page(14);
        // Position 14 counts months from January 2021 at 0, so it is March 2022, and two padding
        // cells put day 1 at index 2.
        assertTrue(text(march, R.id.detail).endsWith("-03-2022"));
        assertEquals("01", text(march.findViewById(R.id.calendar_grid), 2, R.id.num_events_per_day));

        // Only today's own month marks today's cell.
        assertFalse(((GridCell_Adapter) grid.getAdapter()).getItem(4 + today).isCurrent());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        GridCell_Adapter thisMonth = new GridCell_Adapter(main.get(), first.get(Calendar.MONTH) + 1, first.get(Calendar.YEAR), march, grid);
        // DAY_OF_WEEK is 1 for Sunday, so padding is DAY_OF_WEEK - 1 and today sits at DAY_OF_WEEK
        // - 2 + today. A month starting on a Tuesday puts the 5th at 3 - 2 + 5 = 6.
        assertTrue(thisMonth.getItem(first.get(Calendar.DAY_OF_WEEK) - 2 + today).isCurrent());
    }

    @Test
    public void pagesShowTodaysPanchang() {
        start();
        View page = page(0);
        // The detail line joins today's day number with the page's month and year.
        assertEquals(String.format("%02d-01-2021", today), text(page, R.id.detail));
        assertEquals(LocalDate.of(2021, 1, today).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), text(page, R.id.day));

        Calendar now = Calendar.getInstance();
        DataBeans panchang = new DataAdapter(main.get()).getdata("" + today, "" + (now.get(Calendar.MONTH) + 1), "" + now.get(Calendar.YEAR));
        String tithi = text(page, R.id.tithiD);
        // Each panchang line is a space, the value, two spaces and "Ends at" with the time. The
        // tithi must be a numbered paksha, Purnima or Amavasya.
        assertTrue(tithi, tithi.matches(" (Shukla Paksha \\d+|Krishna Paksha \\d+|Purnima|Amavasya)  Ends at .+"));
        assertTrue(tithi.endsWith("Ends at " + panchang.getTithiEnds()));
        assertEquals(" " + panchang.getNakshatra() + "  Ends at " + panchang.getNakshatraEnds(), text(page, R.id.nakshatraD));
        assertEquals(" " + panchang.getYog() + "  Ends at " + panchang.getYogEnds(), text(page, R.id.yogD));
        assertEquals(" " + panchang.getKaran() + "  Ends at " + panchang.getKaranEnds(), text(page, R.id.karanD));
        assertEquals(" " + panchang.getDurmuhurat(), text(page, R.id.durmuhuratD));
    }

    @Test
    public void februaryGainsItsLeapDay() {
        start();
        View page = page(0);
        // 2024 is divisible by four and is not a century year, so February has 29 days; 2022 gives
        // 28.
        assertEquals(29, days(new GridCell_Adapter(main.get(), 2, 2024, page, grid(0))));
        assertEquals(28, days(new GridCell_Adapter(main.get(), 2, 2022, page, grid(0))));
    }

    @Test
    public void dataCallsAndTheWidgetCell() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataAdapter dba = new DataAdapter(context);
        dba.createDB();

        // getDetails leaves the cursor on its first row, which is read here without a move: 1
        // March 2022, a Tuesday.
        Cursor march = dba.getDetails(3, 2022, 0);
        assertEquals(31, march.getCount());
        assertEquals(1, march.getInt(march.getColumnIndex(Constant.DATE)));
        assertEquals("Tuesday", march.getString(march.getColumnIndex(Constant.DAY)));
        assertNull(dba.getDetails(3, 2022, 1));
        assertEquals("January 2021", dba.getTitle().getString(dba.getTitle().getColumnIndex(Constant.T_NAME)));
        assertEquals(0, dba.getNote().getCount());

        // A key that was never set reads as "Not sync"; after setLastSync, the stored text comes
        // back unchanged.
        assertEquals("Not sync", utility.getLastsync("sync", context));
        utility.setLastSync("sync", "17-12-2026 10:00", context);
        assertEquals("17-12-2026 10:00", utility.getLastsync("sync", context));

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.screen_gridcell);
        new utility(context).setFestWidget(R.id.Imgnote, R.id.num_events_per_day, R.id.day_event, 1, true, false, true, views);
        // apply inflates the RemoteViews into a real view, so its backgrounds and text colour can
        // be checked.
        View cell = views.apply(context, null);
        assertEquals(R.drawable.cur_grid_widget_size, shadowOf(cell.findViewById(R.id.Imgnote).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.punam, shadowOf(cell.findViewById(R.id.day_event).getBackground()).getCreatedFromResId());
        assertEquals(color(R.color.white), ((TextView) cell.findViewById(R.id.num_events_per_day)).getCurrentTextColor());
        // The widget marks code 47 with the same icon as the app.
        RemoteViews eid = new RemoteViews(context.getPackageName(), R.layout.screen_gridcell);
        new utility(context).setFestWidget(R.id.Imgnote, R.id.num_events_per_day, R.id.day_event, 47, false, false, false, eid);
        assertEquals(R.drawable.ramjan_ead, shadowOf(eid.apply(context, null).findViewById(R.id.day_event).getBackground()).getCreatedFromResId());
    }

    private static int days(GridCell_Adapter month) {
        int days = 0;
        for (int i = 0; i < month.getCount(); i++) {
            // Padding cells report day "00", so only real days are counted.
            days += month.getItem(i).getDay().equals("00") ? 0 : 1;
        }
        return days;
    }

    private static String text(View grid, int cell, int id) {
        return text(((GridView) grid).getChildAt(cell), id);
    }

    private int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
