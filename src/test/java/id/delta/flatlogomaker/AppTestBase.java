package id.delta.flatlogomaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import badgeserver.BadgeServer;

import id.delta.flatlogomaker.activities.MainActivity;
import id.delta.flatlogomaker.fragment.FragmentLogo;
import id.delta.flatlogomaker.view.DialogMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Shared set-up of the tests: activities built as the app would start them (and destroyed after
 * each test, so that none stays registered on the EventBus), the main looper, and the badge
 * server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestBase {

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    protected BadgeServer server;

    protected void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Storage granted, MainActivity created, started, resumed and shown. */
    protected MainActivity startMain() {
        grantStorage();
        return start(MainActivity.class);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; work on other threads posts back to it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 200) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(25);
            idle();
        }
    }

    /** Clicks, then idles: ButterKnife lets the next click through only after a post. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Each click of an arrow button moves the view 2 px its way. */
    protected static void checkArrows(View view, View top, View bottom, View left, View right) {
        float x = view.getX();
        float y = view.getY();
        click(right);
        assertEquals(x + 2, view.getX(), 0);
        click(left);
        click(left);
        assertEquals(x - 2, view.getX(), 0);
        click(bottom);
        assertEquals(y + 2, view.getY(), 0);
        click(top);
        click(top);
        assertEquals(y - 2, view.getY(), 0);
    }

    /** The last added fragment of that type. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return found;
    }

    /** Shows the editor's tool tab (0 background, 1 logo, 2 text) and returns its fragment. */
    protected static <T extends Fragment> T toolTab(MainActivity main, int tab, Class<T> type) {
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(tab);
        idle();
        return shown(main, type);
    }

    /** The icon (0), badge (1) or text (2) view on the editor's canvas. */
    protected static View canvasChild(MainActivity main, int index) {
        return ((ViewGroup) main.findViewById(R.id.mCanvas)).getChildAt(index);
    }

    /** Opens the swatch's colour chooser and picks the colour as the chooser would; returns its title. */
    protected static int pickColor(MainActivity main, View swatch, int color) {
        click(swatch);
        ColorChooserDialog chooser = shown(main, ColorChooserDialog.class);
        main.onColorSelection(chooser, color);
        chooser.dismiss();
        idle();
        return chooser.getTitle();
    }

    /** Opens the menu sheet from the logo tab's Select icon or Select badge row; returns its view. */
    protected static View logoMenu(MainActivity main, int row) {
        click(toolTab(main, 1, FragmentLogo.class).getView().findViewById(row));
        return shown(main, DialogMenu.class).getView();
    }

    /** Starts the badge server stand-in on stubs/badges and points the app at it. */
    protected void startServer() throws Exception {
        server = BadgeServer.start(new File("stubs/badges"), 0);
        System.setProperty("flatlogomaker.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
            System.clearProperty("flatlogomaker.server");
        }
    }
}
