/*
 * Assigns SelectIconActivity's toolbar, tab strip, pager and banner container from the root view,
 * and unbind() nulls them again.
 */
package id.delta.flatlogomaker.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.delta.flatlogomaker.R;

public class SelectIconActivity_ViewBinding implements Unbinder {
    private SelectIconActivity target;

    public SelectIconActivity_ViewBinding(SelectIconActivity target, View view) {
        this.target = target;
        // Each required lookup throws when the id is missing from the bound layout or the view is
        // of another type, and names the field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabs = Utils.findRequiredViewAsType(view, R.id.mTabs, "field 'mTabs'", TabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(view, R.id.mPager, "field 'mPager'", ViewPager.class);
        target.mBanner = Utils.findRequiredViewAsType(view, R.id.mBanner, "field 'mBanner'", LinearLayout.class);
    }

    public void unbind() {
        SelectIconActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means a repeated unbind() throws IllegalStateException.
            this.target = null;
            target.mToolbar = null;
            target.mTabs = null;
            target.mPager = null;
            target.mBanner = null;
        }
    }
}
