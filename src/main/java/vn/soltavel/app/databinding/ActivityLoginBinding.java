/*
 * Holds direct, typed references to the child views of the login screen layout, so callers read
 * fields instead of repeating id lookups. Both inflate overloads end in bind, which resolves every
 * required child below the root by id and builds the binding through the private constructor only
 * after all of them are found. Any absent id aborts with a NullPointerException carrying that id's
 * resource name, so a returned binding never has a null field. Every field is final and set once,
 * so a binding stays tied to the one view tree it was built from.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.LinkTextView;

public final class ActivityLoginBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; unlike the child fields it is private
   * and reached only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final Space anchorLoginButtonsEnd;

  public final Space anchorLoginButtonsStart;

  public final Barrier barrierLoginButtonsEnd;

  public final Barrier barrierLoginButtonsStart;

  /**
   * Typed as plain View, so any view under this id is accepted; the narrower fields instead make
   * bind throw ClassCastException when the view found under their id is of another class.
   */
  public final View btnLoginFacebook;

  public final View btnLoginGoogle;

  public final ImageView btnLoginZalo;

  public final ImageView btnLoginZaloDummy;

  /**
   * Found by id below the root, so it is a nested ConstraintLayout and never the same object as
   * rootView.
   */
  public final ConstraintLayout constraintLayout;

  public final Group groupDummyButtons;

  public final ImageView ivLoginFacebookIcon;

  public final ImageView ivLoginFacebookIconDummy;

  public final ImageView ivLoginGoogleIcon;

  public final ImageView ivLoginGoogleIconDummy;

  public final CustomFontTextView loginMethodLabel;

  public final Space loginMethodsAnchor;

  public final Space logoAnchor;

  public final Space middleAnchor;

  public final LinkTextView policy;

  public final View switchVariantButton;

  public final TextView tvLoginFacebookLabel;

  public final TextView tvLoginFacebookLabelDummy;

  public final TextView tvLoginGoogleLabel;

  public final TextView tvLoginGoogleLabelDummy;

  /**
   * Private, so bind is the only caller, and it passes each argument only after checking it is
   * non-null.
   */
  private ActivityLoginBinding(ConstraintLayout rootView, Space anchorLoginButtonsEnd,
      Space anchorLoginButtonsStart, Barrier barrierLoginButtonsEnd,
      Barrier barrierLoginButtonsStart, View btnLoginFacebook, View btnLoginGoogle,
      ImageView btnLoginZalo, ImageView btnLoginZaloDummy, ConstraintLayout constraintLayout,
      Group groupDummyButtons, ImageView ivLoginFacebookIcon, ImageView ivLoginFacebookIconDummy,
      ImageView ivLoginGoogleIcon, ImageView ivLoginGoogleIconDummy,
      CustomFontTextView loginMethodLabel, Space loginMethodsAnchor, Space logoAnchor,
      Space middleAnchor, LinkTextView policy, View switchVariantButton,
      TextView tvLoginFacebookLabel, TextView tvLoginFacebookLabelDummy,
      TextView tvLoginGoogleLabel, TextView tvLoginGoogleLabelDummy) {
    this.rootView = rootView;
    this.anchorLoginButtonsEnd = anchorLoginButtonsEnd;
    this.anchorLoginButtonsStart = anchorLoginButtonsStart;
    this.barrierLoginButtonsEnd = barrierLoginButtonsEnd;
    this.barrierLoginButtonsStart = barrierLoginButtonsStart;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginZalo = btnLoginZalo;
    this.btnLoginZaloDummy = btnLoginZaloDummy;
    this.constraintLayout = constraintLayout;
    this.groupDummyButtons = groupDummyButtons;
    this.ivLoginFacebookIcon = ivLoginFacebookIcon;
    this.ivLoginFacebookIconDummy = ivLoginFacebookIconDummy;
    this.ivLoginGoogleIcon = ivLoginGoogleIcon;
    this.ivLoginGoogleIconDummy = ivLoginGoogleIconDummy;
    this.loginMethodLabel = loginMethodLabel;
    this.loginMethodsAnchor = loginMethodsAnchor;
    this.logoAnchor = logoAnchor;
    this.middleAnchor = middleAnchor;
    this.policy = policy;
    this.switchVariantButton = switchVariantButton;
    this.tvLoginFacebookLabel = tvLoginFacebookLabel;
    this.tvLoginFacebookLabelDummy = tvLoginFacebookLabelDummy;
    this.tvLoginGoogleLabel = tvLoginGoogleLabel;
    this.tvLoginGoogleLabelDummy = tvLoginGoogleLabelDummy;
  }

  /**
   * Returns the same object bind received, so the fields and this root always describe one view
   * tree.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root gets no layout params generated from a container.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced at
   * addView; with false, a null parent is accepted.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and
    // LayoutInflater returns the layout's own root instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the new view stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all required ids; the root itself must also be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after every lookup has
   * passed.
   */
  public static ActivityLoginBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out with id still holding the id that failed; the block cannot
    // finish normally because it ends in return. The label and the String declared after it share
    // a name, which Java allows since labels have their own namespace.
    missingId: {
      // Lookups follow the alphabetical order of field names, so if both logo_anchor and policy
      // are absent only logo_anchor is reported, and policy surfaces on the next attempt.
      id = R.id.anchor_login_buttons_end;
      // findChildViewById searches only below rootView, so an id set on the root itself does not
      // count as found.
      Space anchorLoginButtonsEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorLoginButtonsEnd == null) {
        break missingId;
      }

      id = R.id.anchor_login_buttons_start;
      Space anchorLoginButtonsStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorLoginButtonsStart == null) {
        break missingId;
      }

      id = R.id.barrier_login_buttons_end;
      Barrier barrierLoginButtonsEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierLoginButtonsEnd == null) {
        break missingId;
      }

      id = R.id.barrier_login_buttons_start;
      Barrier barrierLoginButtonsStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierLoginButtonsStart == null) {
        break missingId;
      }

      id = R.id.btn_login_facebook;
      View btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login_google;
      View btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login_zalo;
      ImageView btnLoginZalo = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginZalo == null) {
        break missingId;
      }

      id = R.id.btn_login_zalo_dummy;
      ImageView btnLoginZaloDummy = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginZaloDummy == null) {
        break missingId;
      }

      // Looked up below the root, so the layout needs a second, inner ConstraintLayout with this
      // id.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.group_dummy_buttons;
      Group groupDummyButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupDummyButtons == null) {
        break missingId;
      }

      id = R.id.iv_login_facebook_icon;
      ImageView ivLoginFacebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFacebookIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_facebook_icon_dummy;
      ImageView ivLoginFacebookIconDummy =
          ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFacebookIconDummy == null) {
        break missingId;
      }

      id = R.id.iv_login_google_icon;
      ImageView ivLoginGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogleIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_google_icon_dummy;
      ImageView ivLoginGoogleIconDummy = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogleIconDummy == null) {
        break missingId;
      }

      id = R.id.login_method_label;
      CustomFontTextView loginMethodLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (loginMethodLabel == null) {
        break missingId;
      }

      id = R.id.login_methods_anchor;
      Space loginMethodsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodsAnchor == null) {
        break missingId;
      }

      id = R.id.logo_anchor;
      Space logoAnchor = ViewBindings.findChildViewById(rootView, id);
      if (logoAnchor == null) {
        break missingId;
      }

      id = R.id.middle_anchor;
      Space middleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (middleAnchor == null) {
        break missingId;
      }

      id = R.id.policy;
      LinkTextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.switch_variant_button;
      View switchVariantButton = ViewBindings.findChildViewById(rootView, id);
      if (switchVariantButton == null) {
        break missingId;
      }

      id = R.id.tv_login_facebook_label;
      TextView tvLoginFacebookLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFacebookLabel == null) {
        break missingId;
      }

      id = R.id.tv_login_facebook_label_dummy;
      TextView tvLoginFacebookLabelDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFacebookLabelDummy == null) {
        break missingId;
      }

      id = R.id.tv_login_google_label;
      TextView tvLoginGoogleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogleLabel == null) {
        break missingId;
      }

      id = R.id.tv_login_google_label_dummy;
      TextView tvLoginGoogleLabelDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogleLabelDummy == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root cast comes last.
      return new ActivityLoginBinding((ConstraintLayout) rootView, anchorLoginButtonsEnd,
          anchorLoginButtonsStart, barrierLoginButtonsEnd, barrierLoginButtonsStart,
          btnLoginFacebook, btnLoginGoogle, btnLoginZalo, btnLoginZaloDummy, constraintLayout,
          groupDummyButtons, ivLoginFacebookIcon, ivLoginFacebookIconDummy, ivLoginGoogleIcon,
          ivLoginGoogleIconDummy, loginMethodLabel, loginMethodsAnchor, logoAnchor, middleAnchor,
          policy, switchVariantButton, tvLoginFacebookLabel, tvLoginFacebookLabelDummy,
          tvLoginGoogleLabel, tvLoginGoogleLabelDummy);
    }
    // Reached only through a break. The name has the form package:id/entry, for example
    // vn.soltavel.app:id/policy.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves id through the root's Resources and throws
    // Resources.NotFoundException instead if the id is unknown there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
