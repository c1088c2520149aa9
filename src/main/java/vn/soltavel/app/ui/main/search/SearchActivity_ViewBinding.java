/*
 * Binds SearchActivity's annotated view fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor finds each view by id under a root view and stores it in
 * the activity's package-visible field. For the four clickable views it also installs a listener
 * that calls the matching activity method. Those clickable views are kept here too, so unbind can
 * remove their listeners after the activity's fields are nulled. The activity must set its content
 * view first, because the lookups start at the window's decor view.
 */
package vn.soltavel.app.ui.main.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.ui.widget.SearchResultLayout;

public class SearchActivity_ViewBinding implements Unbinder {
        /**
         * Kept only so unbind can detach listeners. Close and retry have no activity field, so
         * these are their only references here.
         */
        private View clearSearchView;
        private SearchActivity target;
        private View findFacebookFriendsView;
        private View closeSearchView;
        private View retryView;


        public SearchActivity_ViewBinding(SearchActivity searchActivity) {
                this(searchActivity, searchActivity.getWindow().getDecorView());
        }

        @Override
        public void unbind() {
                // target is cleared before anything else, so a second unbind reaches the
                // IllegalStateException below instead of nulling the views twice. Removing the
                // listeners matters because each one captures the activity, which would otherwise
                // stay reachable from the views.
                SearchActivity searchActivity = target;
                if (searchActivity != null) {
                        target = null;
                        searchActivity.mSearchBox = null;
                        searchActivity.mClearSearchButton = null;
                        searchActivity.mFindFacebookFriendsBtn = null;
                        searchActivity.mSwipeRefreshLayout = null;
                        searchActivity.mTopStarsList = null;
                        searchActivity.mConnectionFailedLayout = null;
                        searchActivity.mEmptyLayout = null;
                        searchActivity.mProgressLayout = null;
                        searchActivity.mSearchResultLayout = null;
                        clearSearchView.setOnClickListener(null);
                        clearSearchView = null;
                        findFacebookFriendsView.setOnClickListener(null);
                        findFacebookFriendsView = null;
                        closeSearchView.setOnClickListener(null);
                        closeSearchView = null;
                        retryView.setOnClickListener(null);
                        retryView = null;
                        return;
                }
                throw new IllegalStateException("Bindings already cleared.");
        }

        public SearchActivity_ViewBinding(final SearchActivity searchActivity, View view) {
                // Each findRequiredView call throws IllegalStateException when the id is missing
                // from the layout, naming the field or method in its message. A layout without any
                // of these ids therefore fails here, at bind time.
                target = searchActivity;
                searchActivity.mSearchBox = Utils.findRequiredViewAsType(view, R.id.search_input_text, "field 'mSearchBox'", AppCompatEditText.class);
                View clearSearchButton = Utils.findRequiredView(view, R.id.clear_search_button, "field 'mClearSearchButton' and method 'onClearSearchClick'");
                searchActivity.mClearSearchButton = clearSearchButton;
                clearSearchView = clearSearchButton;
                // DebouncingOnClickListener ignores further clicks on any bound view until the
                // main thread has run again after the first, so a fast double tap clears the box
                // only once.
                clearSearchButton.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                                searchActivity.onClearSearchClick();
                        }
                });
                View findFacebookFriendsButton = Utils.findRequiredView(view, R.id.find_facebook_friend_btn, "field 'mFindFacebookFriendsBtn' and method 'onFindFacebookFriendClick'");
                searchActivity.mFindFacebookFriendsBtn = findFacebookFriendsButton;
                findFacebookFriendsView = findFacebookFriendsButton;
                findFacebookFriendsButton.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                                searchActivity.onFindFacebookFriendClick();
                        }
                });
                // Views are looked up and cast to the field's type; a view of another class makes
                // findRequiredViewAsType throw.
                searchActivity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
                searchActivity.mTopStarsList = Utils.findRequiredViewAsType(view, R.id.food_list, "field 'mTopStarsList'", RecyclerView.class);
                searchActivity.mConnectionFailedLayout = Utils.findRequiredView(view, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
                searchActivity.mEmptyLayout = Utils.findRequiredView(view, R.id.empty_layout, "field 'mEmptyLayout'");
                searchActivity.mProgressLayout = Utils.findRequiredViewAsType(view, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
                searchActivity.mSearchResultLayout = Utils.findRequiredViewAsType(view, R.id.search_result_layout, "field 'mSearchResultLayout'", SearchResultLayout.class);
                // close_search_button has no field in the activity, so only its click handler is
                // bound.
                View closeSearchButton = Utils.findRequiredView(view, R.id.close_search_button, "method 'onCloseSearchClick'");
                closeSearchView = closeSearchButton;
                closeSearchButton.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                                searchActivity.onCloseSearchClick();
                        }
                });
                View retryButton = Utils.findRequiredView(view, R.id.retry_button, "method 'onRetryClick'");
                retryView = retryButton;
                retryButton.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                                searchActivity.onRetryClick();
                        }
                });
        }
}
