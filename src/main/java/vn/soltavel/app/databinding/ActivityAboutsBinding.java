/*
 * Holds typed references to the about screen's back icon, title text and toolbar from
 * R.layout.activity_abouts. inflate creates the tree and hands it to bind, which checks back,
 * title and toolbar in that order. It throws with the name of the first absent id, so a returned
 * binding never has a null field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityAboutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAboutsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply the root's layout params; the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_abouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back;
      // If back is missing, id still equals R.id.back when the block is left, so the message names
      // back.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new ActivityAboutsBinding((LinearLayout) rootView, back, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
