/*
 * Adapts a list of BadgeItem for a RecyclerView. onCreateViewHolder inflates item_badge into a
 * holder, and onBindViewHolder loads the item's url into that holder's image. onBindViewHolder
 * also sets a fresh click listener on each bind. The list is kept by reference, so changes the
 * caller makes appear only after the adapter is notified.
 */
package id.delta.flatlogomaker.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidnetworking.widget.ANImageView;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.model.BadgeItem;

import java.util.List;

/**
 * One remote badge image a cell; a tap hands that badge's url to the listener.
 */
public class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.ViewHolder> {

    private Context context;
    private List<BadgeItem> items;
    private OnBadgeClickListener listener;

    public BadgeAdapter(Context context, List<BadgeItem> items, OnBadgeClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_badge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the anonymous listener captures this position's badge; a recycled holder gets a
        // new listener on its next bind, replacing the old one.
        final BadgeItem item = items.get(position);
        holder.image.setImageUrl(item.getUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is only dereferenced here, so it must be non-null by the time a
                // cell is tapped.
                listener.onBadgeClick(item.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no cells.
        return items.size();
    }

    public interface OnBadgeClickListener {
        void onBadgeClick(String url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ANImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.badge_image);
        }
    }
}
