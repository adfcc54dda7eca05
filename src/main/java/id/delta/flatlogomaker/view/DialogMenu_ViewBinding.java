/*
 * Wires DialogMenu's layout to its fields. Each view is looked up by id and cast, and the two
 * clickable rows get listeners that forward to onItemClicked. unbind later clears every field and
 * listener. A lookup fails with the quoted field description when a view is missing or has the
 * wrong type.
 */
package id.delta.flatlogomaker.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.delta.flatlogomaker.R;

public class DialogMenu_ViewBinding implements Unbinder {
    private DialogMenu mTarget;

    /**
     * Kept so that unbind can remove the click listeners, which hold a reference to the dialog.
     */
    private View mGalleryView;
    private View mLibraryView;

    /**
     * Binding antara {@link DialogMenu} dan layout content_menu
     */
    public DialogMenu_ViewBinding(final DialogMenu dialogMenu, View view) {
        mTarget = dialogMenu;

        // Gallery
        View gallery;
        // The description string ends up in the error raised when the id is not in the layout.
        gallery = Utils.findRequiredView(view, R.id.mGallery,
                "field 'mGallery' and method 'onItemClicked'");
        dialogMenu.mGallery = Utils.castView(gallery,
                R.id.mGallery,
                "field 'mGallery'", LinearLayout.class);
        mGalleryView = gallery;
        // ButterKnife's debouncing listener ignores clicks that follow too quickly after one it
        // handled, so a double tap cannot report the choice twice.
        gallery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialogMenu.onItemClicked(v);
            }
        });

        // Library
        View library;
        library = Utils.findRequiredView(view, R.id.mLibrary,
                "field 'mLibrary' and method 'onItemClicked'");
        dialogMenu.mLibrary = Utils.castView(library,
                R.id.mLibrary,
                "field 'mLibrary'", LinearLayout.class);
        mLibraryView = library;
        library.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialogMenu.onItemClicked(v);
            }
        });

        // Teks Gallery
        dialogMenu.mTextGallery = Utils.findRequiredViewAsType(view,
                R.id.mTextGallery,
                "field 'mTextGallery'", TextView.class);

        // Teks Library
        dialogMenu.mTextLibrary = Utils.findRequiredViewAsType(view,
                R.id.mTextLibrary,
                "field 'mTextLibrary'", TextView.class);

        // Title
        dialogMenu.mTitle = Utils.findRequiredViewAsType(view,
                R.id.mTitle,
                "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogMenu target = mTarget;
        // mTarget doubles as the bound flag: a second unbind finds it null and returns.
        if (target == null) {
            return;
        }
        mTarget = null;

        target.mGallery = null;
        target.mLibrary = null;
        target.mTextGallery = null;
        target.mTextLibrary = null;
        target.mTitle = null;

        // Removing the listeners drops the views' references to the dialog.
        mGalleryView.setOnClickListener(null);
        mGalleryView = null;
        mLibraryView.setOnClickListener(null);
        mLibraryView = null;
    }
}
