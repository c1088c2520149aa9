/*
 * Connects a FriendActivity to its layout. The constructor looks up five required views into the
 * activity's fields and puts debounced click listeners on three more views, each calling one
 * activity handler. unbind undoes all of this and can run only once.
 */
package vn.soltavel.app.ui.main.profile.friends;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class FriendActivity_ViewBinding implements Unbinder {
	private FriendActivity target;
	private View view2131361934;
	private View view2131362042;
	private View view2131362583;

	public FriendActivity_ViewBinding(FriendActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content view must be
		// set before this runs or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public FriendActivity_ViewBinding(final FriendActivity target, View source) {
		this.target = target;
		target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", EditText.class);
		target.mListFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'mListFriend'", RecyclerView.class);
		target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.layout_network_error, "field 'mConnectionFailedLayout'");
		target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyLayout'", EmptyDataLayout.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		// The three click views are kept in fields only so that unbind can detach their listeners.
		// DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers the
		// handler once.
		view2131362583 = Utils.findRequiredView(source, R.id.search_box, "method 'onSearchBoxClick'");
		view2131362583.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSearchBoxClick();
			}
		});
		view2131361934 = Utils.findRequiredView(source, R.id.back, "method 'onClickFinish'");
		view2131361934.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickFinish();
			}
		});
		view2131362042 = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
		view2131362042.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onRetryClick();
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind finds target already null and throws, so callers must unbind exactly
		// once.
		FriendActivity activity = target;
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the activity's fields drops its view references, so it does not keep them after
		// being torn down.
		target = null;
		activity.mSearchView = null;
		activity.mListFriend = null;
		activity.mConnectionFailedLayout = null;
		activity.mEmptyLayout = null;
		activity.mSwipeRefreshLayout = null;
		// The anonymous listeners capture target, so they are removed from each view before that
		// view reference is dropped.
		view2131362583.setOnClickListener(null);
		view2131362583 = null;
		view2131361934.setOnClickListener(null);
		view2131361934 = null;
		view2131362042.setOnClickListener(null);
		view2131362042 = null;
	}
}
