/*
 * Binds pk_battle_response_dialog_layout and exposes three text views with the ids
 * pkBattleResponseAccept, pkBattleResponseDecline and pkBattleResponsePolicy, under a
 * ConstraintLayout root. Both inflate overloads create the view and pass it to bind. bind
 * constructs the binding only once all three children are found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PkBattleResponseDialogLayoutBinding {
  /**
   * Returned by getRoot; bind stores the root here after casting it to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CustomFontTextView pkBattleResponseAccept;

  public final CustomFontTextView pkBattleResponseDecline;

  public final CustomFontTextView pkBattleResponsePolicy;

  private PkBattleResponseDialogLayoutBinding(ConstraintLayout rootView,
      CustomFontTextView pkBattleResponseAccept,
      CustomFontTextView pkBattleResponseDecline,
      CustomFontTextView pkBattleResponsePolicy) {
    this.rootView = rootView;
    this.pkBattleResponseAccept = pkBattleResponseAccept;
    this.pkBattleResponseDecline = pkBattleResponseDecline;
    this.pkBattleResponsePolicy = pkBattleResponsePolicy;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PkBattleResponseDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PkBattleResponseDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent contributes layout params and receives the view only through
    // the addView below.
    View root = inflater.inflate(R.layout.pk_battle_response_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PkBattleResponseDialogLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The three views are checked in this order, so if more than one is missing, the error names
      // the accept view first.
      id = R.id.pkBattleResponseAccept;
      CustomFontTextView pkBattleResponseAccept = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleResponseAccept == null) {
        break missingId;
      }

      id = R.id.pkBattleResponseDecline;
      CustomFontTextView pkBattleResponseDecline = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleResponseDecline == null) {
        break missingId;
      }

      id = R.id.pkBattleResponsePolicy;
      CustomFontTextView pkBattleResponsePolicy = ViewBindings.findChildViewById(rootView, id);
      if (pkBattleResponsePolicy == null) {
        break missingId;
      }

      // The constructor runs only when no lookup broke out, so none of the three fields is ever
      // null.
      return new PkBattleResponseDialogLayoutBinding((ConstraintLayout) rootView,
          pkBattleResponseAccept, pkBattleResponseDecline, pkBattleResponsePolicy);
    }
    // id still holds the failed lookup, e.g. pkBattleResponsePolicy if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
