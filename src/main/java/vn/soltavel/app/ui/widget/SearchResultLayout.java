/*
 * Shows user profiles found by a search and links them to a SearchResultPresenter. The presenter
 * calls back through the SearchResultView methods to fill or extend the list, mark follow state
 * and toggle the progress and offline layouts. initView inflates and binds the views, creates and
 * attaches the presenter, then builds the adapter and a scroll listener that asks for further
 * pages with the stored keyword. Row taps open a profile, start a stream, or follow or unfollow;
 * an unfollow is first confirmed in a dialog that is dismissed on detach.
 */
package vn.soltavel.app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.main.search.SearchResultPresenter;
import vn.soltavel.app.ui.main.search.SearchResultView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.PlayStreamHelper;

public class SearchResultLayout extends FrameLayout implements SearchResultView {
    private final static Logger LOGGER = Logger.getLogger(SearchResultLayout.class, false);

    @BindView(R.id.search_result_list)
    RecyclerView mSearchResultList;
    @BindView(R.id.connection_failed_layout)
    View mConnectionFailedLayout;
    @BindView(R.id.empty_view)
    View mEmptyLayout;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Last searched key, reused by paging and retry; it starts as "" so neither ever passes null.
     */
    private String keyword;
    private SimpleProfileListAdapter adapter;
    /**
     * A followed user goes through a confirmation dialog, which opens only if none is already
     * showing; an unfollowed user is followed at once.
     */
    private void toggleFollow(SimpleProfileData item) {

        if (!DialogUtils.isDialogShowing(dialog) && item.isFollow()) {
            DialogInterface.OnClickListener doResult = (dialogInterface, which) -> unfollowUser(item, dialogInterface, which);
            dialog = DialogUtils.showConfirmUnfollowDialog(getContext(), doResult);
        }
        if (!item.isFollow()) {
            presenter.follow(item.getUserId());
        }
    }

    /**
     * Open unfollow confirmation, kept so a second tap opens no duplicate and so it can be
     * dismissed on detach.
     */
    private Dialog dialog;

    private SearchResultPresenter presenter;

    public SearchResultLayout(Context context) {
        super(context);
        keyword = "";
        initView(context, null);
    }

    public SearchResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyword = "";
        initView(context, attrs);
    }

    public SearchResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keyword = "";
        initView(context, attrs);
    }

    private EndlessScrollDownListener createScrollListener(LinearLayoutManager layoutManager) {
        // The listener shares the presenter's paging object, so the presenter must exist first;
        // initView therefore creates it before calling setupRecyclerView.
        EndlessScrollDownListener endlessScrollDownListener = new EndlessScrollDownListener(presenter.getPaging(), layoutManager);
        endlessScrollDownListener.setPageLoader(this::loadNextPage);
        return endlessScrollDownListener;
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.search_result_layout, this);
        ButterKnife.bind(this);

        // Created per view and attached at once; onFinishInflate attaches it again and
        // onDetachedFromWindow detaches it.
        presenter = new SearchResultPresenter(context);
        presenter.attachView(this);

        mEmptyText.setText(context.getString(R.string.no_search_data));

        setupRecyclerView(context);

    }

    /**
     * Each row callback receives the tapped row's SimpleProfileData.
     */
    private void setupAdapter() {
        adapter = new SimpleProfileListAdapter();
        adapter.setProfileClickHandler(this::openProfile);
        adapter.setFollowClickHandler(this::toggleFollow);
        adapter.setLiveIndicatorClickHandler(this::playStream);
    }

    private void setupRecyclerView(Context context) {
        setupAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        EndlessScrollDownListener endlessScrollDownListener = createScrollListener(linearLayoutManager);
        mSearchResultList.setAdapter(adapter);
        mSearchResultList.setLayoutManager(linearLayoutManager);
        mSearchResultList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mSearchResultList.addOnScrollListener(endlessScrollDownListener);
    }

    private void unfollowUser(SimpleProfileData item, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        presenter.unfollow(item.getUserId());
    }

    private void loadNextPage() {
        // Uses the stored keyword, so pages after the first follow the latest performSearchWithKey
        // call.
        presenter.search(keyword, false);
    }

    private void openProfile(SimpleProfileData item) {
        // Follow state is passed on as 1 for followed and 0 otherwise.
        Intent profileIntent = ProfileDetailActivity.intentFor(getContext(), item.getUserId(),
                item.getUserName(), item.getAvatar(), item.getLevel(), item.isFollow() ? 1 : 0, item.isVerified());
        mEmptyLayout.getContext().startActivity(profileIntent);

    }

    private void playStream(SimpleProfileData simpleProfileData) {
        Context context = getContext();
        // Returns without playing if no context is available.
        if (context == null) return;
        PlayStreamHelper.playFromSearch(context, simpleProfileData);
    }

    @Override
    public void appendResult(List<SimpleProfileData> resultList) {
        adapter.appendData(resultList);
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
    public void notifyFollow(int position) {
        // The presenter supplies the row position; 1 marks followed and 0 unfollowed, the same
        // encoding passed to the profile screen.
        adapter.updateFollowState(position, 1);
    }

    @Override
    public void notifyUnFollow(int position) {
        adapter.updateFollowState(position, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches the presenter, then dismisses and clears any open confirmation, so a later
        // attach starts with no dialog.
        presenter.detachView();
        if (dialog != null) {
            DialogUtils.dismiss(dialog);
            dialog = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        presenter.attachView(this);
    }

    /**
     * Carries no id here; the binding class wires it to retry_button.
     */
    @OnClick
    public void onRetryClick() {
        LOGGER.e("Retry button click");
        if (presenter != null) {
            // Repeats the last key, which is "" before any search.
            presenter.searchByUserId(keyword);
        }
    }

    /**
     * Stores the key first so scroll paging and retry reuse it; the first page goes through
     * searchByUserId, while later pages go through search.
     */
    public void performSearchWithKey(String key) {
        this.keyword = key;
        presenter.searchByUserId(key);
    }

    @Override
    public void setResult(List<SimpleProfileData> resultList) {
        adapter.setData(resultList);
    }

    @Override
    public void showLoadingLayout() {
        mProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        // Only shows a toast; the offline layout is shown separately by showNoNetworkLayout.
        AndroidUtilities.showToast(getContext().getString(R.string.no_network_connection));
    }

    @Override
    public void showNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }
}
