/*
 * Gives typed access to the popup_policy_acceptance resource: a ConstraintLayout root holding two
 * text views, an image view and a WebView. inflate builds the tree, attaches it only on request
 * and binds the new root. bind looks up the four children in order and throws naming the first
 * missing ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class PopupPolicyAcceptanceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final WebView content;

  @NonNull
  public final TextView title;

  private PopupPolicyAcceptanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeBtn, @NonNull ImageView closeBtn, @NonNull WebView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.closeBtn = closeBtn;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPolicyAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the popup detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPolicyAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. attachToParent true adds the root below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_policy_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPolicyAcceptanceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.agree_btn;
      TextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new PopupPolicyAcceptanceBinding((ConstraintLayout) rootView, agreeBtn, closeBtn,
          content, title);
    }
    // Example: if only title is missing, agree_btn, close_btn and content pass and the message
    // ends with ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
