/*
 * Connects TopFanPager's annotated fields to views found under a source view and sends clicks on
 * the retry button to onRetryClick. The constructor fills every field at once; unbind clears them
 * and removes the click listener, and it may run only once. The one-argument constructor uses the
 * page itself as the source, because the layout is inflated into the page.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class TopFanPager_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private TopFanPager target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View retryView;

  /**
   * The page is both the object being bound and the root that holds its inflated views.
   */
  public TopFanPager_ViewBinding(TopFanPager target) {
    this(target, target);
  }

  public TopFanPager_ViewBinding(final TopFanPager target, View source) {
    this.target = target;

    View view;
    // A view that cannot be found fails with an error naming the field given in the description
    // string.
    target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
    // The typed lookup also casts the found view to the given class, as with ImageView here.
    target.mCurrentStarsIcon = Utils.findRequiredViewAsType(source, R.id.current_stars_icon, "field 'mCurrentStarsIcon'", ImageView.class);
    target.mCurrentStarsView = Utils.findRequiredViewAsType(source, R.id.current_stars, "field 'mCurrentStarsView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTopFanList = Utils.findRequiredViewAsType(source, R.id.top_fan_list, "field 'mTopFanList'", RecyclerView.class);
    target.mLoadMoreIndicator = Utils.findRequiredView(source, R.id.load_more_indicator, "field 'mLoadMoreIndicator'");
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout_top_fan, "field 'mEmptyLayout'");
    target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_topfan, "field 'mTvEmpty'", TextView.class);
    target.mTvEmpty2 = Utils.findRequiredViewAsType(source, R.id.tv_empty_topfan2, "field 'mTvEmpty2'", TextView.class);
    target.mHeaderView = Utils.findRequiredView(source, R.id.view_header_topfan, "field 'mHeaderView'");
    // The retry button is not stored on the page; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.bt_try_again, "method 'onRetryClick'");
    retryView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps starts one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopFanPager target = this.target;
    // The target is nulled before the fields, so a repeated call fails at once instead of touching
    // the page again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectionFailedLayout = null;
    target.mCurrentStarsIcon = null;
    target.mCurrentStarsView = null;
    target.mScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.mTopFanList = null;
    target.mLoadMoreIndicator = null;
    target.mEmptyLayout = null;
    target.mTvRemainTime = null;
    target.mTvEmpty = null;
    target.mTvEmpty2 = null;
    target.mHeaderView = null;

    // Removing the listener stops the button's anonymous listener from keeping a reference to the
    // page.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
