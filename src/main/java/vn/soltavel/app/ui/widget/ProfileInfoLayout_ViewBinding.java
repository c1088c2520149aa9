/*
 * Binds ProfileInfoLayout's avatar and info-area fields and routes debounced clicks on the info
 * area to onProfileInfoClick; unbind undoes each of these steps.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class ProfileInfoLayout_ViewBinding implements Unbinder {
  private ProfileInfoLayout target;

  private View viewProfileInfo;

  public ProfileInfoLayout_ViewBinding(ProfileInfoLayout target) {
    this(target, target);
  }

  public ProfileInfoLayout_ViewBinding(final ProfileInfoLayout target, View source) {
    this.target = target;

    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_profile_info, "field 'mProfileInfo' and method 'onProfileInfoClick'");
    // The view found above is cast to ViewGroup; a view of another type makes the cast throw with
    // the field name in the message.
    target.mProfileInfo = Utils.castView(view, R.id.view_profile_info, "field 'mProfileInfo'", ViewGroup.class);
    viewProfileInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileInfoLayout target = this.target;
    // Throws on a second call, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The layout's fields are nulled too, so code that uses them after unbind sees null.
    target.mAvatar = null;
    target.mProfileInfo = null;

    viewProfileInfo.setOnClickListener(null);
    viewProfileInfo = null;
  }
}
