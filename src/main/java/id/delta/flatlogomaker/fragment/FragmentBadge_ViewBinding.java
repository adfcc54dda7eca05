/*
 * Binds FragmentBadge's single grid field from the inflated layout and clears it on unbind. The
 * lookup throws if R.id.mList is absent or is not an AutoFitGrid. unbind throws if called a second
 * time, since the first call sets target to null.
 */
package id.delta.flatlogomaker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.view.AutoFitGrid;

public class FragmentBadge_ViewBinding implements Unbinder {
    private FragmentBadge target;

    @UiThread
    public FragmentBadge_ViewBinding(FragmentBadge target, View source) {
        this.target = target;

        target.mList
                = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'",
                        AutoFitGrid.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentBadge target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
    }
}
