/*
 * Robolectric test that the splash screen sets the stored icon-pick count back to 0 when it starts
 * and then starts MainActivity; the start is polled on the application because it arrives
 * asynchronously.
 */
package id.delta.flatlogomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.prefs.IntPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartupActivityTest extends AppTestBase {

    /** The splash resets the icon-pick count and starts MainActivity. */
    @Test
    public void splashResetsPickCountAndStartsEditor() throws Exception {
        IntPrefs.setIconPickCount(4);
        start(StartupActivity.class);
        assertEquals(0, IntPrefs.getIconPickCount());

        // One-element array so the lambda can store the intent it finds.
        Intent[] next = new Intent[1];
        // Polls until an intent is recorded on the application, since the splash does not start
        // the editor at once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
