package id.delta.flatlogomaker.adapters;

import android.content.Context;
import android.graphics.Typeface;

import id.delta.flatlogomaker.util.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * The .ttf and .otf files in the fonts directory, sorted by file name so that a stored position
 * picks the same font again. A missing directory gives an empty list.
 */
public class FontFileAdapter extends FontListAdapter {

    public FontFileAdapter(Context context) {
        super(context);
        File[] files = new File(AppUtils.getFontsDir()).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String lower = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (lower.endsWith(".ttf") || lower.endsWith(".otf"))) {
                    add(file.getName(), Typeface.createFromFile(file));
                }
            }
        }
    }
}
