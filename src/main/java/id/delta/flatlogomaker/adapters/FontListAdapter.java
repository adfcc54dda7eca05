package id.delta.flatlogomaker.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.delta.flatlogomaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of fonts for the typeface dialog, in the order they are added. Each row shows the file
 * name in its own typeface.
 */
public abstract class FontListAdapter extends BaseAdapter {

    private Context context;
    private List<String> names = new ArrayList<>();
    private List<Typeface> typefaces = new ArrayList<>();

    protected FontListAdapter(Context context) {
        this.context = context;
    }

    protected void add(String name, Typeface typeface) {
        names.add(name);
        typefaces.add(typeface);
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
