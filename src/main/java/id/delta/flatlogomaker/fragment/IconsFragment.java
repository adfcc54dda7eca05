package id.delta.flatlogomaker.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.b.p;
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

import com.mikepenz.fastadapter.c.f;
import com.mikepenz.fastadapter.c.h;
import com.mikepenz.fastadapter.c.l;
import com.mikepenz.fastadapter.c_2;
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

/**
 * Grid of the icons of one named font, with search filtering, press-and-hold preview and
 * selection.
 */
public class IconsFragment extends p implements
    SearchView.c {

  private com.mikepenz.fastadapter.commons.a.a_2<IconItem> adapter;
  private ArrayList<IconItem> items = new ArrayList<>();
  private String searchQuery;
  private PopupWindow popup;
  private FontSelectEvent fontEvent;
  OnFinishedListener presenter;

  /**
   * Selecting an icon records it in RecentIcons, posts it, stores it as the logo icon and then
   * tells the host it is finished.
   */
  private void setupAdapter() {
    adapter.a(new h<IconItem>() {
      @Override
      public boolean a(View v, c_2<IconItem> adapter, IconItem item, int position) {

        RecentIcons.add(item.getIcon());
        // The same FontSelectEvent instance is reused for every post. A subscriber holding an
        // earlier event sees the later icon.
        fontEvent.setIcon(item.getIcon());
        org.greenrobot.eventbus.c.a().c(fontEvent);
        StringPrefs.setIconLogo(item.getIcon());
        presenter.onFinished();

        return false;
      }
    });
    // A press shows an enlarged preview and copies text taken from the icon drawable to the
    // clipboard. Release, cancel or outside touch hides it. Every branch returns false, leaving
    // the event unconsumed.
    adapter.a(new l<IconItem>() {
      @Override public boolean a(View v, MotionEvent event, c_2<IconItem> fastAdapter,
          IconItem item, int position) {
        int eventaction = event.getAction();
        Drawable mDrawable;

        switch (eventaction) {
          case MotionEvent.ACTION_DOWN:
            // Any earlier preview is closed first, so only one popup is open at a time.
            if(popup !=null && popup.isShowing()){
              popup.dismiss();
            }
            mDrawable = new com.mikepenz.iconics.b_2(v.getContext()).a(item.getIcon()).a(Color.parseColor("#FF37474F")).f(144).d(8).l(Color.parseColor("#DDFFFFFF")).o(12);
            ImageView imageView = new ImageView(v.getContext());
            imageView.setImageDrawable(mDrawable);

            // The popup is square, with the same size for width and height.
            int width = (int) BitmapUtil.dpToPx(144,v.getContext());
            popup = new PopupWindow(imageView, width, width);

            popup.showAsDropDown(v);

            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(v.getContext().CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Flat Logo Maker",((com.mikepenz.iconics.b_2) mDrawable).a().a());
            clipboard.setPrimaryClip(clip);
            return false;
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
    // The bound item is kept in the view's tag so the unbind step can find it and clear both tags.
    adapter.a(new f() {
      @Override
      public void a(RecyclerView.w holder, int position) {

        Object objectHolder = holder.a.getTag(R.id.fastadapter_item);
        IconItem itemHolder = (IconItem) objectHolder;
        // The tag is null for a view that was never bound, so the unbind step is skipped.
        if (itemHolder != null) {
          ((IconItem) itemHolder).a((IconItem.ViewHolder) holder);
          holder.a.setTag(R.id.fastadapter_item, null);
          holder.a.setTag(R.id.fastadapter_item_adapter, null);
        }
      }

      @Override
      public void a(RecyclerView.w viewHolder, int position, List list) {
        Object objectHolder = viewHolder;
        final IconItem.ViewHolder typedViewHolder = (IconItem.ViewHolder) objectHolder;

        // We get our item from our FastAdapter instance
        IconItem item = adapter.e(position);
        if (item != null) {
          viewHolder.a.setTag(R.id.fastadapter_item, item);
          item.a(typedViewHolder, list);
        }
      }

      @Override
      public boolean d(RecyclerView.w holder, int position) {
        return false;
      }

      @Override
      public void b(RecyclerView.w holder, int position) {

      }

      @Override
      public void c(RecyclerView.w holder, int position) {

      }

    });

  }

  /**
   * "FONT_NAME" must match the key read when the view is created.
   */
  public static IconsFragment newInstance(String fontName) {
    final Bundle args = new Bundle();
    final IconsFragment fragment = new IconsFragment();
    args.putString("FONT_NAME", fontName);
    fragment.g(args);
    return fragment;
  }

  /**
   * An empty query restores the full list. Otherwise icons are matched by case-insensitive
   * substring, so "Arrow" matches "gmi_arrow_back".
   */
  public void filter(String newText) {
    searchQuery = newText;
    // Before the adapter exists only searchQuery is recorded, and this class never reads it.
    if (adapter != null) {
      List<IconItem> results = null;
      if (TextUtils.isEmpty(newText)) {
        adapter.l();
        results = items;
      } else {
        results = new ArrayList<>();
        for (IconItem item : items) {
          if (item.getIcon().toLowerCase().contains((newText).toLowerCase())) {
            results.add(item);
          }
        }
      }
      adapter.b(results);
    }
  }

  @Override public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    c(true);
    return inflater.inflate(R.layout.fragment_main, null, false);
  }

  /**
   * The host activity must implement OnFinishedListener. Otherwise attaching fails at once.
   */
  @Override public void a(Activity activity) {
    super.a(activity);
    try {
      presenter = (OnFinishedListener) activity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement IconsPresenter");
    }
  }

  @Override public void a(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.menu_search, menu);
    menu.findItem(R.id.search)
        .setIcon(new com.mikepenz.iconics.b_2(k(), MaterialDesignIconic.a_2.gmi_search).a(-1).f(24).a(
            true));
    ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(this);
    super.a(menu, menuInflater);
  }

  @Override public void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);

    fontEvent= new FontSelectEvent();

    AutoFitGrid grid = (AutoFitGrid) view.findViewById(R.id.mList);
    grid.setHasFixedSize(true);
    adapter = new com.mikepenz.fastadapter.commons.a.a_2<>();
    setupAdapter();
    grid.setAdapter(adapter);
    if (j() != null) {
      String fontName = j().getString("FONT_NAME");
      for (com.mikepenz.iconics.c.b_2 font :
          com.mikepenz.iconics.a_2.b(l())
      ) {
        // The font name is compared ignoring case and only the first match is used. With no match,
        // or a font with no icons, the grid stays empty.
        if (font.getFontName().equalsIgnoreCase(fontName) && font.getIcons() != null) {
          for (String icon : font.getIcons()) {
            IconItem item = new IconItem(icon);
            items.add(item);
          }
          adapter.a(items);
          break;
        }
      }
    }
  }

  /**
   * Submit and every text change both filter. Returning false leaves the SearchView's default
   * handling in place.
   */
  @Override public boolean b(String query) {
    filter(query);
    return false;
  }

  @Override public boolean b_(String newText) {
    filter(newText);
    return false;
  }

}
