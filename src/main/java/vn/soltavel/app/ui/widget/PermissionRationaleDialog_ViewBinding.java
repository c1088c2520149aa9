/*
 * Binds PermissionRationaleDialog's title, list and allow-button fields to views in its layout,
 * and routes clicks on the allow and deny buttons to onAllowClick and onDenyClick. unbind reverses
 * all of this and can succeed only once.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionRationaleDialog_ViewBinding implements Unbinder {
  private PermissionRationaleDialog target;

  private View allowButtonView;

  private View denyButtonView;

  public PermissionRationaleDialog_ViewBinding(PermissionRationaleDialog target, View source) {
    this.target = target;

    View view;
    // A required view that is absent or of the wrong type makes the lookup fail, with the field
    // name in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mRationaleMessageList = Utils.findRequiredViewAsType(source, R.id.rationale_message_list, "field 'mRationaleMessageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.allow_button, "field 'mAllowButton' and method 'onAllowClick'");
    target.mAllowButton = Utils.castView(view, R.id.allow_button, "field 'mAllowButton'", TextView.class);
    allowButtonView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in before it re-enables, so
    // one tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllowClick();
      }
    });
    // The deny button is only wired to its handler; no field keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.deny_button, "method 'onDenyClick'");
    denyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionRationaleDialog target = this.target;
    // A second call finds target already null and throws, because the bindings were cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRationaleMessageList = null;
    target.mAllowButton = null;

    // Detaching the listeners releases the anonymous classes that hold the target.
    allowButtonView.setOnClickListener(null);
    allowButtonView = null;
    denyButtonView.setOnClickListener(null);
    denyButtonView = null;
  }
}
