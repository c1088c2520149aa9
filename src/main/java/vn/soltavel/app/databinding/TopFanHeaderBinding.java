/*
 * Inflates or wraps the top_fan_header layout, a LinearLayout showing a current stars count, its
 * icon and a remaining time text. The root is exposed both via getRoot() and as viewHeaderTopfan.
 * inflate funnels into bind, which resolves current_stars, current_stars_icon and tv_remain_time
 * in that order. bind throws a NullPointerException with the first missing child's resource name,
 * so every field of a returned binding is non-null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class TopFanHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView currentStars;

  @NonNull
  public final ImageView currentStarsIcon;

  @NonNull
  public final CustomFontTextView tvRemainTime;

  @NonNull
  public final LinearLayout viewHeaderTopfan;

  private TopFanHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView currentStars, @NonNull ImageView currentStarsIcon,
      @NonNull CustomFontTextView tvRemainTime, @NonNull LinearLayout viewHeaderTopfan) {
    this.rootView = rootView;
    this.currentStars = currentStars;
    this.currentStarsIcon = currentStarsIcon;
    this.tvRemainTime = tvRemainTime;
    this.viewHeaderTopfan = viewHeaderTopfan;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding separately keeps the LinearLayout as the value passed to bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.top_fan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFanHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks here with id still set, and the code after the block
    // builds the error from it.
    missingId: {
      id = R.id.current_stars;
      CustomFontTextView currentStars = ViewBindings.findChildViewById(rootView, id);
      if (currentStars == null) {
        break missingId;
      }

      id = R.id.current_stars_icon;
      ImageView currentStarsIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentStarsIcon == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      CustomFontTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. It requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      LinearLayout viewHeaderTopfan = (LinearLayout) rootView;

      return new TopFanHeaderBinding((LinearLayout) rootView, currentStars, currentStarsIcon,
          tvRemainTime, viewHeaderTopfan);
    }
    // This resolves the last assigned id, which is the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
