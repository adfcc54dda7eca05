/*
 * Robolectric tests that follow a badge from the editor's badge menu through BadgeActivity to the
 * canvas, against the local server that startServer brings up. listed blocks until the list has an
 * adapter with four items, and both tests treat that as the point where the first load is done.
 * centre reads one pixel from the middle of an ImageView's bitmap, so the canvas badge can be
 * checked by colour once its image arrives. The second test stops the server before Reload to
 * reach the error path.
 */
package id.delta.flatlogomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.prefs.StringPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BadgeActivityTest extends AppTestBase {

    /**
     * Returns 0 while the drawable is not yet a BitmapDrawable, for example while the image is
     * still loading, so a waitFor on a colour keeps polling and does not fail on the cast; for a
     * 100x100 bitmap it samples pixel (50, 50).
     */
    private static int centre(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static RecyclerView listed(BadgeActivity badges) throws InterruptedException {
        RecyclerView list = badges.findViewById(R.id.mList);
        // Four is the badge count these tests expect from the server, so waiting on it means the
        // whole list has arrived, not just an empty adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return list;
    }

    /** Select badge -> Server -> the server's badges; Reload lists them again; a tap puts one on the canvas. */
    @Test
    public void serverBadgePickReachesCanvas() throws Exception {
        startServer();
        MainActivity main = startMain();
        View menu = logoMenu(main, R.id.mSelectBadge);
        assertEquals("Server", ((TextView) menu.findViewById(R.id.mTextLibrary)).getText().toString());
        menu.findViewById(R.id.mLibrary).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BadgeActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so the assertion fails both when the extra is true and when
        // it is missing.
        assertFalse(next.getBooleanExtra("FRAGMENT", true));

        BadgeActivity badges = start(BadgeActivity.class);
        RecyclerView list = listed(badges);
        RecyclerView.Adapter<?> first = list.getAdapter();
        shadowOf(badges).clickMenuItem(R.id.menu_reload);
        // Reload must install a new adapter, compared by identity with the first one, and that
        // adapter must again hold four items.
        waitFor(() -> list.getAdapter() != first && list.getAdapter().getItemCount() == 4);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Lets the RecyclerView lay out its children so getChildAt(1) returns a view.
        idle();
        list.getChildAt(1).performClick();
        // The second cell maps to 002.png under the server's base URL, and the pick is stored
        // before the activity finishes.
        assertEquals(server.baseUrl() + "/studio/api/master/flatlogomaker/002.png", StringPrefs.getBadgeUrl());
        assertTrue(badges.isFinishing());
        ImageView badge = (ImageView) canvasChild(main, 1);
        // Waits until the canvas badge has been fetched and decoded, then checks its middle pixel.
        waitFor(() -> centre(badge) == Color.rgb(30, 136, 229));
    }

    /** Rule: a server error on Reload keeps the grid as it was and closes the progress dialog. */
    @Test
    public void reloadErrorKeepsGrid() throws Exception {
        startServer();
        BadgeActivity badges = start(BadgeActivity.class);
        RecyclerView list = listed(badges);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // With the server stopped, the reload request fails, which drives the error branch.
        server.stop();
        shadowOf(badges).clickMenuItem(R.id.menu_reload);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        // Same adapter instance: the failed reload did not replace or clear the grid.
        assertSame(shown, list.getAdapter());
        assertEquals(4, shown.getItemCount());
    }
}
