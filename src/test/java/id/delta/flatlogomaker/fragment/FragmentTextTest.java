/*
 * Robolectric tests for the text tool of the main screen. openTextTab starts MainActivity, stores
 * it in the shared activity field and returns the tool tab at index 2 as FragmentText. canvasText
 * then reads canvas child 2 of that same activity, so openTextTab must run first in every test.
 * Each test drives the fragment's controls and checks both the canvas TextView and the values kept
 * in BooleanPrefs, IntPrefs and StringPrefs. The last test instead sets a pref before the tab
 * opens, to check how startup reads it.
 */
package id.delta.flatlogomaker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.activities.MainActivity;
import id.delta.flatlogomaker.adapters.FontAdapter;
import id.delta.flatlogomaker.adapters.FontFileAdapter;
import id.delta.flatlogomaker.prefs.BooleanPrefs;
import id.delta.flatlogomaker.prefs.IntPrefs;
import id.delta.flatlogomaker.prefs.StringPrefs;
import id.delta.flatlogomaker.util.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FragmentTextTest extends AppTestBase {

    /**
     * Set only by openTextTab; canvasText and the helpers that take an activity read it
     * afterwards.
     */
    private MainActivity activity;

    private FragmentText openTextTab() {
        activity = startMain();
        return toolTab(activity, 2, FragmentText.class);
    }

    private TextView canvasText() {
        return (TextView) canvasChild(activity, 2);
    }

    /** Text switch, live typing kept on Done, colour, size, rotation and arrows. */
    @Test
    public void textToolsDriveTheCanvasText() {
        FragmentText text = openTextTab();
        TextView view = canvasText();
        // The canvas text starts hidden, before the switch has been touched.
        assertEquals(View.GONE, view.getVisibility());

        // Each click flips both the canvas visibility and the stored flag. The third click leaves
        // text on for the rest of the test.
        text.mEnableText.performClick();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, text.mContentText.getVisibility());
        assertTrue(BooleanPrefs.isTextEnabled());
        text.mEnableText.performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(BooleanPrefs.isTextEnabled());
        text.mEnableText.performClick();

        // Typing updates the canvas at once. The stored logo text keeps its default "Your Text"
        // until the IME Done action saves it.
        text.mInputText.setText("Acme");
        assertEquals("Acme", view.getText().toString());
        assertEquals("Your Text", StringPrefs.getTextLogo());
        text.mInputText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Acme", StringPrefs.getTextLogo());

        // pickColor returns the title resource of the dialog it answered, which proves the
        // text-colour picker opened. The chosen colour then has to reach three places: the text,
        // the swatch background and the pref.
        assertEquals(R.string.title_dialog_textcolor, pickColor(activity, text.mSelectColor, Color.GREEN));
        assertEquals(Color.GREEN, view.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) text.mTextColor.getBackground()).getColor());
        assertEquals(Color.GREEN, IntPrefs.getTextColor());

        text.sTextSize.setProgress(80);
        // Progress is taken as sp, so the expected pixel size comes from the display metrics. For
        // example, a scaled density of 2 turns 80 sp into 160 px. The float comparison allows 0.01
        // of slack.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 80,
                activity.getResources().getDisplayMetrics());
        assertEquals(size, view.getTextSize(), 0.01);
        assertEquals(80, IntPrefs.getTextSize());

        // Progress maps straight to degrees. The size is checked again to show that rotating does
        // not reset it.
        text.sTextRotation.setProgress(90);
        assertEquals(90f, view.getRotation(), 0);
        assertEquals(size, view.getTextSize(), 0.01);

        // The canvas view and the four arrow buttons are passed in top, bottom, left, right order.
        checkArrows(view, text.mTop, text.mBottom, text.mLeft, text.mRight);
        float y = view.getY();
        // A long press starts a repeat that runs on the main looper. After 35 ms of looper time
        // the finger lifts, and by then the text must have moved up by at least 4 px.
        text.mTop.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(35));
        text.mTop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(view.getY() <= y - 4);

        // A cancelled gesture, as when a scrolling parent takes it over, ends the repeat too.
        text.mTop.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(35));
        text.mTop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // y is read only after the cancel; a further 100 ms of looper time would move the text if
        // the repeat were still posted.
        y = view.getY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(y, view.getY(), 0);
    }

    /** Bundled and copied fonts are listed; a pick applies, shows and keeps the font. */
    @Test
    public void typefaceDialogAppliesAndKeepsThePick() throws Exception {
        // A bundled font is copied in as Mine.ttf before the tab opens, so the user-font list has
        // exactly one entry to show.
        File fonts = new File(AppUtils.getFontsDir());
        fonts.mkdirs();
        Files.copy(new File("src/main/assets/typeface/Mono.ttf").toPath(), new File(fonts, "Mine.ttf").toPath());
        FragmentText text = openTextTab();
        TextView view = canvasText();

        text.mSelectTypeface.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView bundled = dialog.findViewById(R.id.listFont);
        FontAdapter fontAdapter = (FontAdapter) bundled.getAdapter();
        // Three bundled fonts are expected, with Serif.ttf at position 2. That position is the one
        // picked below.
        assertEquals(3, fontAdapter.getCount());
        assertEquals("Serif.ttf", fontAdapter.getFontName(2));
        ListView mine = dialog.findViewById(R.id.listSdCard);
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals("Mine.ttf", ((FontFileAdapter) mine.getAdapter()).getFontName(0));

        Typeface before = view.getTypeface();
        // Position and id are both 2. The typeface applied must be the very instance the adapter
        // holds, and the dialog must close.
        bundled.performItemClick(null, 2, 2);
        idle();
        assertNotEquals(before, view.getTypeface());
        assertSame(fontAdapter.getItem(2), view.getTypeface());
        assertEquals("Serif.ttf", text.mTypeFace.getText().toString());
        assertFalse(dialog.isShowing());
        // A bundled pick stores isFontSdcard false together with its index in the bundled list.
        assertFalse(BooleanPrefs.isFontSdcard());
        assertEquals(2, IntPrefs.getFontPosition());
        assertEquals("Serif.ttf", StringPrefs.getFontFileName());

        click(text.mSelectTypeface);
        dialog = ShadowDialog.getLatestDialog();
        mine = dialog.findViewById(R.id.listSdCard);
        mine.performItemClick(null, 0, 0);
        idle();
        assertSame(mine.getAdapter().getItem(0), view.getTypeface());
        assertEquals("Mine.ttf", text.mTypeFace.getText().toString());
        assertTrue(BooleanPrefs.isFontSdcard());
        // The position is an index within whichever list was picked from, so the user font stores
        // 0 and flips isFontSdcard to true.
        assertEquals(0, IntPrefs.getFontPosition());
        assertEquals("Mine.ttf", StringPrefs.getFontFileName());
    }

    /** Rule: a stored font position out of range leaves the default typeface, no crash. */
    @Test
    public void badFontPositionKeepsDefaultTypeface() {
        // 99 lies far past the three bundled fonts. The canvas must then match the typeface of a
        // freshly made AppCompatTextView, which is the platform default.
        IntPrefs.setFontPosition(99);
        openTextTab();
        assertEquals(new AppCompatTextView(activity).getTypeface(), canvasText().getTypeface());
    }
}
