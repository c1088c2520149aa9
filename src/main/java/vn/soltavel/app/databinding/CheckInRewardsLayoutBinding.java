/*
 * Binds the check-in rewards layout, which is inflated straight into a container the caller
 * supplies. inflate adds its views to parent. bind then finds the check-in button, close icon,
 * gift list, next check-in time and title under parent, and keeps parent as the root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class CheckInRewardsLayoutBinding {
  /**
   * Holds the container that received the inflated views, so getRoot is that container, not a view
   * made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView btnCheckIn;

  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final CustomFontTextView nextCheckInTime;

  @NonNull
  public final CustomFontTextView title;

  private CheckInRewardsLayoutBinding(@NonNull View rootView,
      @NonNull CustomFontTextView btnCheckIn, @NonNull ImageView btnCloseDialog,
      @NonNull RecyclerView giftList, @NonNull CustomFontTextView nextCheckInTime,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnCloseDialog = btnCloseDialog;
    this.giftList = giftList;
    this.nextCheckInTime = nextCheckInTime;
    this.title = title;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation here needs a container to receive the views, so a null parent is rejected at once
    // with a message naming it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.check_in_rewards_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckInRewardsLayoutBinding bind(@NonNull View rootView) {
    // The five lookups stop at the first null, and id then still holds that view's id; e.g. a
    // missing next_check_in_time is reported even though the three views before it were found.
    int id;
    missingId: {
      id = R.id.btn_check_in;
      CustomFontTextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.next_check_in_time;
      CustomFontTextView nextCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (nextCheckInTime == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckInRewardsLayoutBinding(rootView, btnCheckIn, btnCloseDialog, giftList,
          nextCheckInTime, title);
    }
    // Builds the exception text from the readable resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
