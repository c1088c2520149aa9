/*
 * Binds the check-in result layout, which is inflated directly into a container the caller
 * supplies rather than into a view of its own. inflate adds the layout's views to parent and then
 * binds parent, so getRoot returns that container and every lookup searches under it. The binding
 * holds the history buttons, close icon, empty-state alert, gift list, loading layout, next
 * check-in time and title, all found before construction.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class CheckInResultLayoutBinding {
  /**
   * The container passed to inflate or bind, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView btnCheckInHistory;

  @NonNull
  public final CustomFontTextView btnCheckInHistoryEmpty;

  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final EmptyDataLayout checkedInAlert;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final CustomFontTextView nextCheckInTime;

  @NonNull
  public final CustomFontTextView title;

  private CheckInResultLayoutBinding(@NonNull View rootView,
      @NonNull CustomFontTextView btnCheckInHistory,
      @NonNull CustomFontTextView btnCheckInHistoryEmpty, @NonNull ImageView btnCloseDialog,
      @NonNull EmptyDataLayout checkedInAlert, @NonNull RecyclerView giftList,
      @NonNull LinearLayout loadingLayout, @NonNull CustomFontTextView nextCheckInTime,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.btnCheckInHistory = btnCheckInHistory;
    this.btnCheckInHistoryEmpty = btnCheckInHistoryEmpty;
    this.btnCloseDialog = btnCloseDialog;
    this.checkedInAlert = checkedInAlert;
    this.giftList = giftList;
    this.loadingLayout = loadingLayout;
    this.nextCheckInTime = nextCheckInTime;
    this.title = title;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated with parent as its root; a null parent
    // fails here with a message naming it instead of failing deeper in inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's views become part of parent and
    // there is no separate root to bind.
    inflater.inflate(R.layout.check_in_result_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckInResultLayoutBinding bind(@NonNull View rootView) {
    // Eight children are checked in declaration order, and id tracks the current one so the
    // exception names the first missing view; e.g. gift_list when the three buttons and the alert
    // exist but the list does not.
    int id;
    missingId: {
      id = R.id.btn_check_in_history;
      CustomFontTextView btnCheckInHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInHistory == null) {
        break missingId;
      }

      id = R.id.btn_check_in_history_empty;
      CustomFontTextView btnCheckInHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.checked_in_alert;
      EmptyDataLayout checkedInAlert = ViewBindings.findChildViewById(rootView, id);
      if (checkedInAlert == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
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

      return new CheckInResultLayoutBinding(rootView, btnCheckInHistory, btnCheckInHistoryEmpty,
          btnCloseDialog, checkedInAlert, giftList, loadingLayout, nextCheckInTime, title);
    }
    // Reachable only after a break; the message gives the resource name rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
