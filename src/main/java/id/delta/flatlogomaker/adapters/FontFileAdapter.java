package id.delta.flatlogomaker.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The .ttf and .otf files in the fonts directory, sorted by file name so that a stored position
 * picks the same font again. A missing directory gives an empty list.
 */
public class FontFileAdapter extends BaseAdapter {

    private Context context;
    private List<String> names = new ArrayList<>();
    private List<Typeface> typefaces = new ArrayList<>();

    public FontFileAdapter(Context context) {
        this.context = context;
        File[] files = new File(AppUtils.getFontsDir()).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String lower = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (lower.endsWith(".ttf") || lower.endsWith(".otf"))) {
                    names.add(file.getName());
                    typefaces.add(Typeface.createFromFile(file));
                }
            }
        }
    }

    public String getFontName(int position) {
        return names.get(position);
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position that is not in the list.
     */
    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_font, parent, false);
        }
        view.setText(getFontName(position));
        view.setTypeface((Typeface) getItem(position));
        return view;
    }
}
