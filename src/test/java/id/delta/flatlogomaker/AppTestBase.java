package id.delta.flatlogomaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import badgeserver.BadgeServer;

import id.delta.flatlogomaker.activities.MainActivity;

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
        ActivityController<T> controller = Robolectric.buildActivity(type);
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
