/*
 * Binds the join-stream effect layout, whose root must be a FrameLayout, exposing its two
 * ShapeableImageView children, its SimpleDraweeView and its display-name text. Unlike the header
 * bindings, inflate creates a detached root and adds it to the parent only when asked. bind treats
 * the root itself as mainLayout, and construction happens only after every child lookup succeeds.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveJoinStreamEffectViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final ShapeableImageView backgroundBorder;

  @NonNull
  public final SimpleDraweeView drawee;

  /**
   * Same object as the root: bind fills it with rootView cast to FrameLayout, not with a child
   * lookup.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  private LiveJoinStreamEffectViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView background, @NonNull ShapeableImageView backgroundBorder,
      @NonNull SimpleDraweeView drawee, @NonNull FrameLayout mainLayout,
      @NonNull CustomFontTextView tvDisplayName) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundBorder = backgroundBorder;
    this.drawee = drawee;
    this.mainLayout = mainLayout;
    this.tvDisplayName = tvDisplayName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveJoinStreamEffectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveJoinStreamEffectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent, when present, only supplies layout parameters
    // and the attaching is done by hand below. parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.live_join_stream_effect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveJoinStreamEffectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundBorder;
      ShapeableImageView backgroundBorder = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBorder == null) {
        break missingId;
      }

      id = R.id.drawee;
      SimpleDraweeView drawee = ViewBindings.findChildViewById(rootView, id);
      if (drawee == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, but only after
      // background, backgroundBorder and drawee have all been found.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      return new LiveJoinStreamEffectViewBinding((FrameLayout) rootView, background,
          backgroundBorder, drawee, mainLayout, tvDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
