/*
 * Binds end_stream_layout by inflating it into a required parent and treating that parent as the
 * root. bind looks up fifteen views by id in a fixed order, from the two buttons through the text
 * views to the two LinearLayout containers and the ProgressBar, and passes them to the private
 * constructor. The first absent id stops the search and is reported by name. A tree lacking
 * several views therefore reports only the earliest one in that order.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class EndStreamLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind; findChildViewById searches only
   * inside it, so none of the looked-up views is the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontButton btnBackHome;

  @NonNull
  public final CustomFontButton btnViewTopRank;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers load its image through the Drawee API, for
   * example setImageURI.
   */
  @NonNull
  public final SimpleDraweeView imgBackground;

  @NonNull
  public final CustomFontTextView tvDate;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView tvEndLive;

  @NonNull
  public final CustomFontTextView tvError;

  @NonNull
  public final CustomFontTextView tvNewFans;

  @NonNull
  public final CustomFontTextView tvNewStars;

  @NonNull
  public final CustomFontTextView tvTime;

  @NonNull
  public final CustomFontTextView tvUserId;

  @NonNull
  public final CustomFontTextView tvViewCount;

  @NonNull
  public final LinearLayout viewDateTime;

  @NonNull
  public final LinearLayout viewError;

  @NonNull
  public final ProgressBar viewLoadingEndStream;

  /**
   * Only bind calls this, after confirming each argument is non-null, so the public fields never
   * hold null.
   */
  private EndStreamLayoutBinding(@NonNull View rootView, @NonNull CustomFontButton btnBackHome,
      @NonNull CustomFontButton btnViewTopRank, @NonNull SimpleDraweeView imgBackground,
      @NonNull CustomFontTextView tvDate, @NonNull CustomFontTextView tvDisplayName,
      @NonNull CustomFontTextView tvEndLive, @NonNull CustomFontTextView tvError,
      @NonNull CustomFontTextView tvNewFans, @NonNull CustomFontTextView tvNewStars,
      @NonNull CustomFontTextView tvTime, @NonNull CustomFontTextView tvUserId,
      @NonNull CustomFontTextView tvViewCount, @NonNull LinearLayout viewDateTime,
      @NonNull LinearLayout viewError, @NonNull ProgressBar viewLoadingEndStream) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnViewTopRank = btnViewTopRank;
    this.imgBackground = imgBackground;
    this.tvDate = tvDate;
    this.tvDisplayName = tvDisplayName;
    this.tvEndLive = tvEndLive;
    this.tvError = tvError;
    this.tvNewFans = tvNewFans;
    this.tvNewStars = tvNewStars;
    this.tvTime = tvTime;
    this.tvUserId = tvUserId;
    this.tvViewCount = tvViewCount;
    this.viewDateTime = viewDateTime;
    this.viewError = viewError;
    this.viewLoadingEndStream = viewLoadingEndStream;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the overloads that take attachToParent, this form always attaches and offers no way to
   * inflate detached.
   */
  @NonNull
  public static EndStreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time guard, because the NonNull annotation alone would let a null parent reach
    // LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the content to parent and returns
    // parent; that result is not needed here because bind is given parent directly.
    inflater.inflate(R.layout.end_stream_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EndStreamLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Order matters only for error reporting: if both tv_date and tv_time were absent, the break
    // at tv_date fires first and the message names tv_date.
    missingId: {
      id = R.id.btn_back_home;
      CustomFontButton btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_view_top_rank;
      CustomFontButton btnViewTopRank = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTopRank == null) {
        break missingId;
      }

      id = R.id.img_background;
      SimpleDraweeView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_end_live;
      CustomFontTextView tvEndLive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLive == null) {
        break missingId;
      }

      id = R.id.tv_error;
      CustomFontTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_new_fans;
      CustomFontTextView tvNewFans = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFans == null) {
        break missingId;
      }

      id = R.id.tv_new_stars;
      CustomFontTextView tvNewStars = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStars == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      CustomFontTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      CustomFontTextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.view_date_time;
      // The lookup is typed: a view with this id of another type throws ClassCastException at this
      // assignment rather than taking the missing-view path.
      LinearLayout viewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDateTime == null) {
        break missingId;
      }

      id = R.id.view_error;
      LinearLayout viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_loading_end_stream;
      // The ProgressBar is looked up last, so it is reported only when every other view is
      // present.
      ProgressBar viewLoadingEndStream = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingEndStream == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is passed unchanged as the
      // binding's root.
      return new EndStreamLayoutBinding(rootView, btnBackHome, btnViewTopRank, imgBackground, tvDate,
          tvDisplayName, tvEndLive, tvError, tvNewFans, tvNewStars, tvTime, tvUserId, tvViewCount,
          viewDateTime, viewError, viewLoadingEndStream);
    }
    // id still holds the lookup that failed, which getResourceName renders in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
