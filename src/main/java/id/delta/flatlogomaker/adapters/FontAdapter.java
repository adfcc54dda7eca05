package id.delta.flatlogomaker.adapters;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.Arrays;

/**
 * The fonts bundled in assets/typeface, sorted by file name so that a stored position picks the
 * same font again. Each row shows the name in its own typeface.
 */
public class FontAdapter extends FontListAdapter {

    private static final String FOLDER = "typeface";

    public FontAdapter(Context context) {
        super(context);
        try {
            String[] files = context.getAssets().list(FOLDER);
            Arrays.sort(files);
            for (String name : files) {
                add(name, Typeface.createFromAsset(context.getAssets(), FOLDER + "/" + name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
