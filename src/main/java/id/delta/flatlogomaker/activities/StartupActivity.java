/*
 * Resets the stored icon pick count to 0 each time this screen is created, hands over to
 * MainActivity after 500 ms and then finishes itself.
 */
package id.delta.flatlogomaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.prefs.IntPrefs;

public class StartupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        IntPrefs.setIconPickCount(0);

        // Short splash delay, then open the main screen
        new Thread() {
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Inside finally, so MainActivity still starts when the sleep is interrupted.
                    Intent i = new Intent(StartupActivity.this, MainActivity.class);
                    startActivity(i);
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause keeps this screen out of the back stack, so back from MainActivity
        // does not return here.
        finish();
    }
}
