/*
 * Gives typed access to the views of the pk_invitation_received_dialog_layout resource, whose root
 * is a CardView. Each inflate builds the tree from that resource and hands its root to bind. bind
 * finds six required children by ID in order and throws a NullPointerException naming the first
 * one absent. getRoot returns the card itself.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class PkInvitationReceivedDialogLayoutBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView pkAccept;

  @NonNull
  public final CircleImageView pkAvatar;

  @NonNull
  public final TextView pkDecline;

  @NonNull
  public final TextView pkDoNotDisturb;

  @NonNull
  public final TextView pkTitle;

  private PkInvitationReceivedDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull View dummyView, @NonNull TextView pkAccept, @NonNull CircleImageView pkAvatar,
      @NonNull TextView pkDecline, @NonNull TextView pkDoNotDisturb, @NonNull TextView pkTitle) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.pkAccept = pkAccept;
    this.pkAvatar = pkAvatar;
    this.pkDecline = pkDecline;
    this.pkDoNotDisturb = pkDoNotDisturb;
    this.pkTitle = pkTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PkInvitationReceivedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent, so it gets no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkInvitationReceivedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the layout parameters.
    // attachToParent true requires a non-null parent, since the root is then added with
    // parent.addView.
    View root = inflater.inflate(R.layout.pk_invitation_received_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkInvitationReceivedDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the message names the
      // earliest one in this sequence, starting with dummy_view.
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.pk_accept;
      TextView pkAccept = ViewBindings.findChildViewById(rootView, id);
      if (pkAccept == null) {
        break missingId;
      }

      id = R.id.pk_avatar;
      CircleImageView pkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pkAvatar == null) {
        break missingId;
      }

      id = R.id.pk_decline;
      TextView pkDecline = ViewBindings.findChildViewById(rootView, id);
      if (pkDecline == null) {
        break missingId;
      }

      id = R.id.pk_do_not_disturb;
      TextView pkDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (pkDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.pk_title;
      TextView pkTitle = ViewBindings.findChildViewById(rootView, id);
      if (pkTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all six children were found. A root of another
      // type throws ClassCastException here.
      return new PkInvitationReceivedDialogLayoutBinding((CardView) rootView, dummyView, pkAccept,
          pkAvatar, pkDecline, pkDoNotDisturb, pkTitle);
    }
    // Example message: "Missing required view with ID: vn.soltavel.app:id/pk_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
