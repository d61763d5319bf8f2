/*
 * Taps and long-presses day cells of the March 2022 month grid, then checks the day popup, the
 * note form it leads to, and the coloured triangles that saved notes draw. Day d sits in grid cell
 * 1 + d, because 1 March, a Tuesday, is cell 2 and cell 0 pads the grid. The tap helper clicks
 * that cell, runs pending work and returns the latest dialog, so each call yields the popup of its
 * own day. Notes are saved through the Note activity and appear on the grid only after the main
 * activity is taken through a restart.
 */
package com.veldalia.englishcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;

import com.veldalia.englishcalender.activity.Note;
import com.veldalia.englishcalender.adapter.DataHelper_Note;
import com.veldalia.englishcalender.adapter.GridCell_Adapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PopupNoteTest extends AppTest {

    /** The page of March 2022, whose first day, a Tuesday, is the grid's third cell. */
    private static final int MARCH_2022 = 14;

    @Test
    public void tapOnADayOpensItsPopup() {
        start();
        GridView grid = grid(MARCH_2022);
        // Day 18 is cell 19.
        Dialog popup = tap(grid, 18);
        assertTrue(popup.isShowing());
        assertEquals("18-03-2022", text(popup.getWindow().getDecorView(), R.id.txtdate));
        assertEquals("Friday", text(popup.getWindow().getDecorView(), R.id.txtday));
        // Only the start is compared, since the end time follows it.
        assertTrue(text(popup.getWindow().getDecorView(), R.id.tithiDesc).startsWith(" Purnima  Ends at "));
        assertEquals("Holi", text(popup.getWindow().getDecorView(), R.id.event));
        assertEquals("Uttarayan, Vasant Rutu", text(popup.getWindow().getDecorView(), R.id.daksin));
        // Sunrise and sunset are only bounded to a 6 or 7 o'clock hour in 12-hour form, with AM or
        // PM.
        assertTrue(text(popup.getWindow().getDecorView(), R.id.sunrise).matches("0[67]:\\d\\d AM"));
        assertTrue(text(popup.getWindow().getDecorView(), R.id.sunset).matches("0[67]:\\d\\d PM"));
        assertEquals("No notes", text(popup.getWindow().getDecorView(), R.id.Note));
        // The tap also writes the day on the page.
        assertEquals("18-03-2022", text(page(MARCH_2022), R.id.detail));

        // A static refresh that rewrites the popup already showing, here for 2 March, without a
        // new tap.
        GridCell_Adapter.refresh("02", "03", "2022");
        assertEquals("02-03-2022", text(popup.getWindow().getDecorView(), R.id.txtdate));
        // The English weekday, shortened, followed by a separator.
        assertEquals("Wed | ", text(popup.getWindow().getDecorView(), R.id.txteng));
        assertEquals("Amavasya", text(popup.getWindow().getDecorView(), R.id.event));

        // The first cell pads the grid before 1 March.
        tap(grid, -1);
        assertEquals("Sorry! Data Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupNamesTheTithiAndTheEvent() {
        start();
        GridView grid = grid(MARCH_2022);
        assertTithi(tap(grid, 2), " Amavasya  Ends at ");
        assertTithi(tap(grid, 1), " Krishna Paksha 14  Ends at ");
        Dialog third = tap(grid, 5);
        assertTithi(third, " Shukla Paksha 3  Ends at ");
        assertEquals("No Events For today", text(third.getWindow().getDecorView(), R.id.event));
    }

    @Test
    public void noteAddedOnTheCalendarMarksItsDays() {
        start();
        GridView grid = grid(MARCH_2022);
        // Cell 1 + 7 is 7 March; the long press asks through an AlertDialog before the form opens.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1 + 7), 1 + 7, 1 + 7);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the click on the dialog's positive button start the Note activity before the
        // started intent is read.
        idle();
        Intent form = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("07-03-2022", form.getStringExtra("date"));

        Note note = Robolectric.buildActivity(Note.class, form).setup().get();
        ((EditText) note.findViewById(R.id.note_title)).setText("Trip");
        ((EditText) note.findViewById(R.id.note_detail)).setText("To Bhuj");
        ((DatePicker) note.findViewById(R.id.note_to)).updateDate(2022, 2, 9);
        GridView colors = note.findViewById(R.id.note_colors);
        // Colour 4, which the triangle list in the next test pairs with the violet triangle.
        colors.performItemClick(colors.getChildAt(4), 4, 4);
        note.findViewById(R.id.note_save).performClick();
        // A saved note closes the form.
        assertTrue(note.isFinishing());

        // Taking the main activity through a full restart makes its grid show the saved note.
        main.pause().stop().restart().start().resume();
        idle();
        grid = grid(MARCH_2022);
        // 6 March, the day before the note, has no triangle; 10 March, the day after it, is
        // checked below.
        assertNull(grid.getChildAt(1 + 6).findViewById(R.id.Imgnote).getBackground());
        for (int day = 7; day <= 9; day++) {
            // The resource id the background drawable was created from shows which triangle was
            // used.
            assertEquals(R.drawable.note_tringle_vio, shadowOf(grid.getChildAt(1 + day).findViewById(R.id.Imgnote).getBackground()).getCreatedFromResId());
        }
        assertNull(grid.getChildAt(1 + 10).findViewById(R.id.Imgnote).getBackground());
        Dialog popup = tap(grid, 8);
        assertEquals("Trip", text(popup.getWindow().getDecorView(), R.id.Note));
        assertEquals("To Bhuj", text(popup.getWindow().getDecorView(), R.id.detail));
    }

    @Test
    public void everyPickedColourGetsItsTriangle() {
        start();
        int[] triangles = {R.drawable.note_tringle_yellow, R.drawable.note_tringle_purple, R.drawable.note_tringle_sky,
                R.drawable.note_tringle_green, R.drawable.note_tringle_vio, R.drawable.note_tringle_saff,
                R.drawable.note_tringle_grey, R.drawable.note_tringle_l_green, R.drawable.note_tringle_pink};
        for (int colour = 0; colour < triangles.length; colour++) {
            // Colour c goes on day c + 1, so the nine notes cover 1 to 9 March; "%02d" pads the
            // day to two digits, as in the other dates.
            Note note = Robolectric.buildActivity(Note.class, new Intent().putExtra("date", String.format("%02d-03-2022", colour + 1))).setup().get();
            ((EditText) note.findViewById(R.id.note_title)).setText("Colour " + colour);
            GridView colors = note.findViewById(R.id.note_colors);
            colors.performItemClick(colors.getChildAt(colour), colour, colour);
            note.findViewById(R.id.note_save).performClick();
        }
        main.pause().stop().restart().start().resume();
        idle();
        GridView grid = grid(MARCH_2022);
        for (int colour = 0; colour < triangles.length; colour++) {
            // Day c + 1 sits in cell 1 + (c + 1), which is 2 + c; for example, colour 0 on 1 March
            // is cell 2.
            assertEquals(triangles[colour], shadowOf(grid.getChildAt(2 + colour).findViewById(R.id.Imgnote).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void noteWithoutTitleIsRefused() {
        start();
        Note note = Robolectric.buildActivity(Note.class, new Intent().putExtra("date", "07-03-2022")).setup().get();
        // Saves with the title left empty.
        note.findViewById(R.id.note_save).performClick();
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        assertFalse(note.isFinishing());
        // Nothing was stored.
        assertEquals(0, new DataHelper_Note(note).getNote().getCount());
    }

    /** Taps the cell of that day of March 2022 and gives the popup it opens. */
    private static Dialog tap(GridView grid, int day) {
        // Position and id are both the cell index; idle() lets the popup show before the latest
        // dialog is taken.
        grid.performItemClick(grid.getChildAt(1 + day), 1 + day, 1 + day);
        idle();
        // Returns whichever dialog was shown last, so a tap that opens none gives back an older
        // dialog or null.
        return ShadowDialog.getLatestDialog();
    }

    private static void assertTithi(Dialog popup, String tithi) {
        // Checks only the start of the tithi text, since the end time after "Ends at " follows it.
        assertTrue(text(popup.getWindow().getDecorView(), R.id.tithiDesc).startsWith(tithi));
    }
}
