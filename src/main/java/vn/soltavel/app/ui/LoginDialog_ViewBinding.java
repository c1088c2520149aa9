/*
 * Wires the login layout's four clickable views to LoginDialog's handlers with ButterKnife's
 * debouncing click listeners, and undoes that wiring on unbind. Each view is looked up by id with
 * findRequiredView, whose description string names the target method. The views are kept in fields
 * so unbind can clear their listeners and references.
 */
package vn.soltavel.app.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.LinkTextView;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View policyView;

  private View closeButton;

  private View facebookButton;

  private View googleButton;

  public LoginDialog_ViewBinding(LoginDialog target) {
    // Binds against the window's decor view, so the content view must already be set; LoginDialog
    // calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_dialog_policy, "method 'onPolicyClicked'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a LinkTextView before passing it to
        // onPolicyClicked.
        target.onPolicyClicked(Utils.castParam(p0, "doClick", 0, "onPolicyClicked", 0, LinkTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dialog_close_btn, "method 'onCloseClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dialog_facebook, "method 'onLoginFacebook'");
    facebookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dialog_google, "method 'onLoginGoogle'");
    googleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginGoogle();
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; a second call throws. Clearing the listeners and fields drops
    // every reference to the activity and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    policyView.setOnClickListener(null);
    policyView = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    facebookButton.setOnClickListener(null);
    facebookButton = null;
    googleButton.setOnClickListener(null);
    googleButton = null;
  }
}
