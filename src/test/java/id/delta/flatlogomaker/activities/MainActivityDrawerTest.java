/*
 * Robolectric tests for MainActivity's navigation drawer, where each item acts only after a delay.
 * select fires the menu action, checks that nothing has started yet, then moves the main looper 50
 * ms forward and idles. About and Privacy are found as shown fragments, and Rate and Other apps
 * must record a VIEW intent on the market scheme, which store consumes and returns. The items run
 * one after another on a single activity, so each check reads only what the preceding select
 * produced.
 */
package id.delta.flatlogomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;
import android.widget.TextView;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.view.AboutFragment;
import id.delta.flatlogomaker.view.PrivacyFragment;

import java.time.Duration;

import org.junit.Test;

public class MainActivityDrawerTest extends AppTestBase {

    /** About, Privacy, Rate and Other apps open their sheet or store page after 45 ms. */
    @Test
    public void drawerItemsOpenSheetsAndStorePages() throws Exception {
        MainActivity activity = startMain();
        // The About sheet must show this versionName after the prefix "Versi ".
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertNotNull(version);

        select(activity, R.id.nav_about);
        AboutFragment about = shown(activity, AboutFragment.class);
        assertEquals("Versi " + version, ((TextView) about.getView().findViewById(R.id.mVersi)).getText().toString());

        select(activity, R.id.nav_legal);
        WebView privacy = shown(activity, PrivacyFragment.class).getView().findViewById(R.id.mPrivacy);
        // Privacy loads the policy page bundled in the app's assets into the sheet's WebView.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy).getLastLoadedUrl());

        select(activity, R.id.nav_rate);
        Uri rate = store(activity);
        assertEquals("details", rate.getHost());
        // The rate page is addressed by this app's package name in the id query parameter.
        assertEquals(activity.getPackageName(), rate.getQueryParameter("id"));

        select(activity, R.id.nav_otherapp);
        assertEquals("search", store(activity).getHost());
    }

    /** Picks the drawer item as a tap would; nothing happens before the delay has passed. */
    private static void select(MainActivity activity, int item) {
        NavigationView nav = activity.findViewById(R.id.mNaview);
        // Invokes the item's handler as a tap would; flag 0 keeps the default behaviour.
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
        // Peek does not consume the intent, so a too-early start fails here and the later store
        // call still sees its own intent.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The second idle runs any work that the delayed action posts in turn.
        idle();
    }

    private static Uri store(MainActivity activity) {
        // Consumes the recorded intent, so each call checks only the intent from the select before
        // it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
        return intent.getData();
    }
}
