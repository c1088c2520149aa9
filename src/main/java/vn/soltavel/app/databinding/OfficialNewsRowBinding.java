/*
 * Binds an official_news_row layout whose root is a CardView, exposing its cover image and its
 * title and description text views. Inflation always goes through bind, which verifies each child
 * in turn and throws as soon as one is missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class OfficialNewsRowBinding {
  /**
   * Holds the CardView that bind casts from the given root; getRoot hands out this same instance.
   */
  private final CardView rootView;

  public final ImageView cover;

  public final CustomFontTextView description;

  public final CustomFontTextView title;

  private OfficialNewsRowBinding(CardView rootView, ImageView cover,
      CustomFontTextView description, CustomFontTextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.description = description;
    this.title = title;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static OfficialNewsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfficialNewsRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; it is attached by the addView below only when
    // asked.
    View root = inflater.inflate(R.layout.official_news_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfficialNewsRowBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a CardView.
      return new OfficialNewsRowBinding((CardView) rootView, cover, description, title);
    }
    // id is left at the lookup that broke out, so a missing title reports the title resource and
    // not the cover resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
