/*
 * Robolectric tests for the editor's Save menu: the storage permission request, the save dialog's
 * name, size and density fields, the PNG files it writes under the AppUtils directories, the share
 * dialog that follows, and how often an interstitial comes first. tapSave clicks the menu, idles
 * and returns the latest dialog. png decodes a file and asserts it is square at the given size.
 * answer plays the system permission screen by returning a result for the pending request.
 */
package id.delta.flatlogomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MainActivitySaveTest extends AppTestBase {

    private static AlertDialog tapSave(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Bitmap png(String path, int size) throws IOException {
        // Reads through java.nio because the test writes to the JVM's real file system.
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // decodeByteArray returns null for data that does not decode, so the path is put in the
        // failure message.
        assertNotNull(path, bitmap);
        assertEquals(size, bitmap.getWidth());
        assertEquals(size, bitmap.getHeight());
        return bitmap;
    }

    /** Save writes the logo at the typed size and the checked densities, then offers sharing. */
    @Test
    public void saveWritesLogoAndCheckedDensitiesThenShowsShareDialog() throws IOException {
        MainActivity activity = startMain();
        AlertDialog dialog = tapSave(activity);
        ((EditText) dialog.findViewById(R.id.resolusi)).setText("300");
        ((EditText) dialog.findViewById(R.id.namaLogo)).setText("mylogo");
        dialog.findViewById(R.id.checkbox_mdpi).performClick();
        dialog.findViewById(R.id.checkbox_xxxhdpi).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Bitmap logo = png(AppUtils.getLogosDir() + "/mylogo.png", 300);
        int corner = logo.getPixel(5, 5);
        // The unsigned shift extracts the alpha byte; 0xff means the background fills the saved
        // corner opaquely.
        assertEquals(0xff, corner >>> 24);
        // The pixel near the middle must differ from the corner, meaning something is drawn over
        // the background.
        assertNotEquals("the person icon over the background", corner, logo.getPixel(150, 126));

        String res = AppUtils.getCustomsDir() + "/res/drawable-";
        // Only the two checked densities are written, at 32 px (mdpi) and 128 px (xxxhdpi).
        png(res + "mdpi/mylogo.png", 32);
        png(res + "xxxhdpi/mylogo.png", 128);
        for (String density : new String[] {"ldpi", "hdpi", "xhdpi", "xxhdpi"}) {
            assertFalse(density, new File(res + density + "/mylogo.png").exists());
        }

        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("SAVED!", ((TextView) share.findViewById(R.id.bottomDialog_title)).getText().toString());
    }

    /** Answers the pending storage request as the system's permission screen would. */
    private static void answer(MainActivity activity, int result) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        // 23 is the request code under which the activity asks for storage.
        assertEquals(23, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The result carries the names and grant codes in the extras the permission screen
        // returns, so the activity's permission callback receives the given answer.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        new String[] {Manifest.permission.READ_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        idle();
    }

    /** A refusal explains and leads to the app's settings; a grant resumes the Save. */
    @Test
    public void refusedStorageExplainsAndGrantResumesSave() {
        // start instead of startMain, so storage is not granted beforehand and the activity's own
        // request is pending.
        MainActivity activity = start(MainActivity.class);
        answer(activity, PackageManager.PERMISSION_DENIED);
        AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Need Storage Permission",
                ((TextView) explain.findViewById(R.id.alertTitle)).getText().toString());
        explain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page opened is the details page of this app's package.
        assertEquals("package:id.delta.flatlogomaker", settings.getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_save);
        idle();
        // While storage is still refused, Save only brings back the same explanation; no save
        // dialog opens.
        assertEquals(explain, ShadowDialog.getLatestDialog());
        // Granted first, so the permission checks that follow the answer pass.
        grantStorage();
        answer(activity, PackageManager.PERMISSION_GRANTED);
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        assertNotNull(save.findViewById(R.id.namaLogo));
    }

    /** Rule: both fields start filled (a timestamp name, 1000 px); Save is disabled while either is empty. */
    @Test
    public void saveStaysOffWhileNameOrSizeIsEmpty() {
        AlertDialog dialog = tapSave(startMain());
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Default name: FLM_, four digits, underscore, six digits.
        assertTrue(((EditText) dialog.findViewById(R.id.namaLogo)).getText().toString().matches("FLM_\\d{4}_\\d{6}"));
        assertEquals("1000", ((EditText) dialog.findViewById(R.id.resolusi)).getText().toString());
        assertTrue(save.isEnabled());
        for (int id : new int[] {R.id.namaLogo, R.id.resolusi}) {
            EditText field = dialog.findViewById(id);
            // Each field is emptied while the other keeps its default, so either one alone must
            // turn the button off, and "64" must turn it back on.
            field.setText("");
            assertFalse(save.isEnabled());
            field.setText("64");
            assertTrue(save.isEnabled());
        }
    }

    /** Rule: the interstitial comes before the 1st, 6th and 11th Save; the others open the dialog at once. */
    @Test
    public void interstitialOnFirstSixthAndEleventhSave() {
        MainActivity activity = startMain();
        for (int tap = 1; tap <= 11; tap++) {
            Dialog before = ShadowDialog.getLatestDialog();
            shadowOf(activity).clickMenuItem(R.id.menu_save);
            // A dialog that appears during the click itself means Save opened at once; when the
            // interstitial is due, the dialog appears only after idle.
            boolean direct = ShadowDialog.getLatestDialog() != before;
            // Due on taps 1, 6 and 11, so every fifth tap after the first.
            assertEquals("tap " + tap, tap != 1 && tap != 6 && tap != 11, direct);
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("tap " + tap, dialog != before && dialog.isShowing());
            // The dialog is cancelled so the next tap starts from a closed state.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        }
    }

    /** Rule: a Save due for an interstitial that has not loaded yet opens the dialog at once. */
    @Test
    public void saveBeforeInterstitialLoadsOpensDialog() {
        MainActivity activity = startMain();
        // Sets the interstitial object's loaded field to false by reflection; this first Save
        // would otherwise be due for the ad.
        ReflectionHelpers.setField(ReflectionHelpers.getField(activity, "interstitialAd"), "loaded", false);
        AlertDialog dialog = tapSave(activity);
        assertNotNull("no save dialog", dialog);
        assertTrue(dialog.isShowing());
    }
}
