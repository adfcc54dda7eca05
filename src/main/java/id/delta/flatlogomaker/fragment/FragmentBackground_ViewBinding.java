/*
 * Binds FragmentBackground's annotated view fields from an inflated layout and clears them again;
 * ButterKnife.bind in the fragment's onCreateView leads here. Each lookup throws if the id is
 * absent from the layout, and the AsType lookups also throw if the view is not a DiscreteSeekBar;
 * the quoted field name goes into the message.
 */
package id.delta.flatlogomaker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.delta.flatlogomaker.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FragmentBackground_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which makes it the already-unbound flag.
     */
    private FragmentBackground target;

    @UiThread
    public FragmentBackground_ViewBinding(FragmentBackground target, View source) {
        this.target = target;

        target.sTR
                = Utils.findRequiredViewAsType(source, R.id.sTopRight, "field 'sTR'",
                DiscreteSeekBar.class);

        target.sTL
                = Utils.findRequiredViewAsType(source, R.id.sTopleft, "field 'sTL'",
                    DiscreteSeekBar.class);

        target.sBR
                = Utils.findRequiredViewAsType(source, R.id.sBottomRight, "field 'sBR'",
                    DiscreteSeekBar.class);

        target.sBL
                = Utils.findRequiredViewAsType(source, R.id.sBottomLeft, "field 'sBL'",
                    DiscreteSeekBar.class);

        target.sShadowAngle
                = Utils.findRequiredViewAsType(source, R.id.sShadowAngle, "field 'sShadowAngle'",
                    DiscreteSeekBar.class);

        // The swatches are used only as plain View, so no type check is made.
        target.mBgColor = Utils.findRequiredView(source, R.id.mBgColor, "field 'mBgColor'");

        target.mShadowColor = Utils.findRequiredView(source, R.id.mShadowColor, "field 'mShadowColor'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentBackground target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view reference lets the fragment outlive its view hierarchy without
        // holding on to it.
        target.sTR = null;
        target.sTL = null;
        target.sBR = null;
        target.sBL = null;
        target.sShadowAngle = null;
        target.mBgColor = null;
        target.mShadowColor = null;
    }
}
