/*
 * Binds MainActivity's twelve views by id. In the same constructor it reads four colors and the
 * menu icon from resources through the bound view's Context. unbind() nulls target and then the
 * view fields, so a repeated call throws.
 */
package id.delta.flatlogomaker.activities;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.long1.spacetablayout.SpaceTabLayout;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.view.FlatLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;
        // Every lookup throws if the layout lacks the id or the view has a different class, so the
        // layout and these fields must change together.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mFlatLayout = Utils.findRequiredViewAsType(view, R.id.mFlatLayout, "field 'mFlatLayout'", FlatLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mSpaceTab = Utils.findRequiredViewAsType(view, R.id.mSpaceTab, "field 'mSpaceTab'", SpaceTabLayout.class);
        target.mCanvas = Utils.findRequiredViewAsType(view, R.id.mCanvas, "field 'mCanvas'", FrameLayout.class);
        target.mCoordinator = Utils.findRequiredViewAsType(view, R.id.mCoordinator, "field 'mCoordinator'", CoordinatorLayout.class);
        target.mDrawer = Utils.findRequiredViewAsType(view, R.id.mDrawer, "field 'mDrawer'", DrawerLayout.class);
        target.mNaview = Utils.findRequiredViewAsType(view, R.id.mNaview, "field 'mNaview'", NavigationView.class);
        target.mMainFrame = Utils.findRequiredViewAsType(view, R.id.mMainFrame, "field 'mMainFrame'", FrameLayout.class);
        // This lookup has no type check, so any view with this id is accepted.
        target.mMainView = Utils.findRequiredView(view, R.id.mMainView, "field 'mMainView'");
        target.mBanner = Utils.findRequiredViewAsType(view, R.id.mBanner, "field 'mBanner'", LinearLayout.class);
        target.mTop = Utils.findRequiredViewAsType(view, R.id.mTop, "field 'mTop'", LinearLayout.class);
        // The colors and the drawable are resolved once, here, from the context of the bound view.
        Context context = view.getContext();
        target.mPrimaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        target.mPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        target.mPrimary2 = ContextCompat.getColor(context, R.color.primary2);
        // The resource name pirmary2Dark is used as it stands, so renaming that resource means
        // changing this line.
        target.mPrimary2Dark = ContextCompat.getColor(context, R.color.pirmary2Dark);
        target.icMenu = ContextCompat.getDrawable(context, R.drawable.ic_menu);
    }

    public void unbind() {
        MainActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Only view fields are nulled, so mPrimaryColor, mPrimaryDark, mPrimary2,
            // mPrimary2Dark and icMenu keep their values.
            target.mToolbar = null;
            target.mFlatLayout = null;
            target.mViewPager = null;
            target.mSpaceTab = null;
            target.mCanvas = null;
            target.mCoordinator = null;
            target.mDrawer = null;
            target.mNaview = null;
            target.mMainFrame = null;
            target.mMainView = null;
            target.mBanner = null;
            target.mTop = null;
        }
    }
}
