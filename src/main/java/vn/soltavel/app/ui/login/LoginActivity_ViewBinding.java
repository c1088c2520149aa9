/*
 * Binds LoginActivity's views. The policy text view is looked up and must exist, and three buttons
 * get debounced click listeners that call the activity's handlers. unbind reverses all of it and
 * works only once.
 */
package vn.soltavel.app.ui.login;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.LinkTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View facebookLoginButton;

  private View googleLoginButton;

  private View switchVariantButton;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the view is missing; the description string names the member
    // in that error.
    target.mPolicyTextView = Utils.findRequiredViewAsType(source, R.id.policy, "field 'mPolicyTextView'", LinkTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_facebook, "method 'onFacebookLoginClick'");
    facebookLoginButton = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts only one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_google, "method 'onGoogleLoginClick'");
    googleLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_variant_button, "method 'onSwitchVariantClicked'");
    switchVariantButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchVariantClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run; calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPolicyTextView = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    facebookLoginButton.setOnClickListener(null);
    facebookLoginButton = null;
    googleLoginButton.setOnClickListener(null);
    googleLoginButton = null;
    switchVariantButton.setOnClickListener(null);
    switchVariantButton = null;
  }
}
