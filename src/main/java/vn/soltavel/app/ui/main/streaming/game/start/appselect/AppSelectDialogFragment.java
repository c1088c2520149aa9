/*
 * Dialog that lists installed apps, filters them as the user types, and reports the tapped app.
 * onCreate builds the adapter and an AppSelectPresenter. onCreateView binds the views.
 * onViewCreated wires the search box and list, attaches the presenter and starts loading. The
 * presenter then calls back through AppSelectView to toggle the progress bar and hand over the
 * sorted apps. A tap passes the app to the listener set through setListener() and dismisses the
 * dialog. onDestroyView undoes the binding steps in reverse.
 */
package vn.soltavel.app.ui.main.streaming.game.start.appselect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.ApplicationsAdapter;
import vn.soltavel.app.ui.main.streaming.ApplicationsAdapter.ItemClickHandler;
import vn.soltavel.app.ui.widget.SimpleTextWatcher;
import vn.soltavel.app.utils.ApplicationUtils.AppInfo;

public class AppSelectDialogFragment extends DialogFragment implements AppSelectView {

	public static final String TAG = AppSelectDialogFragment.class.getSimpleName();

	private AppSelectPresenter presenter;
	private ApplicationsAdapter adapter;
	private Unbinder unbinder;

	/**
	 * Cleared after the first selection, so the listener receives at most one app per
	 * setListener() call.
	 */
	private SelectedAppDialogListener selectedAppListener;

	@BindView(R.id.select_app_container)
	LinearLayout mContentContainer;
	@BindView(R.id.et_search_app)
	EditText mSearchEditText;
	@BindView(R.id.list_apps)
	RecyclerView mAppsList;
	@BindView(R.id.progress_bar)
	ProgressBar mProgressBar;

	private final ItemClickHandler itemClickHandler = new ItemClickHandler() {
		@Override
		public void handle(AppInfo info) {
			// Nulling the listener stops a second tap, arriving before dismissal completes, from
			// reporting another app.
			if (selectedAppListener != null) {
				selectedAppListener.onAppSelected(info);
				selectedAppListener = null;
			}
			dismiss();
		}
	};

	private final TextWatcher searchTextWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Passes the whole current text on each change, so the adapter filters against the
			// full query each time.
			adapter.getFilter().filter(s);
		}
	};

	private void addSearchTextWatcher() {
		mSearchEditText.addTextChangedListener(searchTextWatcher);
	}

	private void initRecyclerView() {
		mAppsList.setAdapter(adapter);
		// Uses the fallback chain so a layout manager can be created even when the fragment is
		// detached.
		mAppsList.setLayoutManager(new LinearLayoutManager(getPossibleContext()));
		mAppsList.setHasFixedSize(true);
	}

	private void initViews() {
		addSearchTextWatcher();
		initRecyclerView();
	}

	/**
	 * Arguments are an empty Bundle; the listener is not part of them and must be set with
	 * setListener().
	 */
	public static AppSelectDialogFragment newInstance() {
		Bundle args = new Bundle();
		AppSelectDialogFragment fragment = new AppSelectDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void displayInstalledApps(List<AppInfo> apps) {
		adapter.setData(apps);
	}

	/**
	 * For fallback context, in case the fragment is not attached to the parent activity which means getActivity()
	 * will return null. Meanwhile, the getContext() method maybe is available at that time.
	 */
	public Context getPossibleContext() {
		Context context = getActivity();
		if (context == null) {
			context = super.getContext();
			if (context == null) {
				// Last resort when neither activity nor fragment context is available.
				context = LiveApplication.getInstance().getApplicationContext();
			}
		}
		return context;
	}

	@Override public void hideProgressIndicator() {
		mProgressBar.setVisibility(View.GONE);
		// The progress bar is removed from layout here, while showProgressIndicator() only makes
		// the content invisible, so the content keeps its space during loading.
		mContentContainer.setVisibility(View.VISIBLE);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adapter and presenter are created here rather than with the views, so they outlive
		// onDestroyView() and are reused if the view is recreated.
		adapter = new ApplicationsAdapter(getPossibleContext(), itemClickHandler);
		presenter = new AppSelectPresenter();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_select_apps, container, false);
		unbinder = ButterKnife.bind(this, v);
		return v;
	}

	@Override public void onDestroyView() {
		// The presenter is detached first so that pending load callbacks stop before the views
		// below are released.
		presenter.detachView();
		// The watcher must be removed before unbind() nulls mSearchEditText.
		mSearchEditText.removeTextChangedListener(searchTextWatcher);
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are bound by now; attaching before loading lets the presenter's subscribe callback
		// find the view and show progress.
		initViews();
		presenter.attachView(this);
		presenter.loadInstalledApps();
	}

	public void setListener(SelectedAppDialogListener listener) {
		selectedAppListener = listener;
	}

	@Override public void showProgressIndicator() {
		mProgressBar.setVisibility(View.VISIBLE);
		mContentContainer.setVisibility(View.INVISIBLE);
	}

	public interface SelectedAppDialogListener {
		void onAppSelected(AppInfo info);
	}
}
