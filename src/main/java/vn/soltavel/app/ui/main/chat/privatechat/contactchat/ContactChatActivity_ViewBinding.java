/*
 * Wires the contact chat screen's views into the activity's fields and sends their clicks to the
 * activity's handlers, and unbind undoes both. The constructor looks up each view by id under a
 * root view and casts it where the field needs a specific type. For the six clickable views it
 * also keeps the view in a field of this binder and attaches a debouncing listener that calls an
 * activity method. Both the avatar and the name open the profile. unbind may run once: it nulls
 * the activity's fields, removes the six listeners and drops the stored views, and a second call
 * throws.
 */
package vn.soltavel.app.ui.main.chat.privatechat.contactchat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class ContactChatActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled and cleared; once unbind sets it to null, it marks the
   * bindings as cleared.
   */
  private ContactChatActivity activity;

  /**
   * The six clickable views are kept here as well as in the activity, so unbind can still reach
   * them to remove listeners after it has nulled the activity's fields.
   */
  private View avatarView;
  private View nameView;
  private View unblockButton;
  private View requestFriendButton;
  private View responseFriendRequestButton;
  private View sendButton;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * content view must already be set, because each lookup is a required one and Butter Knife
   * throws when a view is missing.
   */
  public ContactChatActivity_ViewBinding(final ContactChatActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ContactChatActivity_ViewBinding(final ContactChatActivity activity, View source) {
    this.activity = activity;

    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

    View view;

    // This view is both a field and a click target, so it is fetched once and then cast
    // separately; the description string names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.contact_avatar, "field 'mContactAvatar' and method 'viewContactProfile'");
    activity.mContactAvatar = Utils.castView(view, R.id.contact_avatar, "field 'mContactAvatar'", CircleImageView.class);
    
    avatarView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on the avatar calls
    // viewContactProfile only once.
    avatarView.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.viewContactProfile();
      }
    });

    activity.mLoadingAvatar = Utils.findRequiredView(source, R.id.loading_avatar, "field 'mLoadingAvatar'");

    // The name gets its own listener with the same handler as the avatar, so tapping either one
    // opens the contact's profile.
    view = Utils.findRequiredView(source, R.id.contact_name, "field 'mContactName' and method 'viewContactProfile'");
    activity.mContactName = Utils.castView(view, R.id.contact_name, "field 'mContactName'", TextView.class);
    
    nameView = view;
    nameView.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.viewContactProfile();
      }
    });

    activity.mLayoutAlert = Utils.findRequiredView(source, R.id.alert_layout, "field 'mLayoutAlert'");

    activity.mStrangerAlertLayout = Utils.findRequiredView(source, R.id.stranger_alert_layout, "field 'mStrangerAlertLayout'");

    activity.mAlertText = Utils.findRequiredViewAsType(source, R.id.alert_message, "field 'mAlertText'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_unblock, "field 'mBtnUnblock' and method 'onUnblockClick'");
    // The unblock button is stored as a plain View with no cast, so its layout element may be of
    // any view type.
    activity.mBtnUnblock = view;
    
    unblockButton = view;
    unblockButton.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onUnblockClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_request_friend, "field 'mBtnRequestFriend' and method 'onRequestFriendClick'");
    activity.mBtnRequestFriend = view;
    
    requestFriendButton = view;
    requestFriendButton.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onRequestFriendClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_response_friend_request, "field 'mBtnResponseFriendRequest' and method 'onResponseFriendRequestClick'");
    activity.mBtnResponseFriendRequest = view;
    
    responseFriendRequestButton = view;
    responseFriendRequestButton.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onResponseFriendRequestClick();
      }
    });

    activity.mMessagesList = Utils.findRequiredViewAsType(source, R.id.messages_list, "field 'mMessagesList'", RecyclerView.class);

    activity.mInputMessageOverlay = Utils.findRequiredView(source, R.id.input_message_overlay, "field 'mInputMessageOverlay'");

    activity.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'mMessageEditText'", EditText.class);

    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'onSendClick'");
    // Unlike the other buttons, the send button is cast to ImageView because the field is declared
    // with that type.
    activity.mSendBtn = Utils.castView(view, R.id.btn_send, "field 'mSendBtn'", ImageView.class);
    
    sendButton = view;
    sendButton.setOnClickListener(
        new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled first while the activity's fields are
    // still cleared through the local.
    ContactChatActivity activity = this.activity;
    // A second unbind fails loudly here instead of touching views that have already been released.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    

    this.activity = null;

    activity.mToolbar = null;

    activity.mContactAvatar = null;

    activity.mLoadingAvatar = null;

    activity.mContactName = null;

    activity.mLayoutAlert = null;

    activity.mStrangerAlertLayout = null;

    activity.mAlertText = null;

    activity.mBtnUnblock = null;

    activity.mBtnRequestFriend = null;

    activity.mBtnResponseFriendRequest = null;

    activity.mMessagesList = null;

    activity.mInputMessageOverlay = null;

    activity.mMessageEditText = null;

    activity.mSendBtn = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null at this point. Each listener refers to the activity, so clearing them drops those
    // references from the views.
    avatarView.setOnClickListener(null);
    avatarView = null;

    nameView.setOnClickListener(null);
    nameView = null;

    unblockButton.setOnClickListener(null);
    unblockButton = null;

    requestFriendButton.setOnClickListener(null);
    requestFriendButton = null;

    responseFriendRequestButton.setOnClickListener(null);
    responseFriendRequestButton = null;

    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
