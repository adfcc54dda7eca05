/*
 * Shows one icon font's glyph names in a grid, picked by the FONT_NAME argument and filtered by a
 * search menu item. newInstance stores the name. onViewCreated finds the registered Iconics font
 * with that name, fills items with one IconItem per glyph and loads them into the FastItemAdapter.
 * filter rebuilds the adapter contents from items. Pressing a cell shows an enlarged preview popup
 * and copies the icon name. A click records the icon as recent, posts it, saves it and notifies
 * the host through OnFinishedListener.
 */
package id.delta.flatlogomaker.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.mikepenz.fastadapter.listeners.OnBindViewHolderListener;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.listeners.OnTouchListener;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.holder.FontSelectEvent;
import id.delta.flatlogomaker.adapters.IconItem;
import id.delta.flatlogomaker.listeners.OnFinishedListener;
import id.delta.flatlogomaker.prefs.StringPrefs;
import id.delta.flatlogomaker.util.BitmapUtil;
import id.delta.flatlogomaker.util.RecentIcons;
import id.delta.flatlogomaker.view.AutoFitGrid;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IconsFragment extends Fragment implements
    SearchView.OnQueryTextListener {

  /**
   * Created in onViewCreated. filter leaves the grid untouched until then.
   */
  private FastItemAdapter<IconItem> adapter;
  /**
   * Full, unfiltered list for the chosen font. The adapter holds only the current filtered subset.
   */
  private ArrayList<IconItem> items = new ArrayList<>();
  private String searchQuery;
  /**
   * At most one preview is tracked. ACTION_DOWN dismisses any previous one before creating a new
   * one.
   */
  private PopupWindow popup;
  /**
   * A single instance is reused for every click and updated just before each post.
   */
  private FontSelectEvent fontEvent;
  OnFinishedListener presenter;

  private void setupAdapter() {
    // Order: recent list, event post, preference, then the host's onFinished. Returning false
    // leaves the click unconsumed for the adapter's own handling.
    adapter.withOnClickListener(new OnClickListener<IconItem>() {
      @Override
      public boolean onClick(View v, IAdapter<IconItem> adapter, IconItem item, int position) {

        RecentIcons.add(item.getIcon());
        fontEvent.setIcon(item.getIcon());
        EventBus.getDefault().post(fontEvent);
        StringPrefs.setIconLogo(item.getIcon());
        presenter.onFinished();

        return false;
      }
    });
    adapter.withOnTouchListener(new OnTouchListener<IconItem>() {
      @Override public boolean onTouch(View v, MotionEvent event, IAdapter<IconItem> fastAdapter,
          IconItem item, int position) {
        int eventaction = event.getAction();
        IconicsDrawable drawable;

        switch (eventaction) {
          case MotionEvent.ACTION_DOWN:
            if(popup !=null && popup.isShowing()){
              popup.dismiss();
            }
            // The preview is a 144dp glyph with 8dp padding on a translucent white background with
            // rounded corners.
            drawable = new IconicsDrawable(v.getContext()).icon(item.getIcon()).color(Color.parseColor("#FF37474F")).sizeDp(144).paddingDp(8).backgroundColor(Color.parseColor("#DDFFFFFF")).roundedCornersDp(12);
            ImageView imageView = new ImageView(v.getContext());
            imageView.setImageDrawable(drawable);

            // The popup is square and sized in pixels to the drawable's 144dp.
            int width = (int) BitmapUtil.dpToPx(144,v.getContext());
            popup = new PopupWindow(imageView, width, width);

            popup.showAsDropDown(v);

            // The clipboard receives the icon name on every press, even if no click follows.
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Flat Logo Maker",drawable.getIcon().getName());
            clipboard.setPrimaryClip(clip);
            // The touch stays unconsumed so the click listener still fires when the finger lifts.
            return false;
          // The preview lives only while the finger is down. Lifting, cancelling or touching
          // outside dismisses it.
          case MotionEvent.ACTION_OUTSIDE:
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            if(popup != null && popup.isShowing()){
              popup.dismiss();
            }

            return false;
        }

        return false;
      }
    });
    // This listener binds cells itself. onBindViewHolder stores the item as a tag on itemView, and
    // unBindViewHolder reads that tag back to unbind and clear it.
    adapter.withOnBindViewHolderListener(new OnBindViewHolderListener() {
      @Override
      public void unBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        IconItem itemHolder = (IconItem) holder.itemView.getTag(R.id.fastadapter_item);
        if (itemHolder != null) {
          itemHolder.unbindView((IconItem.ViewHolder) holder);
          holder.itemView.setTag(R.id.fastadapter_item, null);
          holder.itemView.setTag(R.id.fastadapter_item_adapter, null);
        }
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        final IconItem.ViewHolder typedViewHolder = (IconItem.ViewHolder) viewHolder;

        // We get our item from our FastAdapter instance
        IconItem item = adapter.getItem(position);
        // A position without an item is left unbound.
        if (item != null) {
          viewHolder.itemView.setTag(R.id.fastadapter_item, item);
          item.bindView(typedViewHolder, list);
        }
      }

      @Override
      public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder, int position) {
        // Returning false lets RecyclerView discard, rather than reuse, a holder that failed to
        // recycle.
        return false;
      }

      @Override
      public void onViewAttachedToWindow(RecyclerView.ViewHolder holder, int position) {

      }

      @Override
      public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder, int position) {

      }

    });

  }

  /**
   * The font name travels in the arguments Bundle, which onViewCreated reads back.
   */
  public static IconsFragment newInstance(String fontName) {
    final Bundle args = new Bundle();
    final IconsFragment fragment = new IconsFragment();
    args.putString("FONT_NAME", fontName);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * An empty or null query restores the full list. Otherwise icon names are matched
   * case-insensitively by substring, so the query "SEARCH" keeps gmi_search.
   */
  public void filter(String newText) {
    searchQuery = newText;
    if (adapter != null) {
      List<IconItem> results = null;
      if (TextUtils.isEmpty(newText)) {
        adapter.clear();
        results = items;
      } else {
        results = new ArrayList<>();
        for (IconItem item : items) {
          if (item.getIcon().toLowerCase().contains((newText).toLowerCase())) {
            results.add(item);
          }
        }
      }
      // set replaces the adapter's contents with results.
      adapter.set(results);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Without this call onCreateOptionsMenu is not invoked and there is no search field.
    setHasOptionsMenu(true);
    return inflater.inflate(R.layout.fragment_main, null, false);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      presenter = (OnFinishedListener) activity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFinishedListener");
    }
  }

  /**
   * Both submit and every keystroke in the SearchView call filter through this fragment.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.menu_search, menu);
    menu.findItem(R.id.search)
        .setIcon(new IconicsDrawable(getContext(), MaterialDesignIconic.Icon.gmi_search).color(Color.WHITE).sizeDp(24).respectFontBounds(
            true));
    ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(this);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    fontEvent= new FontSelectEvent();

    AutoFitGrid grid = view.findViewById(R.id.mList);
    grid.setHasFixedSize(true);
    adapter = new FastItemAdapter<>();
    setupAdapter();
    grid.setAdapter(adapter);
    // Without arguments the grid stays empty.
    if (getArguments() != null) {
      String fontName = getArguments().getString("FONT_NAME");
      // The view is made again when the pager comes back to this page; the list starts over.
      items.clear();
      // The first registered font whose name matches, ignoring case, and whose icon list is
      // non-null fills the list. The break stops the search there.
      for (ITypeface font : Iconics.getRegisteredFonts(getActivity())) {
        if (font.getFontName().equalsIgnoreCase(fontName) && font.getIcons() != null) {
          for (String icon : font.getIcons()) {
            IconItem item = new IconItem(icon);
            items.add(item);
          }
          adapter.add(items);
          break;
        }
      }
    }
  }

  /**
   * Returning false lets SearchView perform its default handling.
   */
  @Override public boolean onQueryTextSubmit(String query) {
    filter(query);
    return false;
  }

  @Override public boolean onQueryTextChange(String newText) {
    filter(newText);
    return false;
  }

}
