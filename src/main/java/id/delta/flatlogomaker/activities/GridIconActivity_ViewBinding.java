/*
 * ButterKnife binder: the constructor finds toolbar_spinner in source and sets it on the target,
 * and unbind clears that field and the target reference. Calling unbind a second time throws
 * IllegalStateException.
 */
package id.delta.flatlogomaker.activities;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.delta.flatlogomaker.R;

public class GridIconActivity_ViewBinding<T extends GridIconActivity> implements Unbinder {
  protected T target;

  public GridIconActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar_spinner = Utils.findRequiredViewAsType(source, R.id.toolbar_spinner, "field 'toolbar_spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_spinner = null;

    this.target = null;
  }
}
