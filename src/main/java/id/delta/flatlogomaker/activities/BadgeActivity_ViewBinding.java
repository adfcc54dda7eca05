/*
 * Assigns and clears BadgeActivity's three bound views. ButterKnife.bind in that activity creates
 * it with the activity's root view.
 */
package id.delta.flatlogomaker.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.delta.flatlogomaker.R;

public class BadgeActivity_ViewBinding implements Unbinder {
    private BadgeActivity target;

    public BadgeActivity_ViewBinding(BadgeActivity target, View view) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mParent = Utils.findRequiredViewAsType(view, R.id.mParent, "field 'mParent'", FrameLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(view, R.id.mBanner, "field 'mBanner'", LinearLayout.class);
    }

    public void unbind() {
        BadgeActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind() throw instead of doing nothing.
            this.target = null;
            target.mToolbar = null;
            target.mParent = null;
            target.mBanner = null;
        }
    }
}
