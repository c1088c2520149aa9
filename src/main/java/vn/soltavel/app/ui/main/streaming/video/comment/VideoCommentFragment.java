/*
 * Dialog that shows the comment list of one video with a field to post to it, the video id coming
 * from the arguments set by newInstance. The presenter fetches pages and posts comments, calling
 * back through VideoCommentView. The fragment hands lists to the adapter and, through showTotal,
 * updates the title, the empty state and the OnUpdateCommentListener. The presenter is attached
 * only between onViewCreated and onDestroyView.
 */
package vn.soltavel.app.ui.main.streaming.video.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.videofeed.VideoComment;
import vn.soltavel.app.ui.main.streaming.LiveChatEdiText;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.LastIndexPaging;

/**
 * Comment sheet of one short video: lists its comments page by page (pull to refresh, more on
 * scroll) and posts new ones. Each new total is reported to the OnUpdateCommentListener.
 */
public class VideoCommentFragment extends AppCompatDialogFragment implements VideoCommentView {
    private static final String ARG_VIDEO_ID = "video_id";
    /**
     * Page size of the LastIndexPaging that both the presenter and the scroll listener use.
     */
    private static final int PAGE_SIZE = 20;

    public interface OnUpdateCommentListener {
        void onUpdateComment(int total);
    }

    public interface OnProfileSelectedListener {
        void onProfileSelected(VideoComment comment);
    }

    SwipeRefreshLayout mSwipeRefreshLayout;
    View mNoNetworkLayout;
    RecyclerView mCommentRecyclerView;
    View mCommentRecyclerViewContainer;
    LiveChatEdiText mLiveChatEdiText;
    ImageView mSendButton;
    TextView mTitle;
    View mEmptyLayout;
    View mProgressLayout;

    /**
     * Paging, presenter and adapter are fields of the fragment, so they outlive its view;
     * onViewCreated reconnects the same adapter and starts a new refresh.
     */
    private final LastIndexPaging<String> paging = new LastIndexPaging<>(PAGE_SIZE);
    private final VideoCommentPresenter presenter = new VideoCommentPresenter(paging);
    private final VideoCommentAdapter adapter = new VideoCommentAdapter();
    private Unbinder unbinder;
    private String videoId;
    private OnUpdateCommentListener onUpdateCommentListener;

    public static VideoCommentFragment newInstance(String videoId) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_ID, videoId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnUpdateCommentListener(OnUpdateCommentListener listener) {
        this.onUpdateCommentListener = listener;
    }

    public void setOnProfileSelectedListener(OnProfileSelectedListener listener) {
        adapter.setOnProfileSelectedListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments, so it must be created through
        // newInstance.
        videoId = requireArguments().getString(ARG_VIDEO_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_comment_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCommentRecyclerView.setLayoutManager(layoutManager);
        mCommentRecyclerView.setAdapter(adapter);
        // Scrolling toward the end asks the presenter for the next page of this video through the
        // shared paging instance; a swipe calls refresh instead.
        EndlessScrollDownListener scrollListener = new EndlessScrollDownListener(paging, layoutManager);
        scrollListener.setPageLoader(() -> presenter.fetchCommentList(videoId));
        mCommentRecyclerView.addOnScrollListener(scrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh(videoId));
        // The empty, progress and no-network layouts start hidden; the presenter's callbacks show
        // them as needed.
        mEmptyLayout.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.GONE);
        mNoNetworkLayout.setVisibility(View.GONE);

        // The view is attached before the first refresh so that its results have a view to reach.
        presenter.attachView(this);
        presenter.refresh(videoId);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before unbinding, so its callbacks stop before the views are
        // released; clearing unbinder makes a second call skip unbind.
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    void onSendClick() {
        // A null text counts as empty, and input of only spaces is empty after trim and ignored.
        // The field is cleared as soon as the request is sent; the comment appears when the
        // presenter calls insertNewComment.
        String comment = mLiveChatEdiText.getText() == null ? "" : mLiveChatEdiText.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) return;
        presenter.sendComment(videoId, comment);
        mLiveChatEdiText.setText("");
    }

    void onRetryClick() {
        presenter.refresh(videoId);
    }

    private void showTotal(int total) {
        mTitle.setText(getString(R.string.streaming_video_comment_title, total));
        // The empty state follows the adapter's row count, not total, so showTotal runs after the
        // adapter has changed. The listener hears every new total, including totals from a
        // refresh.
        mEmptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (onUpdateCommentListener != null) {
            onUpdateCommentListener.onUpdateComment(total);
        }
    }

    @Override
    public void insertNewComment(VideoComment comment, int total) {
        adapter.addFirst(comment);
        // Scrolling to 0 brings the comment just added at the top into view.
        mCommentRecyclerView.scrollToPosition(0);
        showTotal(total);
    }

    @Override
    public void insertNewComments(List<VideoComment> list, int total, boolean isFirstPage) {
        // A first page replaces the rows; later pages are appended.
        if (isFirstPage) {
            adapter.setItems(list);
        } else {
            adapter.addAll(list);
        }
        showTotal(total);
    }

    @Override
    public void showNoNetworkConnection() {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
        mCommentRecyclerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideNoNetworkConnection() {
        mNoNetworkLayout.setVisibility(View.GONE);
        mCommentRecyclerViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressIndicator() {
        // During a pull to refresh the swipe spinner is already showing, so the centre progress
        // layout stays hidden; hideProgressIndicator clears both.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressIndicator() {
        mProgressLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
