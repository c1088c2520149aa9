package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

/**
 * Binds EmptyDataLayout's three view fields by id within a source view and clears them on unbind.
 * Each lookup requires a view of the stated type; a missing or mismatched view throws with the
 * quoted field name. unbind may run only once, because a second call finds target already null and
 * throws.
 */
public class EmptyDataLayout_ViewBinding implements Unbinder {
  private EmptyDataLayout target;

  public EmptyDataLayout_ViewBinding(EmptyDataLayout target) {
    this(target, target);
  }

  public EmptyDataLayout_ViewBinding(EmptyDataLayout target, View source) {
    this.target = target;

    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", CustomFontTextView.class);
    target.mEmptyActionButton = Utils.findRequiredViewAsType(source, R.id.empty_action_button, "field 'mEmptyActionButton'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyDataLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyIcon = null;
    target.mEmptyText = null;
    target.mEmptyActionButton = null;
  }
}
