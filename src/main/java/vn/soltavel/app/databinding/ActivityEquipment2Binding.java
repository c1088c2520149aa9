/*
 * Binds the activity_equipment2 layout: a ConstraintLayout root with a back button, a FrameLayout
 * content area, two text views and a header background view. inflate delegates to bind, which
 * looks up five IDs in order and either returns a fully populated binding or throws, naming the
 * first ID it could not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.soltavel.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityEquipment2Binding {

  /**
   * ConstraintLayout root, received by bind rather than found by ID, and exposed through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView backBtn;

  /**
   * FrameLayout matched by content. This binding only holds it and adds no children.
   */
  public final FrameLayout content;

  public final TextView expiredTv;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  public final View headerBackground;

  public final TextView titleView;

  private ActivityEquipment2Binding(ConstraintLayout rootView, ImageView backBtn,
                                    FrameLayout content, TextView expiredTv, View headerBackground,
                                    TextView titleView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.content = content;
    this.expiredTv = expiredTv;
    this.headerBackground = headerBackground;
    this.titleView = titleView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEquipment2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only consulted for layout params during inflation. It must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  public static ActivityEquipment2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equipment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEquipment2Binding bind(View rootView) {
    int id;
    // id is updated before each lookup, so the error path reports exactly the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expiredTv;
      TextView expiredTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTv == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, even if
      // all five children are present.
      return new ActivityEquipment2Binding((ConstraintLayout) rootView, backBtn, content,
          expiredTv, headerBackground, titleView);
    }
    // For example, if expiredTv is missing, backBtn and content were already found, and the
    // message names expiredTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
