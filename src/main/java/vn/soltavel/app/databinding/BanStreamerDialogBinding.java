/*
 * Binds the dialog for banning a streamer: a FrameLayout with a close icon, a submit button,
 * spinners for rule and strategy, and text views for a display name and a user id. Either inflate
 * method builds the tree and hands it to bind, which resolves the six children in a fixed order
 * and returns a binding holding all of them. The first child not found stops the search with a
 * NullPointerException naming its id, so a layout missing several views reports only the earliest
 * in that order.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class BanStreamerDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView btnSubmit;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatSpinner ruleSpinner;

  @NonNull
  public final AppCompatSpinner strategySpinner;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView userId;

  private BanStreamerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView btnSubmit, @NonNull ImageView imgClose,
      @NonNull AppCompatSpinner ruleSpinner, @NonNull AppCompatSpinner strategySpinner,
      @NonNull CustomFontTextView tvDisplayName, @NonNull CustomFontTextView userId) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgClose = imgClose;
    this.ruleSpinner = ruleSpinner;
    this.strategySpinner = strategySpinner;
    this.tvDisplayName = tvDisplayName;
    this.userId = userId;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanStreamerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanStreamerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the dialog root is attached by hand when requested, so the
    // method always returns that root.
    View root = inflater.inflate(R.layout.ban_streamer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanStreamerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomFontTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rule_spinner;
      // Both spinners share the AppCompatSpinner type, so only their ids keep them apart; swapping
      // the ids in the layout would swap the two fields without any error.
      AppCompatSpinner ruleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ruleSpinner == null) {
        break missingId;
      }

      id = R.id.strategy_spinner;
      AppCompatSpinner strategySpinner = ViewBindings.findChildViewById(rootView, id);
      if (strategySpinner == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.user_id;
      CustomFontTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new BanStreamerDialogBinding((FrameLayout) rootView, btnSubmit, imgClose, ruleSpinner,
          strategySpinner, tvDisplayName, userId);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
