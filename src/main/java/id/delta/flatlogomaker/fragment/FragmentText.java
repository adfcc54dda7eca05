/*
 * Edits the logo's text layer. Saved text, size, color, visibility and font name are read from the
 * preference stores into the bound views in onActivityCreated. Each user change is then forwarded
 * to the hosting activity through the TextEditListener presenter. Views are bound in onCreateView
 * and the presenter is set in onAttach, and the listeners attached in onActivityCreated rely on
 * both. Size is saved on every progress change, but text is saved only on the Done action. Color
 * and font picks come back as EventBus events that repaint the swatch and the font label.
 */
package id.delta.flatlogomaker.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.holder.ColorEvent;
import id.delta.flatlogomaker.holder.FontEvent;
import id.delta.flatlogomaker.activities.MainActivity;
import id.delta.flatlogomaker.listeners.TextEditListener;
import id.delta.flatlogomaker.prefs.BooleanPrefs;
import id.delta.flatlogomaker.prefs.IntPrefs;
import id.delta.flatlogomaker.prefs.StringPrefs;
import id.delta.flatlogomaker.view.CircleColorDrawable;
import id.delta.flatlogomaker.view.RepeatingLongClickListener;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentText extends Fragment implements
    DiscreteSeekBar.OnProgressChangeListener {
  @BindView(R.id.sTextRotation) DiscreteSeekBar sTextRotation;
  @BindView(R.id.sTextSize) DiscreteSeekBar sTextSize;
  @BindView(R.id.mTextColor) View mTextColor;
  @BindView(R.id.mInputText) EditText mInputText;
  @BindView(R.id.mEnableText) SwitchCompat mEnableText;
  @BindView(R.id.mContentText) LinearLayout mContentText;
  @BindView(R.id.mTypeFace) TextView mTypeFace;
  @BindView(R.id.mSelectTypeface) LinearLayout mSelectTypeface;
  @BindView(R.id.mSelectColor) LinearLayout mSelectColor;
  @BindView(R.id.mTop) FloatingActionButton mTop;
  @BindView(R.id.mBottom) FloatingActionButton mBottom;
  @BindView(R.id.mLeft) FloatingActionButton mLeft;
  @BindView(R.id.mRight) FloatingActionButton mRight;
  @BindColor(R.color.colorPrimary) int mPrimaryColor;
  public static int selectedId = -1;
  private CircleColorDrawable colorDrawable;
  /**
   * Hosting activity, cast in onAttach. Every move, text, size, rotation and visibility change
   * goes through it.
   */
  TextEditListener presenter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_text, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * If the host does not implement TextEditListener, the cast fails and is rethrown with a message
   * naming the activity.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      presenter = (TextEditListener) activity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement TextEditListener");
    }
  }

  @Override public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

  }

  /**
   * This fragment listens on both seek bars, so the bar's view id picks the action. Rotation is
   * only forwarded and is not stored, while size is forwarded and also written to IntPrefs.
   * fromUser is not checked, so a programmatic setProgress made after the listener is attached
   * also reaches the presenter.
   */
  @Override public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    switch (seekBar.getId()) {
      case R.id.sTextRotation:
        presenter.setTextRotation(value);
        break;
      case R.id.sTextSize:
        presenter.setTextSize(value);
        IntPrefs.setTextSize(value);
        break;
    }
  }

  @Override public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    colorDrawable = new CircleColorDrawable(IntPrefs.getTextColor());
    mTextColor.setBackgroundDrawable(colorDrawable);

    // The rotation bar is not restored from preferences and starts at its layout value.
    sTextRotation.setOnProgressChangeListener(this);
    // Progress is restored before the listener is attached, so loading the stored size neither
    // calls setTextSize nor rewrites the preference.
    sTextSize.setProgress(IntPrefs.getTextSize());
    sTextSize.setOnProgressChangeListener(this);
    // The switch is restored before its listener exists, so loading the state does not call
    // presenter.setTextHidden.
    mEnableText.setChecked(BooleanPrefs.isTextEnabled());
    // Visibility is set directly here because the switch listener that would normally do it is not
    // attached yet.
    mContentText.setVisibility(
        BooleanPrefs.isTextEnabled() ? View.VISIBLE : View.GONE);
    mEnableText.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A checked switch sends setTextHidden(false) to the presenter while showing
            // mContentText. An unchecked switch does the reverse.
            if (isChecked) {
              presenter.setTextHidden(false);
              mContentText.setVisibility(View.VISIBLE);
            } else {
              presenter.setTextHidden(true);
              mContentText.setVisibility(View.GONE);
            }
          }
        });

    // the input text & attach listeners
    mInputText.setText(StringPrefs.getTextLogo());
    // The saved text is set before this watcher is added, so restoring it does not call
    // setLogoText. After that, every edit is sent to the presenter, and any exception it throws is
    // printed and swallowed so typing is not interrupted.
    mInputText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            try {
                presenter.setLogoText(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    });

    // Typed text reaches the presenter on every change but is saved only when the IME reports
    // Done. Returning false leaves the action unconsumed so the default Done handling still runs.
    mInputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if(actionId == EditorInfo.IME_ACTION_DONE){
                StringPrefs.setTextLogo(mInputText.getText().toString());
            }
            return false;
        }
    });

    //attach listeners to views
    mTop.setOnLongClickListener(new RepeatingLongClickListener() {
        // A held button repeats the move through onRepeat. A single tap moves one step through
        // onSelectIcon.
        @Override
        public void onRepeat(View v) {
            presenter.moveTextUp();
        }
    });

    mBottom.setOnLongClickListener(new RepeatingLongClickListener() {
        @Override public void onRepeat(View v) {
            presenter.moveTextDown();
        }
    });

    mLeft.setOnLongClickListener(new RepeatingLongClickListener() {
        @Override public void onRepeat(View v) {
            presenter.moveTextLeft();
        }
    });

    mRight.setOnLongClickListener(new RepeatingLongClickListener() {
        @Override public void onRepeat(View v) {
            presenter.moveTextRight();
        }
    });

    // update font preview
    mTypeFace.setText(StringPrefs.getFontFileName());
  }

  /**
   * Delivered only while registered, between onResume() and onPause()/onDestroy(). A null event is ignored.
   */
  @Subscribe public void onColorEvent(ColorEvent event) {
    if (event != null) {
        // A new swatch is made per event. The colorDrawable field set in onActivityCreated keeps
        // its first color.
        mTextColor.setBackgroundDrawable(new CircleColorDrawable(event.getColor()));
    }
  }

    /**
     * The label shows the event's font name, while startup shows the stored font file name.
     */
    @Subscribe public void onFontEvent(FontEvent event) {
        if (event != null) {
            mTypeFace.setText(event.getFontName());
        }
    }

    /**
     * Click targets are wired by the binding class with the ids listed here. The color case casts
     * the host to MainActivity, so it fails with any other activity. It preselects the stored
     * color, and this fragment changes its swatch only when a ColorEvent arrives.
     */
    @OnClick ({
    R.id.mSelectTypeface, R.id.mSelectColor, R.id.mTop, R.id.mBottom, R.id.mLeft, R.id.mRight
  }) public void onSelectIcon(View view) {
    switch (view.getId()) {
      case R.id.mSelectTypeface:
          presenter.selectFont();
          break;
      case R.id.mSelectColor:
          new ColorChooserDialog.Builder((MainActivity)getActivity(), R.string.title_dialog_textcolor)
                  .titleSub(R.string.title_dialog_textcolor)
                  .preselect(IntPrefs.getTextColor()).show();
        break;
      case R.id.mTop:
        presenter.moveTextUp();
        break;
      case R.id.mBottom:
        presenter.moveTextDown();
          break;
      case R.id.mLeft:
          presenter.moveTextLeft();
          break;
      case R.id.mRight:
          presenter.moveTextRight();
          break;
        default:
            break;
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Registration here is paired with unregistering in onPause(), so events are only handled while this
    // state lasts.
    EventBus.getDefault().register(this);
  }

  @Override public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onDestroy() {
    // onPause normally unregisters first. This call is made before super.onDestroy.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
