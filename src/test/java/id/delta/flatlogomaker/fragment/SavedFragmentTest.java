/*
 * Robolectric tests for the results screen. BadgeActivity is opened with the FRAGMENT extra set to
 * true and must then host SavedFragment. SavedFragment lists the PNG files of the logos folder in
 * an auto-fitting grid. A cell click opens a BottomDialog titled with the file name, and its OK
 * button starts a share chooser for that file.
 */
package id.delta.flatlogomaker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.activities.BadgeActivity;
import id.delta.flatlogomaker.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SavedFragmentTest extends AppTestBase {

    private BadgeActivity startResults() {
        // The FRAGMENT extra set to true is what makes the activity put SavedFragment in mParent,
        // as the first test asserts.
        return start(BadgeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BadgeActivity.class).putExtra("FRAGMENT", true));
    }

    /** Saved PNGs are listed, and a cell's Share button hands its file to the chooser. */
    @Test
    public void savedLogosListedAndSharedFromCell() throws Exception {
        File dir = new File(AppUtils.getLogosDir());
        dir.mkdirs();
        // Two 8x8 PNGs are written before the activity starts, so the grid finds them when it
        // first loads.
        for (String name : new String[] {"one.png", "two.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        BadgeActivity activity = startResults();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mParent) instanceof SavedFragment);
        RecyclerView grid = activity.findViewById(R.id.mList);
        assertEquals(2, grid.getAdapter().getItemCount());
        // AutoFitGrid: as many 96dp columns as the width holds.
        assertEquals(grid.getWidth() / (96 * (int) activity.getResources().getDisplayMetrics().density),
                ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(1);
        // The name is read from the cell, not assumed, because the test does not fix the order of
        // the two files.
        String name = ((TextView) cell.itemView.findViewById(R.id.saved_name)).getText().toString();
        cell.itemView.performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(name, ((TextView) share.findViewById(R.id.bottomDialog_title)).getText().toString());
        share.findViewById(R.id.bottomDialog_ok).performClick();
        idle();

        // The chooser wraps an ACTION_SEND whose stream is a file URI of the cell's own PNG.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(dir, name)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Rule: with no Logos folder the results show an empty grid. */
    @Test
    public void noLogosFolderShowsEmptyGrid() {
        RecyclerView grid = startResults().findViewById(R.id.mList);
        // Nothing is written in this test. Both the item count and the laid-out child count must
        // be zero, so no placeholder cell is drawn.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getChildCount());
    }
}
