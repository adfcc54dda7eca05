/*
 * Settings panel for the logo's icon and badge, which turns switches, seek bars, arrow buttons and
 * color pickers into calls on the host activity through the two listener fields it captures in
 * onAttach. onActivityCreated restores every control from IntPrefs and BooleanPrefs before wiring
 * its listener, so restoring does not echo back to the host. Size changes are also written back to
 * IntPrefs, while rotation changes are only forwarded. Color choices come back as IconColorEvent
 * and BadgeColorEvent on EventBus, which repaint the two color swatches. The lifecycle order it
 * relies on is onAttach, then onCreateView (which binds the views), then onActivityCreated.
 */
package id.delta.flatlogomaker.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.activities.MainActivity;
import id.delta.flatlogomaker.holder.BadgeColorEvent;
import id.delta.flatlogomaker.holder.IconColorEvent;
import id.delta.flatlogomaker.listeners.ColorAdjustListener;
import id.delta.flatlogomaker.listeners.ToolListener;
import id.delta.flatlogomaker.prefs.BooleanPrefs;
import id.delta.flatlogomaker.prefs.IntPrefs;
import id.delta.flatlogomaker.util.RecentIcons;
import id.delta.flatlogomaker.view.CircleColorDrawable;
import id.delta.flatlogomaker.view.RepeatingLongClickListener;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentLogo extends Fragment implements DiscreteSeekBar.OnProgressChangeListener {
    public static int NO_SELECTION = -1;
    @BindView(R.id.mTop)
    FloatingActionButton mTop;
    @BindView(R.id.mBottom)
    FloatingActionButton mBottom;
    @BindView(R.id.mLeft)
    FloatingActionButton mLeft;
    @BindView(R.id.mRight)
    FloatingActionButton mRight;
    @BindView(R.id.mTopBadge)
    FloatingActionButton mTopBadge;
    @BindView(R.id.mBottomBadge)
    FloatingActionButton mBottomBadge;
    @BindView(R.id.mLeftBadge)
    FloatingActionButton mLeftBadge;
    @BindView(R.id.mRightBadge)
    FloatingActionButton mRightBadge;
    @BindView(R.id.mSelectColor)
    LinearLayout mSelectColor;
    @BindView(R.id.mIconColor)
    View mIconColor;
    @BindView(R.id.sIconRotation)
    DiscreteSeekBar sIconRotation;
    @BindView(R.id.sIconSize)
    DiscreteSeekBar sIconSize;
    @BindView(R.id.mSelectIcon)
    LinearLayout mSelectIcon;
    @BindView(R.id.mIcon)
    IconicsImageView mIcon;
    @BindView(R.id.mEnableIcon)
    SwitchCompat mEnableIcon;
    @BindView(R.id.mContentIcon)
    LinearLayout mContentIcon;
    @BindView(R.id.mContentBadge)
    LinearLayout mContentBadge;
    @BindView(R.id.mEnableBadge)
    SwitchCompat mEnableBadge;
    @BindView(R.id.mSelectBadgeColor)
    LinearLayout mSelectBadgeColor;
    @BindView(R.id.mSelectBadge)
    LinearLayout mSelectBadge;
    @BindView(R.id.mBadge)
    IconicsImageView mBadge;
    @BindView(R.id.mBadgeColor)
    View mBadgeColor;
    @BindView(R.id.sBadgeRotation)
    DiscreteSeekBar sBadgeRotation;
    @BindView(R.id.sBadgeSize)
    DiscreteSeekBar sBadgeSize;
    /**
     * Resolved by the binding class from the inflated view's context; onResume uses it as the tint
     * of the shown icon.
     */
    @BindColor(R.color.colorPrimary)
    int mPrimaryColor;
    /**
     * Both presenters point at the same host activity, seen through two interfaces. They are
     * assigned in onAttach(Activity), and every control in this fragment calls through them.
     */
    ColorAdjustListener logoPresenter;
    ToolListener badgePresenter;
    /**
     * Built from the saved colors in onActivityCreated and set as the swatch backgrounds; later
     * color events replace each background with a new CircleColorDrawable rather than changing
     * these.
     */
    private CircleColorDrawable iconDrawable;
    private CircleColorDrawable badgeDrawable;

    public FragmentLogo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_logo, container, false);
        // Binding fills every @BindView field and installs the @OnClick routing; onActivityCreated
        // runs after this and dereferences those fields, so they must be bound by then.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both casts run on the same activity, so the host must implement both interfaces; if
            // either cast fails, the rethrown exception names both.
            logoPresenter = (ColorAdjustListener) activity;
            badgePresenter = (ToolListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ColorAdjustListener and ToolListener");
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // One listener serves all four seek bars, so the bar is told apart by its view id; any
        // other id is ignored.
        switch (seekBar.getId()) {
            case R.id.sBadgeRotation:
                badgePresenter.setBadgeRotation(value);
                break;
            case R.id.sBadgeSize:
                badgePresenter.setBadgeSize(value);
                // Only the two sizes are persisted, and onActivityCreated restores them into their
                // bars; the rotation bars are not restored there and their values go only to the
                // host.
                IntPrefs.setBadgeSize(value);
                break;
            case R.id.sIconRotation:
                logoPresenter.setIconRotation(value);
                break;
            case R.id.sIconSize:
                logoPresenter.setIconSize(value);
                IntPrefs.setIconSize(value);
                break;
            default:
                break;

        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each size bar gets its saved progress before its listener is attached, so restoring
        // sIconSize or sBadgeSize does not reach onProgressChanged and neither calls the host nor
        // writes the same value back to IntPrefs.
        iconDrawable = new CircleColorDrawable(IntPrefs.getIconColor());
        mIconColor.setBackgroundDrawable(iconDrawable);
        sIconRotation.setOnProgressChangeListener(this);
        sIconSize.setProgress(IntPrefs.getIconSize());
        sIconSize.setOnProgressChangeListener(this);
        badgeDrawable = new CircleColorDrawable(IntPrefs.getBadgeColor());
        mBadgeColor.setBackgroundDrawable(badgeDrawable);
        sBadgeRotation.setOnProgressChangeListener(this);
        sBadgeSize.setProgress(IntPrefs.getBadgeSize());
        sBadgeSize.setOnProgressChangeListener(this);
        // The switch is set before its listener exists, so restoring it does not call setIconEnabled.
        // The panel visibility must therefore be set by hand here to match.
        mEnableIcon.setChecked(BooleanPrefs.isIconsEnabled());
        if (BooleanPrefs.isIconsEnabled()) {
            mContentIcon.setVisibility(View.VISIBLE);
        }else{
            mContentIcon.setVisibility(View.GONE);
        }
        // The icon switch passes its checked state straight to setIconEnabled and shows the icon
        // controls when on, hides them when off.
        mEnableIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    logoPresenter.setIconEnabled(true);
                    mContentIcon.setVisibility(View.VISIBLE);
                }else{
                    logoPresenter.setIconEnabled(false);
                    mContentIcon.setVisibility(View.GONE);
                }
            }
        });
        mEnableBadge.setChecked(BooleanPrefs.isBadgeEnabled());
        if (BooleanPrefs.isBadgeEnabled()) {
            mContentBadge.setVisibility(View.VISIBLE);
        }else{
            mContentBadge.setVisibility(View.GONE);
        }
        mEnableBadge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mContentBadge.setVisibility(View.VISIBLE);
                    // The badge call is the inverse of the switch: checked gives
                    // setBadgeHidden(false), unchecked gives setBadgeHidden(true).
                    badgePresenter.setBadgeHidden(false);
                }else{
                    mContentBadge.setVisibility(View.GONE);
                    badgePresenter.setBadgeHidden(true);
                }
            }
        });
        // A long press on an icon arrow keeps repeating the move through onRepeat, on top of the
        // single step that a short click gives through onSelectIcon; the badge arrows only have
        // the short-click path.
        mTop.setOnLongClickListener(new RepeatingLongClickListener() {
            @Override
            public void onRepeat(View v) {
                logoPresenter.moveIconUp();
            }
        });
        mBottom.setOnLongClickListener(new RepeatingLongClickListener() {
            @Override
            public void onRepeat(View v) {
                logoPresenter.moveIconDown();
            }
        });
        mLeft.setOnLongClickListener(new RepeatingLongClickListener() {
            @Override
            public void onRepeat(View v) {
                logoPresenter.moveIconLeft();
            }
        });
        mRight.setOnLongClickListener(new RepeatingLongClickListener() {
            @Override
            public void onRepeat(View v) {
                logoPresenter.moveIconRight();
            }
        });

    }

    /**
     * Paints the badge swatch with the event's color; a null event leaves the swatch unchanged.
     */
    @Subscribe
    public void onBadgeEvent(BadgeColorEvent event) {
        if (event != null) {
            mBadgeColor.setBackgroundDrawable(new CircleColorDrawable(event.getColor()));
        }
    }

    /**
     * Paints the icon swatch with the event's color; a null event leaves it unchanged.
     */
    @Subscribe
    public void onColorEvent(IconColorEvent event) {
        if (event != null) {
            mIconColor.setBackgroundDrawable(new CircleColorDrawable(event.getColor()));
        }
    }

    /**
     * One handler for all twelve clickable views, reached through the binding class's click
     * listeners; it picks the action by view id and calls one of the two listener fields.
     */
    @OnClick({R.id.mSelectColor, R.id.mSelectIcon, R.id.mSelectBadgeColor, R.id.mSelectBadge, R.id.mTop, R.id.mBottom, R.id.mLeft, R.id.mRight, R.id.mTopBadge, R.id.mBottomBadge, R.id.mLeftBadge, R.id.mRightBadge})
    public void onSelectIcon(View view) {
        switch (view.getId()) {
            case R.id.mSelectColor:
                // The dialog is built on the host activity cast to MainActivity, so another host
                // type fails here; the picker opens on the saved icon color, and this fragment
                // repaints its swatch only when an IconColorEvent arrives.
                new ColorChooserDialog.Builder((MainActivity) getActivity(), R.string.title_dialog_iconcolor)
                        .titleSub(R.string.title_dialog_iconcolor)
                        .preselect(IntPrefs.getIconColor())
                        .show();
                break;
            case R.id.mSelectIcon:
                logoPresenter.showIconMenu();
                break;
            case R.id.mSelectBadgeColor:
                // Same as the icon color case, but the picker opens on the saved badge color and
                // the swatch follows BadgeColorEvent.
                new ColorChooserDialog.Builder((MainActivity) getActivity(), R.string.title_dialog_badgecolor)
                        .titleSub(R.string.title_dialog_badgecolor)
                        .preselect(IntPrefs.getBadgeColor())
                        .show();
                break;
            case R.id.mSelectBadge:
                badgePresenter.showBadgeMenu();
                break;
            case R.id.mTop:
                logoPresenter.moveIconUp();
                break;
            case R.id.mBottom:
                logoPresenter.moveIconDown();
                break;
            case R.id.mLeft:
                logoPresenter.moveIconLeft();
                break;
            case R.id.mRight:
                logoPresenter.moveIconRight();
                break;
            case R.id.mTopBadge:
                badgePresenter.moveBadgeUp();
                break;
            case R.id.mBottomBadge:
                badgePresenter.moveBadgeDown();
                break;
            case R.id.mLeftBadge:
                badgePresenter.moveBadgeLeft();
                break;
            case R.id.mRightBadge:
                badgePresenter.moveBadgeRight();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When RecentIcons has a last icon, it is rebuilt from its string form and tinted with the
        // primary color on every resume; with none, mIcon keeps what it already shows.
        if (RecentIcons.getLastIcon() != null) {
            IconicsDrawable drawable = new IconicsDrawable(getContext(), RecentIcons.getLastIcon().toString());
            mIcon.setImageDrawable(drawable);
            mIcon.setColorFilter(mPrimaryColor);
        }
        // Registers for color events here, and onPause() unregisters, so events are only received
        // between these two steps.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy(), so the fragment is off the bus before the superclass step
        // runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
