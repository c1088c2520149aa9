/*
 * Connects LoginProfileFragment's two view fields and four click handlers to views found under the
 * given layout root, and undoes that on unbind. Each button gets a DebouncingOnClickListener that
 * calls the matching fragment method. The button views are kept so that unbind can remove their
 * listeners. A missing required view throws during construction, and unbind may run only once.
 */
package vn.soltavel.app.ui.main.profile;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.LinkTextView;

public class LoginProfileFragment_ViewBinding implements Unbinder {
  private LoginProfileFragment target;

  private View searchIconView;

  private View facebookLoginView;

  private View googleLoginView;

  private View switchVariantView;

  public LoginProfileFragment_ViewBinding(final LoginProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field in that error.
    target.mToolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mPolicyTextView = Utils.findRequiredViewAsType(source, R.id.login_profile_policy, "field 'mPolicyTextView'", LinkTextView.class);
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'onSearchIconClicked'");
    searchIconView = view;
    // A debounced listener drops taps that come too close together, so a double tap does not start
    // two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_profile_login_facebook, "method 'onFacebookLoginClick'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_profile_login_google, "method 'onGoogleLoginClick'");
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_variant_button, "method 'onSwitchVariantClick'");
    switchVariantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchVariantClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginProfileFragment target = this.target;
    // A null target marks that unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so it keeps no references to the destroyed views.
    target.mToolBar = null;
    target.mPolicyTextView = null;

    // Listeners are removed so that the fragment is no longer reachable from the old views.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    switchVariantView.setOnClickListener(null);
    switchVariantView = null;
  }
}
