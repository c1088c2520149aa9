/*
 * Binds one friend-request row by finding its avatar, name, id text, response-button container,
 * accept and delete buttons and accepted label, and assigning them to the holder's fields. The
 * accept and delete buttons get debouncing listeners that call the holder's onAcceptClick and
 * onDeleteClick. Those methods report the row's user id to the adapter's handler. unbind clears
 * every field and both listeners, and throws if it is called twice.
 */
package vn.soltavel.app.ui.main.chat.friendrequests;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class FriendRequestsAdapter$FriendRequestVH_ViewBinding implements Unbinder {
  private FriendRequestsAdapter.FriendRequestVH target;

  private View acceptButton;
  private View deleteButton;

  public FriendRequestsAdapter$FriendRequestVH_ViewBinding(final FriendRequestsAdapter.FriendRequestVH target, View rootView) {
    this.target = target;

    View view;
    target.mAvatarView = Utils.findRequiredViewAsType(rootView, R.id.avatar, "field 'mAvatarView'", CircleImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(rootView, R.id.name, "field 'mNameView'", TextView.class);
    target.mUserIdView = Utils.findRequiredViewAsType(rootView, R.id.user_id, "field 'mUserIdView'", TextView.class);
    target.mResponseButtonsLayout = Utils.findRequiredView(rootView, R.id.response_buttons_layout, "field 'mResponseButtonsLayout'");
    // Accept is bound both as a field and as a click target, so the same view is stored in the
    // holder and also kept here for unbind.
    view = Utils.findRequiredView(rootView, R.id.accept_button, "field 'mAcceptBtn' and method 'onAcceptClick'");
    target.mAcceptBtn = view;
    acceptButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(rootView, R.id.delete_button, "field 'mDeleteBtn' and method 'onDeleteClick'");
    target.mDeleteBtn = view;
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // The accepted label is looked up last. Its visibility is switched against the response-button
    // container whenever the row is bound.
    target.mAcceptedLabel = Utils.findRequiredView(rootView, R.id.accepted_label, "field 'mAcceptedLabel'");
  }

  @Override
  public void unbind() {
    FriendRequestsAdapter.FriendRequestVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAvatarView = null;
    target.mNameView = null;
    target.mUserIdView = null;
    target.mResponseButtonsLayout = null;
    target.mAcceptBtn = null;
    target.mDeleteBtn = null;
    target.mAcceptedLabel = null;

    // Listeners are removed after the fields are nulled, using this binding's own references to
    // the two buttons.
    acceptButton.setOnClickListener(null);
    acceptButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
