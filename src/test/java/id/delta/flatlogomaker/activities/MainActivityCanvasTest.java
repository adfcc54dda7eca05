/*
 * Robolectric tests that check the editor canvas by drawing it into bitmaps and reading pixels,
 * alongside the prefs each control writes. cornerPixels draws only the background drawable, so a
 * rounded corner reads 0 (transparent) and a square one reads BG. drawn renders the whole layout,
 * and shadowPixels walks a ray from the icon's centre over that bitmap, counting SHADOW pixels
 * that lie outside the icon's hit rect. Tests either set prefs before startMain, to check how
 * onCreate rebuilds the logo, or move seek bars and colour pickers on a running editor and then
 * call idle.
 */
package id.delta.flatlogomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import com.androidnetworking.widget.ANImageView;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.prefs.BooleanPrefs;
import id.delta.flatlogomaker.prefs.IntPrefs;
import id.delta.flatlogomaker.prefs.StringPrefs;
import id.delta.flatlogomaker.view.CircleColorDrawable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityCanvasTest extends AppTestBase {

    /**
     * Opaque (alpha 0xFF), so pixels drawn in this colour read back exactly equal, and it differs
     * from SHADOW so the two can never be confused.
     */
    private static final int BG = 0xFF8BC34A;
    private static final int SHADOW = 0xFF112233;

    /** The default badge URL then points at this machine. */
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    /** onCreate rebuilds background, corners, shadow (angle 0 too), icon, badge and text from the prefs. */
    @Test
    public void rebuildsLogoFromPrefs() {
        IntPrefs.setBackgroundColor(BG);
        IntPrefs.setTopLeft(60);
        IntPrefs.setShadowColor(SHADOW);
        // Angle 0 casts along +x; the checks below expect shadow on a 20 degree ray and none
        // straight down at 90.
        IntPrefs.setShadowAngle(0);
        StringPrefs.setIconLogo("cmd_star");
        BooleanPrefs.setBadgeEnabled(true);
        IntPrefs.setBadgeSize(120);
        BooleanPrefs.setTextEnabled(true);
        StringPrefs.setTextLogo("Logo");
        IntPrefs.setTextColor(0xFFFF0000);
        IntPrefs.setTextSize(30);
        MainActivity activity = startMain();

        assertEquals(BG, ((PaintDrawable) flat(activity).getBackground()).getPaint().getColor());
        int[] corners = cornerPixels(activity);
        // Only top left was given a radius (60), so only corner 0 is cut away; corner 1 stays
        // square and filled.
        assertEquals(0, corners[0]);
        assertEquals(BG, corners[1]);
        assertTrue(shadowPixels(activity, 20) > 0);
        assertEquals(0, shadowPixels(activity, 90));

        // Canvas children are read by index: 0 icon, 1 badge, 2 text.
        IconicsImageView icon = (IconicsImageView) canvasChild(activity, 0);
        assertEquals("cmd_star", ((IconicsDrawable) icon.getDrawable()).getIcon().getName());
        ANImageView badge = (ANImageView) canvasChild(activity, 1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(120, badge.getLayoutParams().width);
        assertEquals(120, badge.getLayoutParams().height);
        AppCompatTextView text = (AppCompatTextView) canvasChild(activity, 2);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Logo", text.getText().toString());
        assertEquals(0xFFFF0000, text.getCurrentTextColor());
        // The text size pref is in sp, so it is converted to pixels with the display metrics
        // before the comparison, within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                activity.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
    }

    /** The picked background reaches canvas, swatch and prefs; the chrome avoids its colour. */
    @Test
    public void pickedBackgroundReachesCanvasChromeSwatchAndPrefs() {
        MainActivity activity = startMain();
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        View toolbar = activity.findViewById(R.id.mToolbar);

        // Picking colorPrimary as the background must switch the toolbar to primary2 so the bar
        // does not merge with the canvas.
        pickColor(activity, activity.findViewById(R.id.mBgColor), primary);
        assertEquals(primary, ((PaintDrawable) flat(activity).getBackground()).getPaint().getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.primary2),
                ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(primary, ((CircleColorDrawable) activity.findViewById(R.id.mBgColor).getBackground()).getColor());
        assertEquals(primary, IntPrefs.getBackgroundColor());

        pickColor(activity, activity.findViewById(R.id.mBgColor), BG);
        assertEquals(BG, ((PaintDrawable) flat(activity).getBackground()).getPaint().getColor());
        // With a background other than colorPrimary, the toolbar goes back to colorPrimary.
        assertEquals(primary, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(BG, ((CircleColorDrawable) activity.findViewById(R.id.mBgColor).getBackground()).getColor());
        assertEquals(BG, IntPrefs.getBackgroundColor());
    }

    /** The long shadow is drawn in the picked colour, on the cast side of the icon only. */
    @Test
    public void shadowIsDrawnInPickedColour() {
        MainActivity activity = startMain();
        pickColor(activity, activity.findViewById(R.id.mShadowColor), SHADOW);

        assertTrue(shadowPixels(activity, 30) > 0);
        assertEquals(0, shadowPixels(activity, 210));
        assertEquals(SHADOW, IntPrefs.getShadowColor());
    }

    /** Each corner bar rounds its own corner, the prefs keep it, a new colour keeps it. */
    @Test
    public void cornerBarsRoundTheirCorners() {
        IntPrefs.setBackgroundColor(BG);
        IntPrefs.setShadowColor(SHADOW);
        MainActivity activity = startMain();
        // Same order as the array that cornerPixels returns, so bar i controls corner i.
        int[] bars = {R.id.sTopleft, R.id.sTopRight, R.id.sBottomRight, R.id.sBottomLeft};
        for (int i = 0; i < bars.length; i++) {
            ((SeekBar) activity.findViewById(bars[i])).setProgress(60);
            // Runs the work posted by the seek bar before the background is sampled.
            idle();
            int[] corners = cornerPixels(activity);
            for (int j = 0; j < corners.length; j++) {
                // After bar i, corners 0..i are rounded and the rest are still filled; for i = 1
                // that gives {0, 0, BG, BG}.
                assertEquals("bar " + i + ", corner " + j, j <= i ? 0 : BG, corners[j]);
            }
        }
        assertEquals(60, IntPrefs.getTopLeft());
        assertEquals(60, IntPrefs.getTopRight());
        assertEquals(60, IntPrefs.getBottomRight());
        assertEquals(60, IntPrefs.getBottomLeft());
        // The shadow, cast down-right at the start angle, leaves the rounded bottom right clear.
        Bitmap drawn = drawn(activity);
        // Sampled from the full drawing, so the shadow must not fill the rounded corner either.
        assertEquals(0, drawn.getPixel(drawn.getWidth() - 2, drawn.getHeight() - 2));

        // Only the colour changes; the four radii stay, so every corner still reads transparent.
        pickColor(activity, activity.findViewById(R.id.mBgColor), SHADOW);
        for (int corner : cornerPixels(activity)) {
            assertEquals(0, corner);
        }
    }

    /** The angle bar turns the shadow to the other side of the icon. */
    @Test
    public void angleBarTurnsShadow() {
        IntPrefs.setShadowColor(SHADOW);
        MainActivity activity = startMain();
        assertTrue(shadowPixels(activity, 30) > 0);

        ((SeekBar) activity.findViewById(R.id.sShadowAngle)).setProgress(210);
        idle();
        assertEquals(0, shadowPixels(activity, 30));
        assertTrue(shadowPixels(activity, 210) > 0);
        assertEquals(210, IntPrefs.getShadowAngle());
    }

    /** The banner container is gone until the ad stand-in reports a loaded ad. */
    @Test
    public void bannerShowsOnceAdLoaded() {
        grantStorage();
        // The activity is built by hand so the banner can be read after create but before start
        // and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            View banner = controller.create().get().findViewById(R.id.mBanner);
            int before = banner.getVisibility();
            controller.start().resume().visible();
            idle();
            assertEquals(View.GONE, before);
            assertEquals(View.VISIBLE, banner.getVisibility());
        } finally {
            // Runs in finally so the activity is torn down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    private static View flat(MainActivity activity) {
        return activity.findViewById(R.id.mFlatLayout);
    }

    /** Top left, top right, bottom right, bottom left pixel of the background drawn at the view's size. */
    private static int[] cornerPixels(MainActivity activity) {
        View flat = flat(activity);
        int w = flat.getWidth();
        int h = flat.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable background = flat.getBackground();
        // Bounds set to the view's size so the drawable fills this bitmap exactly, whatever bounds
        // it had before.
        background.setBounds(0, 0, w, h);
        background.draw(new Canvas(bitmap));
        // Sampled one pixel in from each edge, inside any corner radius, so a rounded corner reads
        // as transparent.
        return new int[]{bitmap.getPixel(1, 1), bitmap.getPixel(w - 2, 1),
                bitmap.getPixel(w - 2, h - 2), bitmap.getPixel(1, h - 2)};
    }

    /** The whole layout, shadow and children included, drawn at the view's size. */
    private static Bitmap drawn(MainActivity activity) {
        View flat = flat(activity);
        Bitmap bitmap = Bitmap.createBitmap(flat.getWidth(), flat.getHeight(), Bitmap.Config.ARGB_8888);
        // View.draw includes the background, the shadow drawing and all children.
        flat.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels of the shadow colour on the ray from the icon's centre, outside the icon's view. */
    private static int shadowPixels(MainActivity activity, double degrees) {
        // Steps one pixel along the ray per t and stops at the first point outside the bitmap,
        // which every ray reaches because (dx, dy) is a unit vector; at 0 degrees it walks right,
        // and at 90 it walks down because y grows downward.
        Bitmap bitmap = drawn(activity);
        Rect icon = new Rect();
        canvasChild(activity, 0).getHitRect(icon);
        double dx = Math.cos(Math.toRadians(degrees));
        double dy = Math.sin(Math.toRadians(degrees));
        int count = 0;
        for (int t = 0; ; t++) {
            int x = (int) Math.round(icon.exactCenterX() + t * dx);
            int y = (int) Math.round(icon.exactCenterY() + t * dy);
            if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
                return count;
            }
            // Points inside the icon's hit rect are skipped so the icon's own glyph cannot count
            // as shadow.
            if (!icon.contains(x, y) && bitmap.getPixel(x, y) == SHADOW) {
                count++;
            }
        }
    }
}
