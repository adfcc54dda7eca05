/*
 * Robolectric tests for SelectIconActivity, whose ViewPager holds one fragment per icon set, each
 * fragment's view being a RecyclerView over a FastItemAdapter of IconItem. grid switches tabs
 * without animation and finds the page fragment by the tag the pager adapter gives it. A pick must
 * reach StringPrefs, RecentIcons and the editor canvas, and must increment IntPrefs' pick count.
 * The toolbar search filters the shown grid, and only some tabs are filled.
 */
package id.delta.flatlogomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.iconics.IconicsDrawable;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.adapters.IconItem;
import id.delta.flatlogomaker.prefs.IntPrefs;
import id.delta.flatlogomaker.prefs.StringPrefs;
import id.delta.flatlogomaker.util.RecentIcons;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SelectIconActivityTest extends AppTestBase {

    private static RecyclerView grid(SelectIconActivity select, int tab) {
        // false skips the smooth scroll, so a single idle is enough to create and attach the page.
        select.mPager.setCurrentItem(tab, false);
        idle();
        // The tag has the form android:switcher:<pager id>:<position>, so only pages that have
        // been added can be found.
        return (RecyclerView) select.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mPager + ":" + tab).getView();
    }

    @SuppressWarnings("unchecked")
    private static FastItemAdapter<IconItem> adapter(RecyclerView grid) {
        return (FastItemAdapter<IconItem>) grid.getAdapter();
    }

    /** Select icon -> Library -> a tap in a set's grid reaches the prefs, the recents and the editor. */
    @Test
    public void libraryPickReachesEditor() {
        MainActivity main = startMain();
        click(logoMenu(main, R.id.mSelectIcon).findViewById(R.id.mLibrary));
        assertEquals(SelectIconActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SelectIconActivity select = start(SelectIconActivity.class);
        RecyclerView grid = grid(select, 1);
        // Name of the fourth cell, read before the tap so it can be compared with every place the
        // pick reaches.
        String name = ((TextView) grid.getChildAt(3).findViewById(R.id.icon_name)).getText().toString();
        grid.getChildAt(3).performClick();
        idle();

        assertEquals(name, StringPrefs.getIconLogo());
        assertEquals(name, RecentIcons.getLastIcon());
        assertTrue(select.isFinishing());
        IconicsDrawable icon = (IconicsDrawable) ((ImageView) canvasChild(main, 0)).getDrawable();
        assertEquals(name, icon.getIcon().getName());
    }

    /** Search filters, an empty query restores; the served sets fill their grids, once, the others stay empty. */
    @Test
    public void searchFiltersAndSetsFill() {
        SelectIconActivity select = start(SelectIconActivity.class);
        RecyclerView grid = grid(select, 0);
        int all = adapter(grid).getAdapterItemCount();

        MenuItem item = select.mToolbar.getMenu().findItem(R.id.search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        // A mixed-case query must match names containing "arrow", so the filter ignores case;
        // false means it is not submitted.
        search.setQuery("ArRoW", false);
        List<IconItem> found = adapter(grid).getAdapterItems();
        assertTrue(found.size() > 0 && found.size() < all);
        for (IconItem icon : found) {
            assertTrue(icon.getIcon(), icon.getIcon().contains("arrow"));
        }
        search.setQuery("", false);
        assertEquals(all, adapter(grid).getAdapterItemCount());

        // Tabs whose sets come from the server must have items; every other tab must be empty.
        List<Integer> served = Arrays.asList(0, 1, 2, 4, 5, 10);
        // Walks down from tab 11 so that tab 0's page is recreated on the way back, which the last
        // check relies on.
        for (int tab = 11; tab >= 0; tab--) {
            assertEquals("tab " + tab, served.contains(tab), grid(select, tab).getAdapter().getItemCount() > 0);
        }
        // Tab 0 came back after its view was destroyed: still each icon once.
        assertEquals(all, adapter(grid(select, 0)).getAdapterItemCount());
    }

    /** Rule: icon picks show the interstitial on the 2nd and 7th pick only; the screen closes after it. */
    @Test
    public void interstitialOnSecondAndSeventhPick() {
        for (int pick = 1; pick <= 7; pick++) {
            // A fresh activity each time; the pick count lives in IntPrefs and carries over.
            SelectIconActivity select = start(SelectIconActivity.class);
            grid(select, 0).getChildAt(0).performClick();
            // Shown ad: the screen waits for onAdClosed; otherwise it finishes at once.
            assertEquals("pick " + pick, pick != 2 && pick != 7, select.isFinishing());
            idle();
            // After the ad has run its course under idle, every pick ends with the screen
            // finishing.
            assertTrue(select.isFinishing());
            assertEquals(pick, IntPrefs.getIconPickCount());
        }
    }
}
