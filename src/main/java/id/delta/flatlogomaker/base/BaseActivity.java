package id.delta.flatlogomaker.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import id.delta.flatlogomaker.view.BottomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared helpers of the app's screens: ad loading, saving a view as PNG and the share dialog.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Deliberately no decoder: the text comes back unchanged, and the ads stand-in accepts any id.
     */
    protected String decodeBase64(String encoded) {
        return encoded;
    }

    protected void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    protected void loadInterstitial(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Draws the view stretched to a size x size square and writes it as dir/name.png. The folder
     * is created when missing, and an existing file of that name is replaced.
     */
    protected void saveViewAsPng(View view, int size, String name, String dir) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) size / view.getWidth(), (float) size / view.getHeight());
        view.draw(canvas);

        File folder = new File(dir);
        folder.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom dialog whose Share button hands the PNG to the system chooser; Close only dismisses.
     */
    public static void shareImage(final Context context, String title, String message,
                                  final File file) {
        new BottomDialog.Builder(context)
                .setTitle(title)
                .setContent(message)
                .setOkText("Share")
                .setOkListener(new BottomDialog.BottomDialogCallback() {
                    @Override
                    public void onButtonClick(BottomDialog dialog) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        context.startActivity(Intent.createChooser(share, "Share"));
                    }
                })
                .setCancelText("Close")
                .build()
                .show();
    }
}
