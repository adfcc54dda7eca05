/*
 * Adapts a list of LogoFile for a RecyclerView. Each bind decodes the file's image anew and sets
 * the name as text. It then installs a click listener that reports the same LogoFile through
 * OnFileSavedListener.onImageSaved. Because the list is held by reference, files added or removed
 * by the caller show only after the adapter is notified.
 */
package id.delta.flatlogomaker.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.listeners.OnFileSavedListener;
import id.delta.flatlogomaker.model.LogoFile;

import java.util.ArrayList;

/**
 * One saved logo a cell, the picture and its file name; a tap hands the file and name to the
 * listener.
 */
public class SavedImageAdapter extends RecyclerView.Adapter<SavedImageAdapter.ViewHolder> {

    private Context context;
    private ArrayList<LogoFile> files;
    private OnFileSavedListener listener;

    public SavedImageAdapter(Context context, ArrayList<LogoFile> files,
                             OnFileSavedListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_saved, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures this cell's entry rather than whatever position the
        // holder is later rebound to.
        final LogoFile logo = files.get(position);
        // decodeFile gives null for a file that is not an image, which leaves the cell empty.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(logo.getFile().getAbsolutePath()));
        holder.name.setText(logo.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the LogoFile captured at bind time, so the file reported is the one whose
                // picture the cell shows.
                listener.onImageSaved(logo.getFile(), logo.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells.
        return files.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_saved; otherwise findViewById returns null and
            // onBindViewHolder throws on the first bind.
            image = itemView.findViewById(R.id.saved_image);
            name = itemView.findViewById(R.id.saved_name);
        }
    }
}
