/*
 * Shows a list of top stars with follow buttons and live indicators, plus a search box whose text
 * fills an overlay of search results. onCreate binds the views, creates a SearchPresenter,
 * attaches this activity as its SearchView and starts the first fetch. The presenter then answers
 * through the show, hide, set and notify callbacks. Follow taps go straight to the presenter,
 * while unfollow taps first pass a confirmation dialog. onDestroy detaches the presenter and
 * cancels its requests before the views are unbound.
 */
package vn.soltavel.app.ui.main.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.friends.FacebookFriendsActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.widget.DebounceEditText;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.ui.widget.SearchResultLayout;
import vn.soltavel.app.ui.widget.SimpleProfileListAdapter;
import vn.soltavel.app.ui.widget.SimpleTextWatcher;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.PlayStreamHelper;

public class SearchActivity extends BaseActivity implements SearchView, SwipeRefreshLayout.OnRefreshListener {
        private static final Logger logger = Logger.getLogger(SearchActivity.class, false);
        /**
         * Held so that a second unfollow confirmation is not stacked on an open one, and so
         * onDestroy can dismiss it.
         */
        private Dialog confirmUnfollowDialog;
        @BindView(R.id.clear_search_button)
        View mClearSearchButton;
        @BindView(R.id.connection_failed_layout)
        View mConnectionFailedLayout;
        @BindView(R.id.empty_layout)
        View mEmptyLayout;
        @BindView(R.id.find_facebook_friend_btn)
        View mFindFacebookFriendsBtn;
        @BindView(R.id.progress_layout)
        ProgressLayout mProgressLayout;
        @BindView(R.id.search_input_text)
        AppCompatEditText mSearchBox;
        @BindView(R.id.search_result_layout)
        SearchResultLayout mSearchResultLayout;
        @BindView(R.id.swipe_refresh_layout)
        SwipeRefreshLayout mSwipeRefreshLayout;
        @BindView(R.id.food_list)
        RecyclerView mTopStarsList;
        private DebounceEditText debounceEditText;
        private SimpleProfileListAdapter profileListAdapter;
        private SearchPresenter presenter;
        private Unbinder unbinder;


        /**
         * Each row handler passes the tapped SimpleProfileData to the matching private action
         * below.
         */
        private void initAdapter() {
                profileListAdapter = new SimpleProfileListAdapter();
                profileListAdapter.setProfileClickHandler(data -> openProfile(data));
                profileListAdapter.setFollowClickHandler(data -> toggleFollow(data));
                profileListAdapter.setLiveIndicatorClickHandler(data -> playLive(data));
        }

        /**
         * setContentView must come before ButterKnife.bind, which looks up the views in the
         * window. The later steps read the bound fields, so they must follow bind.
         */
        private void initViews() {
                setContentView(R.layout.activity_search);
                unbinder = ButterKnife.bind(this);
                initRecyclerView();
                initSearchBox();
                mSwipeRefreshLayout.setOnRefreshListener(this);
                int loginMethod = UserManager.getLoginMethod();
                // The Facebook friends button shows only when getLoginMethod() returns 1.
                int visibility = View.GONE;
                if (loginMethod == 1) {
                        visibility = View.VISIBLE;
                }
                mFindFacebookFriendsBtn.setVisibility(visibility);
        }

        /**
         * Builds the explicit intent that starts this screen; it carries no extras.
         */
        public static Intent intentFor(Context context) {
                return new Intent(context, SearchActivity.class);
        }

        /**
         * A followed profile opens a confirmation dialog and is unfollowed only when that dialog's
         * listener fires. While the dialog is open, further taps on followed rows do nothing. A
         * profile that is not followed is followed at once, with no dialog. The list itself
         * changes only when the presenter reports success through notifyFollow or notifyUnFollow.
         */
        private void toggleFollow(final SimpleProfileData data) {
                if (!DialogUtils.isDialogShowing(confirmUnfollowDialog) && data.isFollow()) {
                        confirmUnfollowDialog = DialogUtils.showConfirmUnfollowDialog(this, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        presenter.unfollow(data.getUserId());
                                }
                        });
                }
                if (!data.isFollow()) {
                        presenter.follow(data.getUserId());
                }
        }

        private void initSearchBox() {
                // Debounced query. Empty text hides the result overlay; other text
                // shows it and runs the search. The null check matters because onDestroy unbinds,
                // which nulls mSearchResultLayout, before it destroys debounceEditText.
                debounceEditText = new DebounceEditText(mSearchBox, new DebounceEditText.PublishResultListener() {
                        @Override
                        public void onPublishResult(CharSequence charSequence) {
                                if (mSearchResultLayout != null) {
                                        if (TextUtils.isEmpty(charSequence)) {
                                                mSearchResultLayout.setVisibility(View.GONE);
                                                return;
                                        }
                                        mSearchResultLayout.setVisibility(View.VISIBLE);
                                        mSearchResultLayout.performSearchWithKey(charSequence.toString());
                                }
                        }
                });
                // Runs on every keystroke, not debounced. INVISIBLE keeps the clear button's space
                // in the layout.
                mSearchBox.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                super.onTextChanged(charSequence, start, before, count);
                                if (TextUtils.isEmpty(charSequence)) {
                                        mClearSearchButton.setVisibility(View.INVISIBLE);
                                } else {
                                        mClearSearchButton.setVisibility(View.VISIBLE);
                                }
                        }
                });
        }

        /**
         * initAdapter runs first so the list gets a non-null adapter. Rows stack in a vertical
         * linear list with a divider between them.
         */
        private void initRecyclerView() {
                initAdapter();
                mTopStarsList.setAdapter(profileListAdapter);
                mTopStarsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                mTopStarsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }

        private void openProfile(SimpleProfileData data) {
                // The follow state is passed as an int: 1 for followed, 0 otherwise.
                startActivity(ProfileDetailActivity.intentFor(this, data.getUserId(), data.getUserName(), data.getAvatar(), data.getLevel(), data.isFollow() ? 1 : 0, data.isVerified()));
        }

        private void playLive(SimpleProfileData data) {
                PlayStreamHelper.playFromSearch(this, data);
        }

        @Override
        public void hideLoadingLayout() {
                mProgressLayout.setVisibility(View.GONE);
        }

        @Override
        public void hideNoNetworkLayout() {
                mConnectionFailedLayout.setVisibility(View.GONE);
        }

        @Override
        public void hideRefreshIndicator() {
                mSwipeRefreshLayout.setRefreshing(false);
        }

        /**
         * Marks the user's rows as followed with 1, the same encoding openProfile uses;
         * notifyUnFollow passes 0.
         */
        @Override
        public void notifyFollow(int userId) {
                profileListAdapter.updateFollowState(userId, 1);
        }

        @Override
        public void notifyUnFollow(int userId) {
                profileListAdapter.updateFollowState(userId, 0);
        }

        /**
         * Emptying the text fires the watcher from initSearchBox, which hides this button again.
         */
        @OnClick(R.id.clear_search_button)
        public void onClearSearchClick() {
                mSearchBox.setText("");
        }

        @OnClick(R.id.close_search_button)
        public void onCloseSearchClick() {
                finish();
        }

        /**
         * initViews must run before the presenter is attached, because fetchListTopStar calls back
         * into bound views such as the refresh layout straight away.
         */
        @Override
        public void onCreate(Bundle bundle) {
                super.onCreate(bundle);
                initViews();
                presenter = new SearchPresenter();
                presenter.attachView(this);
                presenter.fetchListTopStar();
        }

        /**
         * The presenter is detached first, which cancels its pending requests. Unbinding then
         * nulls every bound field. The debounce helper and any open dialog are released before the
         * superclass call.
         */
        @Override
        protected void onDestroy() {
                if (presenter != null) {
                        presenter.detachView();
                }
                if (unbinder != null) {
                        unbinder.unbind();
                }
                if (debounceEditText != null) {
                        debounceEditText.destroy();
                }
                if (confirmUnfollowDialog != null) {
                        DialogUtils.dismiss(confirmUnfollowDialog);
                        confirmUnfollowDialog = null;
                }
                super.onDestroy();
        }

        @OnClick(R.id.find_facebook_friend_btn)
        public void onFindFacebookFriendClick() {
                startActivity(new Intent(this, FacebookFriendsActivity.class));
        }

        /**
         * Pull-to-refresh repeats the top-star fetch. The presenter turns the indicator off when
         * the request completes or fails.
         */
        @Override
        public void onRefresh() {
                presenter.fetchListTopStar();
        }

        @OnClick(R.id.retry_button)
        public void onRetryClick() {
                // Logs the click at error level, then fetches again when a presenter exists.
                logger.e("Retry button click");
                if (presenter != null) {
                        presenter.fetchListTopStar();
                }
        }

        /**
         * Receives the top-star profiles from a successful presenter fetch.
         */
        @Override
        public void setListTopStar(List<SimpleProfileData> list) {
                profileListAdapter.setData(list);
        }

        @Override
        public void showLoadingLayout() {
                mProgressLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Used by follow and unfollow when offline: a short toast rather than the full no-network
         * layout that fetchListTopStar shows.
         */
        @Override
        public void showNetworkError() {
                AndroidUtilities.showToast(getString(R.string.no_network_connection));
        }

        @Override
        public void showNoNetworkLayout() {
                mConnectionFailedLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void showRefreshIndicator() {
                mSwipeRefreshLayout.setRefreshing(true);
        }

}
