/*
 * Binds five views of pk_layout that are added straight into a caller-supplied container instead
 * of under a root of their own. inflate places the layout's contents into parent and then binds
 * against parent itself, so getRoot returns that parent. bind can also be given any view that
 * already holds the five IDs below it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PkLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView pKHostIcon;

  @NonNull
  public final CustomFontTextView pKHostScore;

  @NonNull
  public final ImageView pKPartnerIcon;

  @NonNull
  public final CustomFontTextView pKPartnerScore;

  @NonNull
  public final CustomFontTextView startPKIcon;

  private PkLayoutBinding(@NonNull View rootView, @NonNull ImageView pKHostIcon,
      @NonNull CustomFontTextView pKHostScore, @NonNull ImageView pKPartnerIcon,
      @NonNull CustomFontTextView pKPartnerScore, @NonNull CustomFontTextView startPKIcon) {
    this.rootView = rootView;
    this.pKHostIcon = pKHostIcon;
    this.pKHostScore = pKHostScore;
    this.pKPartnerIcon = pKPartnerIcon;
    this.pKPartnerScore = pKPartnerScore;
    this.startPKIcon = startPKIcon;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the layout's views have nowhere to go without
    // a container. There is no one-argument inflate here.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to parent at
    // once.
    inflater.inflate(R.layout.pk_layout, parent);
    // Binds against parent rather than the inflated views, so lookups can also find matching IDs
    // among children that parent already held.
    return bind(parent);
  }

  @NonNull
  public static PkLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pKHostIcon;
      ImageView pKHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (pKHostIcon == null) {
        break missingId;
      }

      id = R.id.pKHostScore;
      CustomFontTextView pKHostScore = ViewBindings.findChildViewById(rootView, id);
      if (pKHostScore == null) {
        break missingId;
      }

      id = R.id.pKPartnerIcon;
      ImageView pKPartnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pKPartnerIcon == null) {
        break missingId;
      }

      id = R.id.pKPartnerScore;
      CustomFontTextView pKPartnerScore = ViewBindings.findChildViewById(rootView, id);
      if (pKPartnerScore == null) {
        break missingId;
      }

      id = R.id.startPKIcon;
      CustomFontTextView startPKIcon = ViewBindings.findChildViewById(rootView, id);
      if (startPKIcon == null) {
        break missingId;
      }

      return new PkLayoutBinding(rootView, pKHostIcon, pKHostScore, pKPartnerIcon, pKPartnerScore,
          startPKIcon);
    }
    // Example: if only startPKIcon is missing, the first four lookups pass and id keeps
    // R.id.startPKIcon. The message then ends with the package name and ":id/startPKIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
