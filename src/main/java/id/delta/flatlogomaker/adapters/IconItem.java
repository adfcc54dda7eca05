/*
 * Wraps one icon name as a FastAdapter item. The adapter inflates item_icon and builds a holder
 * through getViewHolder. bindView then draws an IconicsDrawable from the name and shows the name
 * as text, and unbindView clears both when the row is recycled.
 */
package id.delta.flatlogomaker.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import id.delta.flatlogomaker.R;

import java.util.List;

/**
 * One icon of the icon grid: the icon drawn from its name, with the name below it.
 */
public class IconItem extends AbstractItem<IconItem, IconItem.ViewHolder> {

    private String icon;

    public IconItem(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int getType() {
        // An id resource used as the view type, so every IconItem shares one type and can reuse
        // another's holder.
        return R.id.icon_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_icon;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The name is passed to Iconics as the icon key, so it must resolve to a registered icon.
        holder.image.setImageDrawable(new IconicsDrawable(holder.itemView.getContext(), icon));
        holder.name.setText(icon);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clearing on unbind keeps a recycled holder from showing the previous icon.
        holder.image.setImageDrawable(null);
        holder.name.setText(null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        IconicsImageView image;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.icon_image);
            name = itemView.findViewById(R.id.icon_name);
        }
    }
}
