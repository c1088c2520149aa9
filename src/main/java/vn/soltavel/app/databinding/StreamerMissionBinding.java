/*
 * Binds the two quest entry point views of the streamer_mission layout. Unlike most bindings here,
 * inflate adds the layout's views straight into the given parent and then binds the parent itself.
 * The root is therefore that parent and not a view created by the layout, which is why it is typed
 * as plain View.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class StreamerMissionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView questEntryPointDescription;

  @NonNull
  public final ImageView questEntryPointIcon;

  private StreamerMissionBinding(@NonNull View rootView,
      @NonNull CustomFontTextView questEntryPointDescription,
      @NonNull ImageView questEntryPointIcon) {
    this.rootView = rootView;
    this.questEntryPointDescription = questEntryPointDescription;
    this.questEntryPointIcon = questEntryPointIcon;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamerMissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent is required, and the lookups in bind
    // run against it.
    inflater.inflate(R.layout.streamer_mission, parent);
    return bind(parent);
  }

  @NonNull
  public static StreamerMissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quest_entry_point_description;
      CustomFontTextView questEntryPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (questEntryPointDescription == null) {
        break missingId;
      }

      id = R.id.quest_entry_point_icon;
      ImageView questEntryPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (questEntryPointIcon == null) {
        break missingId;
      }

      return new StreamerMissionBinding(rootView, questEntryPointDescription, questEntryPointIcon);
    }
    // id names the lookup that failed. For example, it is R.id.quest_entry_point_icon when the
    // description was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
