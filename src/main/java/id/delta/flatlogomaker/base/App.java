package id.delta.flatlogomaker.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no context of its own (PrefsStore,
 * AboutFragment). It is set before any activity starts.
 */
public class App extends Application {

    public static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
    }
}
