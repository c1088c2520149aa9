/*
 * Shows the friend list of the user whose id arrives in the intent, with pull to refresh, retry
 * and a search box that filters the rows already loaded. The activity binds its views, reads the
 * id and builds a FriendPresenter around its Paging before asking for the first list. Results come
 * back as setListFriend for a fresh list or appendListFriend for more rows. The search box takes
 * no input until a list has arrived, and each edit runs the adapter's filter on a normalized key
 * while flagging the presenter's paging as loading. Tapping a row opens that user's profile.
 */
package vn.soltavel.app.ui.main.profile.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.ui.widget.SimpleTextWatcher;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.SoftKeyboardUtils;
import vn.soltavel.app.utils.StringUtils;

public class FriendActivity extends BaseActivity implements FriendView, SwipeRefreshLayout.OnRefreshListener {
    private static final Logger LOGGER = Logger.getLogger(FriendActivity.class, false);
    /**
     * The intent extra key, written by intentFor and read in onCreate.
     */
    private static final String KEY_USER_ID = "key_user_id";

    @BindView(R.id.search_view)
    EditText mSearchView;
    @BindView(R.id.list_friend)
    RecyclerView mListFriend;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.connection_failed_layout)
    View mConnectionFailedLayout;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    /**
     * Handed to FriendPresenter's constructor in onCreate.
     */
    private final Paging paging = new Paging(20);

    private FriendAdapter adapter;
    private FriendPresenter presenter;
    private Unbinder unbinder;
    private int userId;

    /**
     * Use this to start the screen. Without the extra, onCreate falls back to user id 0.
     */
    public static Intent intentFor(final Context context, final int userId) {
        final Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        return intent;
    }

    @OnClick(R.id.ibtn_finish)
    public void onClickFinish() {
        onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
        // A missing extra gives 0, and that id is still used for the request.
        this.userId = this.getIntent().getIntExtra(FriendActivity.KEY_USER_ID, 0);
        (this.presenter = new FriendPresenter(this.paging)).attachView(this);
        this.presenter.getFriendList(this.userId);
    }

    private void initAdapter() {
        (this.adapter = new FriendAdapter()).setClickHandler(new FriendAdapter.ItemClickHandler() {
            @Override
            public void onItemClick(final SimpleProfileData simpleProfileData) {
                FriendActivity.this.startActivity(ProfileDetailActivity.intentFor(FriendActivity.this, simpleProfileData.getUserId(), simpleProfileData.getUserName(), simpleProfileData.getAvatar(), simpleProfileData.getLevel(), simpleProfileData.isFollow() ? 1 : 0, simpleProfileData.isVerified()));
            }
        });
        // The adapter calls this to report an empty result. It sets its own no_search_data text,
        // separate from the text used by showEmptyLayoutIfNeeded.
        adapter.setEmptyResultNotifier(new FriendAdapter.EmptyResultNotifier() {
            @Override
            public void notifyEmptyResult() {
                mEmptyLayout.setEmptyText(FriendActivity.this.getString(R.string.no_search_data));
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initViews() {
        this.setContentView(R.layout.activity_friend);
        this.unbinder = ButterKnife.bind(this);
        setupRecyclerView();
        setupSearchListeners();
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        // Search starts without input until the first list arrives. setListFriend and
        // appendListFriend turn it back on.
        this.disableSearchInput();
    }

    private void closeKeyboard() {
        SoftKeyboardUtils.closeKeyboard(this);
    }

    private void disableSearchInput() {
        if (this.mSearchView != null) {
            // Input type 0 is InputType.TYPE_NULL, so the soft keyboard does not edit the box.
            this.mSearchView.setInputType(0);
        }
    }

    private void enableSearchInput() {
        if (this.mSearchView != null) {
            // Plain text without suggestions, restored once a list is shown.
            this.mSearchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    private void setupRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        initAdapter();
        mListFriend.setAdapter(adapter);
        mListFriend.setLayoutManager(mLayoutManager);
        mListFriend.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void setupSearchListeners() {
        this.mSearchView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                // Every change, including one that clears the box, reruns the filter.
                onSearchWithKey(charSequence);
            }
        });
        this.mSearchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                // Losing focus hides the keyboard, and onSearchBoxClick opens it again.
                if (!hasFocus) {
                    closeKeyboard();
                }
            }
        });
    }

    /**
     * Unlike the empty-result notifier, this leaves the empty layout's text as it is.
     */
    private void showEmptyLayoutIfNeeded() {
        if (this.adapter.getItemCount() == 0) {
            this.mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendListFriend(final List<SimpleProfileData> list) {
        // The filter is removed before the rows change. The text in the search box is not cleared
        // here.
        this.adapter.removeFilter();
        this.adapter.appendData(list);
        // Unlike setListFriend, this does not recheck the empty layout after appending.
        this.enableSearchInput();
    }

    @Override
    public void hideNoNetworkLayout() {
        this.mConnectionFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshIndicator() {
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Search is locked during a refresh and unlocked by the list callbacks.
        this.disableSearchInput();
        this.presenter.refreshList(this.userId);
    }

    @Override
    public void setListFriend(final List<SimpleProfileData> data) {
        this.adapter.removeFilter();
        this.adapter.setData(data);
        this.enableSearchInput();
        this.showEmptyLayoutIfNeeded();
    }

    @Override
    public void showError(final String message) {
        AndroidUtilities.showToast(message);
    }

    @Override
    public void showNoNetworkLayout() {
        this.mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshIndicator() {
        this.mSwipeRefreshLayout.setRefreshing(true);
    }

    @OnClick(R.id.button_retry)
    public void onRetryClick() {
        if (this.presenter != null) {
            this.presenter.getFriendList(this.userId);
        }
    }

    @OnClick(R.id.search_view)
    public void onSearchBoxClick() {
        SoftKeyboardUtils.openKeyboard(this, this.mSearchView);
    }

    public void onSearchWithKey(final CharSequence charSequence) {
        final String normalizeSearchKey = StringUtils.normalizeSearchKey(charSequence.toString());
        // Any non-empty text marks the paging as loading, and an empty box clears it. For example,
        // typing "a" sets true, and deleting back to "" sets false. The flag comes from the raw
        // text, while the filter gets the normalized key.
        presenter.getPaging().setLoading(!TextUtils.isEmpty(charSequence));
        // The empty layout is hidden before filtering. An empty result brings it back through the
        // EmptyResultNotifier.
        this.mEmptyLayout.setVisibility(View.GONE);
        this.adapter.getFilter().filter(normalizeSearchKey);
    }

    @Override
    protected void onDestroy() {
        // Detaching comes before unbind, so the presenter drops its view before the bound fields
        // are cleared.
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroy();
    }
}
