/*
 * Robolectric tests for picking an icon from the gallery grid reached through the editor's icon
 * menu. The started intent is only recorded, so the test checks its class and then starts
 * GridIconActivity itself. A tap writes the cell's text to StringPrefs, and a fresh MainActivity
 * must then draw that icon as canvas child 0. The badge menu's Gallery row must record no started
 * activity.
 */
package id.delta.flatlogomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.iconics.IconicsDrawable;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.prefs.StringPrefs;

import org.junit.Test;

public class GridIconActivityTest extends AppTestBase {

    /** The icon menu's Gallery opens the grid; a tap stores that name and a new editor shows it. */
    @Test
    public void galleryPickStoresNameAndReopensEditor() {
        MainActivity main = startMain();
        click(logoMenu(main, R.id.mSelectIcon).findViewById(R.id.mGallery));
        assertEquals(GridIconActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        GridIconActivity gallery = start(GridIconActivity.class);
        GridView grid = gallery.findViewById(R.id.gridView1);
        // Cell text is the icon name that the tap must store.
        TextView cell = (TextView) grid.getChildAt(2);
        String name = cell.getText().toString();
        // Passes the position and its item id as a real tap on the grid would.
        grid.performItemClick(cell, 2, grid.getItemIdAtPosition(2));

        assertEquals(name, StringPrefs.getIconLogo());
        assertTrue(gallery.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        // A new editor instance reads the icon name back from the prefs, which proves the pick
        // survives a restart.
        MainActivity again = startMain();
        ImageView icon = (ImageView) canvasChild(again, 0);
        assertEquals(name, ((IconicsDrawable) icon.getDrawable()).getIcon().getName());
    }

    /** The badge menu's Gallery row opens nothing. */
    @Test
    public void badgeMenuGalleryOpensNothing() {
        MainActivity main = startMain();
        click(logoMenu(main, R.id.mSelectBadge).findViewById(R.id.mGallery));
        // Null means the click recorded no start intent at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
