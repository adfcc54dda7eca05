package id.delta.flatlogomaker.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.delta.flatlogomaker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fonts bundled in assets/typeface, sorted by file name so that a stored position picks the
 * same font again. Each row shows the name in its own typeface.
 */
public class FontAdapter extends BaseAdapter {

    private static final String FOLDER = "typeface";

    private Context context;
    private List<String> names = new ArrayList<>();
    private List<Typeface> typefaces = new ArrayList<>();

    public FontAdapter(Context context) {
        this.context = context;
        try {
            String[] files = context.getAssets().list(FOLDER);
            Arrays.sort(files);
            for (String name : files) {
                names.add(name);
                typefaces.add(Typeface.createFromAsset(context.getAssets(), FOLDER + "/" + name));
            }
        } catch (IOException e) {
            e.printStackTrace();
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
