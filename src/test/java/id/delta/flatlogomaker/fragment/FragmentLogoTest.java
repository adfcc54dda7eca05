/*
 * Robolectric tests that the Logo tool tab (tab 1) drives the canvas icon (child 0) and badge
 * (child 1). Each test opens the tab through openLogoTab, which also keeps the activity in a field
 * for canvas lookups. Each switch must change the view's visibility, the tab's settings panel and
 * its BooleanPrefs flag together. Colour, size and rotation must reach the view and IntPrefs. The
 * move checks cover the arrow buttons through checkArrows, a repeating long press and a finger
 * drag.
 */
package id.delta.flatlogomaker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.activities.MainActivity;
import id.delta.flatlogomaker.prefs.BooleanPrefs;
import id.delta.flatlogomaker.prefs.IntPrefs;

import java.time.Duration;

import org.junit.Test;

public class FragmentLogoTest extends AppTestBase {

    private MainActivity activity;

    private FragmentLogo openLogoTab() {
        activity = startMain();
        return toolTab(activity, 1, FragmentLogo.class);
    }

    /** A long press moves the view again and again until the finger lifts. */
    private static void checkLongPress(View view, View right) {
        float x = view.getX();
        right.performLongClick();
        // 35 ms of looper time must already give a move of at least 4 px, so the press repeats
        // rather than moving once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(35));
        assertTrue(view.getX() >= x + 4);
        // ACTION_UP on the arrow ends the repeat; the 50 ms that follow must not move the view.
        right.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        x = view.getX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(x, view.getX(), 0);
    }

    /** Down then move drags the view by the finger's travel. */
    private static void checkDrag(View view) {
        float x = view.getX();
        float y = view.getY();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Down at (100, 100), then move to (130, 80): the finger travels +30 in x and -20 in y.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 80, 0));
        idle();
        assertEquals(x + 30, view.getX(), 0);
        assertEquals(y - 20, view.getY(), 0);
    }

    /** Icon switch, colour, size, rotation, arrows and drag. */
    @Test
    public void iconToolsDriveTheCanvasIcon() {
        FragmentLogo logo = openLogoTab();
        ImageView icon = (ImageView) canvasChild(activity, 0);
        assertEquals(View.VISIBLE, icon.getVisibility());

        logo.mEnableIcon.performClick();
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, logo.mContentIcon.getVisibility());
        assertFalse(BooleanPrefs.isIconsEnabled());
        logo.mEnableIcon.performClick();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.VISIBLE, logo.mContentIcon.getVisibility());
        assertTrue(BooleanPrefs.isIconsEnabled());

        // pickColor returns the title of the dialog it answered, which shows that the icon's
        // picker opened.
        assertEquals(R.string.title_dialog_iconcolor, pickColor(activity, logo.mSelectColor, Color.RED));
        // The icon is tinted with SRC_ATOP, which recolours its drawn pixels while keeping their
        // shape.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        assertEquals(Color.RED, ((ColorDrawable) logo.mIconColor.getBackground()).getColor());
        assertEquals(Color.RED, IntPrefs.getIconColor());

        logo.sIconSize.setProgress(300);
        idle();
        assertEquals(300, icon.getLayoutParams().width);
        assertEquals(300, icon.getLayoutParams().height);
        assertEquals(300, IntPrefs.getIconSize());

        logo.sIconRotation.setProgress(45);
        assertEquals(45f, icon.getRotation(), 0);

        checkArrows(icon, logo.mTop, logo.mBottom, logo.mLeft, logo.mRight);
        checkLongPress(icon, logo.mRight);
        checkDrag(icon);
    }

    /** Badge switch (checked shows it), colour, size, rotation, arrows and drag. */
    @Test
    public void badgeToolsDriveTheCanvasBadge() {
        FragmentLogo logo = openLogoTab();
        ImageView badge = (ImageView) canvasChild(activity, 1);
        // Starts GONE because the badge is off until switched on.
        assertEquals(View.GONE, badge.getVisibility());

        logo.mEnableBadge.performClick();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.VISIBLE, logo.mContentBadge.getVisibility());
        assertTrue(BooleanPrefs.isBadgeEnabled());
        logo.mEnableBadge.performClick();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, logo.mContentBadge.getVisibility());
        assertFalse(BooleanPrefs.isBadgeEnabled());
        // A third click leaves the badge on for the checks that follow.
        logo.mEnableBadge.performClick();

        assertEquals(R.string.title_dialog_badgecolor, pickColor(activity, logo.mSelectBadgeColor, Color.BLUE));
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP), badge.getColorFilter());
        assertEquals(Color.BLUE, ((ColorDrawable) logo.mBadgeColor.getBackground()).getColor());
        assertEquals(Color.BLUE, IntPrefs.getBadgeColor());

        logo.sBadgeSize.setProgress(250);
        idle();
        assertEquals(250, badge.getLayoutParams().width);
        assertEquals(250, badge.getLayoutParams().height);
        assertEquals(250, IntPrefs.getBadgeSize());

        logo.sBadgeRotation.setProgress(30);
        assertEquals(30f, badge.getRotation(), 0);

        checkArrows(badge, logo.mTopBadge, logo.mBottomBadge, logo.mLeftBadge, logo.mRightBadge);
        checkDrag(badge);

        // A new editor rebuilds from prefs: the badge keeps 250, and the icon, untouched in this
        // test, keeps a width of 160.
        MainActivity again = startMain();
        assertEquals(250, canvasChild(again, 1).getLayoutParams().width);
        assertEquals(160, canvasChild(again, 0).getLayoutParams().width);
    }
}
