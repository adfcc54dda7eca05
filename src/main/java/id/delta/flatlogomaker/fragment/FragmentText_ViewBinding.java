/*
 * Connects FragmentText's fields to views found by id in the inflated layout. Each required view
 * is looked up in source, cast to the field's type and stored on the target. The six clickable
 * views also get a DebouncingOnClickListener that calls target.onSelectIcon. Those six views are
 * kept in private fields so unbind can detach their listeners after the target's fields are
 * cleared. unbind works once, and a second call throws IllegalStateException.
 */
package id.delta.flatlogomaker.fragment;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.delta.flatlogomaker.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FragmentText_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the already-cleared flag.
   */
  private FragmentText target;

  /**
   * The clickable views are held here as well as on the target, so unbind can still reach them
   * after nulling the target's fields.
   */
  private View viewTop;

  private View viewBottom;

  private View viewLeft;

  private View viewRight;

  private View viewSelectColor;

  private View viewSelectTypeface;

  /**
   * Each lookup fails with an error built from its description string if the id is absent in
   * source. A layout missing any of these ids therefore cannot be bound.
   */
  public FragmentText_ViewBinding(final FragmentText target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTop, "field 'mTop' and method 'onSelectIcon'");
    target.mTop = Utils.castView(view, R.id.mTop, "field 'mTop'", FloatingActionButton.class);
    viewTop = view;
    // Rapid repeated clicks are dropped by the debouncing listener before onSelectIcon is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBottom, "field 'mBottom' and method 'onSelectIcon'");
    target.mBottom = Utils.castView(view, R.id.mBottom, "field 'mBottom'", FloatingActionButton.class);
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLeft, "field 'mLeft' and method 'onSelectIcon'");
    target.mLeft = Utils.castView(view, R.id.mLeft, "field 'mLeft'", FloatingActionButton.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRight, "field 'mRight' and method 'onSelectIcon'");
    target.mRight = Utils.castView(view, R.id.mRight, "field 'mRight'", FloatingActionButton.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectColor, "field 'mSelectColor' and method 'onSelectIcon'");
    target.mSelectColor = Utils.castView(view, R.id.mSelectColor, "field 'mSelectColor'", LinearLayout.class);
    viewSelectColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectIcon(v);
      }
    });
    // mTextColor is a plain View, so it needs no cast. The next fields have no click handler and
    // use the combined lookup-and-cast call.
    target.mTextColor = Utils.findRequiredView(source, R.id.mTextColor, "field 'mTextColor'");
    target.sTextRotation = Utils.findRequiredViewAsType(source, R.id.sTextRotation, "field 'sTextRotation'", DiscreteSeekBar.class);
    target.sTextSize = Utils.findRequiredViewAsType(source, R.id.sTextSize, "field 'sTextSize'", DiscreteSeekBar.class);
    target.mInputText = Utils.findRequiredViewAsType(source, R.id.mInputText, "field 'mInputText'", EditText.class);
    target.mEnableText = Utils.findRequiredViewAsType(source, R.id.mEnableText, "field 'mEnableText'", SwitchCompat.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.mContentText, "field 'mContentText'", LinearLayout.class);
    target.mTypeFace = Utils.findRequiredViewAsType(source, R.id.mTypeFace, "field 'mTypeFace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSelectTypeface, "field 'mSelectTypeface' and method 'onSelectIcon'");
    target.mSelectTypeface = Utils.castView(view, R.id.mSelectTypeface, "field 'mSelectTypeface'", LinearLayout.class);
    viewSelectTypeface = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectIcon(v);
      }
    });
    // The colorPrimary value is read once from the source view's context at bind time.
    Context context = source.getContext();
    target.mPrimaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  /**
   * The target is read and checked before being cleared, which makes a repeated unbind throw
   * instead of failing on null fields.
   */
  @Override
  public void unbind() {
    FragmentText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared. The primitive color field keeps its value.
    target.mTop = null;
    target.mBottom = null;
    target.mLeft = null;
    target.mRight = null;
    target.mSelectColor = null;
    target.mTextColor = null;
    target.sTextRotation = null;
    target.sTextSize = null;
    target.mInputText = null;
    target.mEnableText = null;
    target.mContentText = null;
    target.mTypeFace = null;
    target.mSelectTypeface = null;

    // Listeners are removed through the saved views, because the target's matching fields are
    // already null at this point.
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewSelectColor.setOnClickListener(null);
    viewSelectColor = null;
    viewSelectTypeface.setOnClickListener(null);
    viewSelectTypeface = null;
  }
}
