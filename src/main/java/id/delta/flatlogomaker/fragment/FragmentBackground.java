/*
 * Background panel of the logo editor. Four corner seek bars and a shadow-angle bar save their
 * values through IntPrefs and push them to the host activity through ColorAdjustListener. Two
 * swatches open a color chooser for the background and shadow colors. onAttach stores the activity
 * as presenter, so the activity must implement ColorAdjustListener before any bar reports
 * progress. onActivityCreated restores saved values by calling setProgress after registering this
 * fragment as listener, so restores take the same onProgressChanged path as user drags. Swatches
 * are redrawn from BackgroundColorEvent and SdColorEvent on the default EventBus, which this
 * fragment receives only between onStart and onStop.
 */
package id.delta.flatlogomaker.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.activities.MainActivity;
import id.delta.flatlogomaker.holder.BackgroundColorEvent;
import id.delta.flatlogomaker.holder.SdColorEvent;
import id.delta.flatlogomaker.listeners.ColorAdjustListener;
import id.delta.flatlogomaker.prefs.IntPrefs;
import id.delta.flatlogomaker.view.CircleColorDrawable;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentBackground extends Fragment implements DiscreteSeekBar.OnProgressChangeListener{

    @BindView(R.id.sTopRight)
    DiscreteSeekBar sTR;

    @BindView(R.id.sTopleft)
    DiscreteSeekBar sTL;

    @BindView(R.id.sBottomRight)
    DiscreteSeekBar sBR;

    @BindView(R.id.sBottomLeft)
    DiscreteSeekBar sBL;

    @BindView(R.id.sShadowAngle)
    DiscreteSeekBar sShadowAngle;

    @BindView(R.id.mBgColor)
    View mBgColor;

    @BindView(R.id.mShadowColor)
    View mShadowColor;

    /**
     * Fallback colors that IntPrefs returns for background and shadow when no color is stored.
     * They are public, static and non-final, so a write here changes the default for later reads.
     */
    public static int defaultBackgroundColor = -16537100;
    public static int defaultShadowColor = -16540699;

    /**
     * The attached activity, set in onAttach; every progress change calls it.
     */
    ColorAdjustListener presenter;

    /**
     * Copies of the corner bars, so setCornerRadii always receives all four values, not only the
     * one that moved.
     */
    int topRight;
    int bottomRight;
    int topLeft;
    int bottomLeft;

    /**
     * Swatch drawables built from the stored colors in onActivityCreated; the event handlers set
     * fresh drawables instead of reusing these.
     */
    private CircleColorDrawable backgroundDrawable;
    private CircleColorDrawable shadowDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bg, container, false);
        // Fills the @BindView fields, which stay null until now, so code touching them must run
        // after onCreateView, as onActivityCreated does.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rethrows a failed cast with a message naming the activity that lacks
        // ColorAdjustListener.
        try {
            presenter = (ColorAdjustListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ColorAdjustListener");
        }
    }

    /**
     * Touch start and stop need no handling, since each value is applied as it changes.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        switch (seekBar.getId()){
            case R.id.sBottomLeft:
                bottomLeft=value;
                IntPrefs.setBottomLeft(value);
                break;
            case R.id.sBottomRight:
                bottomRight=value;
                IntPrefs.setBottomRight(value);
                break;
            // The angle bar's value goes to setAngle and leaves the corner fields unchanged.
            case R.id.sShadowAngle:
                presenter.setAngle(value);
                IntPrefs.setShadowAngle(value);
                break;
            case R.id.sTopRight:
                topRight=value;
                IntPrefs.setTopRight(value);
                break;
            case R.id.sTopleft:
                topLeft=value;
                IntPrefs.setTopLeft(value);
                break;
        }

        // Runs for every bar, the angle bar included, so an angle change also resends the current
        // corners.
        presenter.setCornerRadii(topLeft,topRight,bottomRight,bottomLeft);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Swatches start from the stored colors, falling back to the defaults above.
        backgroundDrawable = new CircleColorDrawable(IntPrefs.getBackgroundColor());
        mBgColor.setBackgroundDrawable(backgroundDrawable);

        mBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast makes MainActivity a required host; preselect highlights the stored
                // color in the chooser.
                new ColorChooserDialog.Builder((MainActivity) getActivity(), R.string.title_dialog_bgcolor)
                        .titleSub(R.string.title_dialog_bgcolor)
                        .preselect(IntPrefs.getBackgroundColor())
                        .show();
            }
        });

        shadowDrawable = new CircleColorDrawable(IntPrefs.getShadowColor());
        mShadowColor.setBackgroundDrawable(shadowDrawable);

        mShadowColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow for the shadow color, with its own title and stored color.
                new ColorChooserDialog.Builder((MainActivity) getActivity(), R.string.title_dialog_sdcolor)
                        .titleSub(R.string.title_dialog_sdcolor)
                        .preselect(IntPrefs.getShadowColor())
                        .show();
            }
        });

        // Each listener is set before its setProgress so the restore fills the matching field.
        // Bars not yet restored still pass 0 to setCornerRadii.
        sTR.setOnProgressChangeListener(this);
        sTR.setProgress(IntPrefs.getTopRight());
        sTL.setOnProgressChangeListener(this);
        sTL.setProgress(IntPrefs.getTopLeft());
        sBR.setOnProgressChangeListener(this);
        sBR.setProgress(IntPrefs.getBottomRight());
        sBL.setOnProgressChangeListener(this);
        sBL.setProgress(IntPrefs.getBottomLeft());

        sShadowAngle.setOnProgressChangeListener(this);
        sShadowAngle.setProgress(IntPrefs.getShadowAngle());
    }

    @Subscribe
    public void onColorEvent(BackgroundColorEvent event) {
        // Null events are ignored; each event builds a new drawable, so backgroundDrawable is no
        // longer shown after the first event.
        if (event != null) mBgColor.setBackgroundDrawable(new CircleColorDrawable(event.getColor()));
    }

    @Subscribe
    public void onShadowEvent(SdColorEvent event) {
        if (event != null) mShadowColor.setBackgroundDrawable(new CircleColorDrawable(event.getColor()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop; events posted while stopped are not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
