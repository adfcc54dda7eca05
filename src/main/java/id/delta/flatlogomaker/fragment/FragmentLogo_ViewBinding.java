/*
 * Binds FragmentLogo's views by id and routes their clicks, filling the fragment's fields from the
 * inflated view it is given. Each of the twelve clickable views is looked up, cast, stored on the
 * fragment and also kept in a private field here, with a debouncing listener that forwards to
 * onSelectIcon. The other twelve views are only looked up and stored, and mPrimaryColor is
 * resolved from the view's context. unbind reverses this: it nulls the twenty-four view fields and
 * detaches the twelve listeners, and a second call throws because target is cleared first.
 */
package id.delta.flatlogomaker.fragment;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;

import id.delta.flatlogomaker.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FragmentLogo_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; its null check is what stops a second
     * unbind from touching the views again.
     */
    private FragmentLogo target;

    /**
     * The clickable views are held here as well as on the fragment, because unbind nulls the
     * fragment's fields first and still needs these references to remove the listeners afterwards.
     */
    private View topView;
    private View bottomView;
    private View leftView;
    private View rightView;
    private View topBadgeView;
    private View bottomBadgeView;
    private View leftBadgeView;
    private View rightBadgeView;
    private View selectColorView;
    private View selectIconView;
    private View selectBadgeColorView;
    private View selectBadgeView;

    /**
     * ButterKnife.bind(this, view) in FragmentLogo.onCreateView reaches this constructor, so
     * source is the root inflated from fragment_logo and every id is searched below it. target is
     * final so the anonymous listeners can capture it.
     */
    public FragmentLogo_ViewBinding(final FragmentLogo target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that message, so a layout missing any of these ids fails during
        // onCreateView rather than later.
        view = Utils.findRequiredView(source, R.id.mTop, "field 'mTop' and method 'onSelectIcon'");
        // castView checks the found view against FloatingActionButton; a different widget under
        // this id fails here.
        target.mTop = Utils.castView(view, R.id.mTop, "field 'mTop'", FloatingActionButton.class);
        topView = view;
        // Each clickable view gets its own DebouncingOnClickListener, which filters rapid repeated
        // clicks before doClick. mTop to mRight also receive long-click listeners later in
        // onActivityCreated; those are separate from this click listener.
        topView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBottom, "field 'mBottom' and method 'onSelectIcon'");
        target.mBottom = Utils.castView(view, R.id.mBottom, "field 'mBottom'", FloatingActionButton.class);
        bottomView = view;
        bottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLeft, "field 'mLeft' and method 'onSelectIcon'");
        target.mLeft = Utils.castView(view, R.id.mLeft, "field 'mLeft'", FloatingActionButton.class);
        leftView = view;
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRight, "field 'mRight' and method 'onSelectIcon'");
        target.mRight = Utils.castView(view, R.id.mRight, "field 'mRight'", FloatingActionButton.class);
        rightView = view;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTopBadge, "field 'mTopBadge' and method 'onSelectIcon'");
        target.mTopBadge = Utils.castView(view, R.id.mTopBadge, "field 'mTopBadge'", FloatingActionButton.class);
        topBadgeView = view;
        topBadgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBottomBadge, "field 'mBottomBadge' and method 'onSelectIcon'");
        target.mBottomBadge = Utils.castView(view, R.id.mBottomBadge, "field 'mBottomBadge'", FloatingActionButton.class);
        bottomBadgeView = view;
        bottomBadgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLeftBadge, "field 'mLeftBadge' and method 'onSelectIcon'");
        target.mLeftBadge = Utils.castView(view, R.id.mLeftBadge, "field 'mLeftBadge'", FloatingActionButton.class);
        leftBadgeView = view;
        leftBadgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRightBadge, "field 'mRightBadge' and method 'onSelectIcon'");
        target.mRightBadge = Utils.castView(view, R.id.mRightBadge, "field 'mRightBadge'", FloatingActionButton.class);
        rightBadgeView = view;
        rightBadgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSelectColor, "field 'mSelectColor' and method 'onSelectIcon'");
        target.mSelectColor = Utils.castView(view, R.id.mSelectColor, "field 'mSelectColor'", LinearLayout.class);
        selectColorView = view;
        selectColorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        // mIconColor is kept as a plain View because the fragment only swaps its background
        // drawable, so no cast is needed.
        target.mIconColor = Utils.findRequiredView(source, R.id.mIconColor, "field 'mIconColor'");
        // findRequiredViewAsType does the lookup and the type check in one step for views that
        // have no click binding.
        target.sIconRotation = Utils.findRequiredViewAsType(source, R.id.sIconRotation, "field 'sIconRotation'", DiscreteSeekBar.class);
        target.sIconSize = Utils.findRequiredViewAsType(source, R.id.sIconSize, "field 'sIconSize'", DiscreteSeekBar.class);
        view = Utils.findRequiredView(source, R.id.mSelectIcon, "field 'mSelectIcon' and method 'onSelectIcon'");
        target.mSelectIcon = Utils.castView(view, R.id.mSelectIcon, "field 'mSelectIcon'", LinearLayout.class);
        selectIconView = view;
        selectIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", IconicsImageView.class);
        target.mEnableIcon = Utils.findRequiredViewAsType(source, R.id.mEnableIcon, "field 'mEnableIcon'", SwitchCompat.class);
        target.mContentIcon = Utils.findRequiredViewAsType(source, R.id.mContentIcon, "field 'mContentIcon'", LinearLayout.class);
        target.mContentBadge = Utils.findRequiredViewAsType(source, R.id.mContentBadge, "field 'mContentBadge'", LinearLayout.class);
        target.mEnableBadge = Utils.findRequiredViewAsType(source, R.id.mEnableBadge, "field 'mEnableBadge'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.mSelectBadgeColor, "field 'mSelectBadgeColor' and method 'onSelectIcon'");
        target.mSelectBadgeColor = Utils.castView(view, R.id.mSelectBadgeColor, "field 'mSelectBadgeColor'", LinearLayout.class);
        selectBadgeColorView = view;
        selectBadgeColorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSelectBadge, "field 'mSelectBadge' and method 'onSelectIcon'");
        target.mSelectBadge = Utils.castView(view, R.id.mSelectBadge, "field 'mSelectBadge'", LinearLayout.class);
        selectBadgeView = view;
        selectBadgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectIcon(v);
            }
        });
        target.mBadge = Utils.findRequiredViewAsType(source, R.id.mBadge, "field 'mBadge'", IconicsImageView.class);
        target.mBadgeColor = Utils.findRequiredView(source, R.id.mBadgeColor, "field 'mBadgeColor'");
        target.sBadgeRotation = Utils.findRequiredViewAsType(source, R.id.sBadgeRotation, "field 'sBadgeRotation'", DiscreteSeekBar.class);
        target.sBadgeSize = Utils.findRequiredViewAsType(source, R.id.sBadgeSize, "field 'sBadgeSize'", DiscreteSeekBar.class);

        // The color is read once at bind time from the inflated view's context, not on each use.
        Context context = source.getContext();
        target.mPrimaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        FragmentLogo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the view tree be released while the fragment object
        // lives on; any fragment code that reads them afterwards, such as the EventBus handlers,
        // would meet null. mPrimaryColor is an int and keeps its value.
        target.mTop = null;
        target.mBottom = null;
        target.mLeft = null;
        target.mRight = null;
        target.mTopBadge = null;
        target.mBottomBadge = null;
        target.mLeftBadge = null;
        target.mRightBadge = null;
        target.mSelectColor = null;
        target.mIconColor = null;
        target.sIconRotation = null;
        target.sIconSize = null;
        target.mSelectIcon = null;
        target.mIcon = null;
        target.mEnableIcon = null;
        target.mContentIcon = null;
        target.mContentBadge = null;
        target.mEnableBadge = null;
        target.mSelectBadgeColor = null;
        target.mSelectBadge = null;
        target.mBadge = null;
        target.mBadgeColor = null;
        target.sBadgeRotation = null;
        target.sBadgeSize = null;

        // Each listener captures target, so removing it stops these views from keeping the
        // fragment alive and from calling onSelectIcon after unbinding.
        topView.setOnClickListener(null);
        topView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        topBadgeView.setOnClickListener(null);
        topBadgeView = null;
        bottomBadgeView.setOnClickListener(null);
        bottomBadgeView = null;
        leftBadgeView.setOnClickListener(null);
        leftBadgeView = null;
        rightBadgeView.setOnClickListener(null);
        rightBadgeView = null;
        selectColorView.setOnClickListener(null);
        selectColorView = null;
        selectIconView.setOnClickListener(null);
        selectIconView = null;
        selectBadgeColorView.setOnClickListener(null);
        selectBadgeColorView = null;
        selectBadgeView.setOnClickListener(null);
        selectBadgeView = null;
    }
}
