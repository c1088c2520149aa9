/*
 * Binds the activity_user_tasks layout, either by inflating it or from an already inflated root.
 * It locates twelve required children by id and exposes them as final fields beside the
 * ConstraintLayout root. inflate ends by calling bind, and bind alone calls the private
 * constructor, so a returned binding has no null field. Lookups run in declaration order and stop
 * at the first absent id, whose resource name goes into the exception message.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityUserTasksBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView back;

  public final TextView btnCheckIn;

  public final TextView checkInLabel;

  public final TextView dailyMissionLabel;

  /**
   * Typed as plain View, so bind accepts any view class under this id. The same holds for
   * divider2, toolbarBackground and toolbarDivider.
   */
  public final View divider1;

  public final View divider2;

  public final RecyclerView rvDailyMissions;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final View toolbarBackground;

  public final View toolbarDivider;

  public final TextView tvCandyCount;

  public final CustomFontTextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, after all twelve lookups succeeded. Arguments are
   * stored as given.
   */
  private ActivityUserTasksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnCheckIn, @NonNull TextView checkInLabel,
      @NonNull TextView dailyMissionLabel, @NonNull View divider1, @NonNull View divider2,
      @NonNull RecyclerView rvDailyMissions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View toolbarBackground, @NonNull View toolbarDivider,
      @NonNull TextView tvCandyCount, @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnCheckIn = btnCheckIn;
    this.checkInLabel = checkInLabel;
    this.dailyMissionLabel = dailyMissionLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.rvDailyMissions = rvDailyMissions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarDivider = toolbarDivider;
    this.tvCandyCount = tvCandyCount;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params while the
    // inflater still returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_user_tasks, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTasksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every break is preceded by an assignment to id, so the code after this block always sees the
    // id that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_check_in;
      TextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.check_in_label;
      TextView checkInLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkInLabel == null) {
        break missingId;
      }

      id = R.id.daily_mission_label;
      TextView dailyMissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyMissionLabel == null) {
        break missingId;
      }

      id = R.id.divider1;
      // With View as the target type, this lookup can fail only by absence, never by
      // ClassCastException.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.rv_daily_missions;
      RecyclerView rvDailyMissions = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyMissions == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.tv_candy_count;
      TextView tvCandyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyCount == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found.
      return new ActivityUserTasksBinding((ConstraintLayout) rootView, back, btnCheckIn,
          checkInLabel, dailyMissionLabel, divider1, divider2, rvDailyMissions, swipeRefreshLayout,
          toolbarBackground, toolbarDivider, tvCandyCount, tvToolbarTitle);
    }
    // Example: if rv_daily_missions is missing, the six lookups before it pass and id equals
    // R.id.rv_daily_missions. The message names that entry, and the lookups after it are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
