/*
 * Binds R.layout.activity_candy_main_new, which holds a divider, five ImageViews and seven
 * TextViews. The inflate overloads create the tree and pass it to bind, which runs thirteen
 * lookups in a fixed order from divider to tv_monthly_event and stops at the first one that is
 * absent. A binding is returned only after all thirteen are found, so every public field can be
 * used without a null check. The fields are final and are not changed after construction.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityCandyMainNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDailyTask;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLuckyReward;

  @NonNull
  public final ImageView ivMonthlyEvent;

  @NonNull
  public final ImageView ivReceivedGift;

  @NonNull
  public final TextView tvCandyExplanation;

  @NonNull
  public final TextView tvCandyHow;

  @NonNull
  public final TextView tvCandyNumber;

  @NonNull
  public final TextView tvCandyWhat;

  @NonNull
  public final TextView tvDailyTask;

  @NonNull
  public final TextView tvLuckyReward;

  @NonNull
  public final TextView tvMonthlyEvent;

  /**
   * Parameter order matches the field order and the order of lookups in bind; several parameters
   * share a type, so reordering one list without the others would still compile but would swap
   * views.
   */
  private ActivityCandyMainNewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivDailyTask, @NonNull ImageView ivGift,
      @NonNull ImageView ivLuckyReward, @NonNull ImageView ivMonthlyEvent,
      @NonNull ImageView ivReceivedGift, @NonNull TextView tvCandyExplanation,
      @NonNull TextView tvCandyHow, @NonNull TextView tvCandyNumber,
      @NonNull TextView tvCandyWhat, @NonNull TextView tvDailyTask,
      @NonNull TextView tvLuckyReward, @NonNull TextView tvMonthlyEvent) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDailyTask = ivDailyTask;
    this.ivGift = ivGift;
    this.ivLuckyReward = ivLuckyReward;
    this.ivMonthlyEvent = ivMonthlyEvent;
    this.ivReceivedGift = ivReceivedGift;
    this.tvCandyExplanation = tvCandyExplanation;
    this.tvCandyHow = tvCandyHow;
    this.tvCandyNumber = tvCandyNumber;
    this.tvCandyWhat = tvCandyWhat;
    this.tvDailyTask = tvDailyTask;
    this.tvLuckyReward = tvLuckyReward;
    this.tvMonthlyEvent = tvMonthlyEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandyMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot() to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandyMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which bind needs; with true it would return
    // parent.
    View root = inflater.inflate(R.layout.activity_candy_main_new, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent is not allowed, since addView is called
      // on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandyMainNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view for the
    // code after the block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_daily_task;
      ImageView ivDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyTask == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_lucky_reward;
      ImageView ivLuckyReward = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyReward == null) {
        break missingId;
      }

      id = R.id.iv_monthly_event;
      ImageView ivMonthlyEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyEvent == null) {
        break missingId;
      }

      id = R.id.iv_received_gift;
      ImageView ivReceivedGift = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedGift == null) {
        break missingId;
      }

      id = R.id.tv_candy_explanation;
      TextView tvCandyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyExplanation == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order; for example, if only tv_candy_how were missing, the
      // seven lookups before it would succeed and the message would name tv_candy_how.
      id = R.id.tv_candy_how;
      TextView tvCandyHow = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyHow == null) {
        break missingId;
      }

      id = R.id.tv_candy_number;
      TextView tvCandyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyNumber == null) {
        break missingId;
      }

      id = R.id.tv_candy_what;
      TextView tvCandyWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvCandyWhat == null) {
        break missingId;
      }

      id = R.id.tv_daily_task;
      TextView tvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTask == null) {
        break missingId;
      }

      id = R.id.tv_lucky_reward;
      TextView tvLuckyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyReward == null) {
        break missingId;
      }

      id = R.id.tv_monthly_event;
      TextView tvMonthlyEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyEvent == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityCandyMainNewBinding((LinearLayout) rootView, divider, ivDailyTask, ivGift,
          ivLuckyReward, ivMonthlyEvent, ivReceivedGift, tvCandyExplanation, tvCandyHow,
          tvCandyNumber, tvCandyWhat, tvDailyTask, tvLuckyReward, tvMonthlyEvent);
    }
    // Builds the message from the resource name, so the error shows the id's text and not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
