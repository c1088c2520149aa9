/*
 * Hosts the video feed tabs. Once the view is bound, it builds a ViewPager with one page per tab
 * title, links the tab layout to it, and shows the upload icon only for a logged-in, verified
 * user. Visibility is checked again in onStart and whenever event 27 is dispatched. The listener,
 * registered from onStart to onStop, posts a message to a main-looper handler that holds the
 * fragment weakly, so the update runs on the UI thread. Tapping upload opens the video picker for
 * a verified user or an alert otherwise; tapping search opens the search screen.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.ui.main.profile.shortvideo.picker.VideoPickerActivity;
import vn.soltavel.app.ui.main.search.SearchActivity;
import vn.soltavel.app.ui.widget.CustomFontSizeAnimationTabLayout;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.ui.widget.PageReselectedListener;
import vn.soltavel.app.utils.DialogUtils;

public final class VideoFeedPagerFragment extends Fragment implements PageReselectedListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    CustomFontSizeAnimationTabLayout mTabLayout;

    @BindView(R.id.upload_icon)
    ImageView mUploadIcon;


    /**
     * Created once in onCreate, so the same instance is added in onStart and removed in onStop.
     */
    private EventListener eventListener;
    private Unbinder unbinder;
    private VideoFeedPagerFragmentAdapter pagerAdapter;
    private Dialog notSupportedDialog;

    public VideoFeedPagerFragment() {
    }

    private void initClickListeners() {
        // This runs after ButterKnife.bind in onViewCreated, so it replaces the listener the
        // binding put on the upload icon. Taps then reach onUploadVideoClick through the
        // InterceptedClickListener wrapper.
        mUploadIcon.setOnClickListener(new InterceptedClickListener(v -> {
            onUploadIconClicked(v);
        }));
    }

    private void setupViewPager() {
        pagerAdapter = new VideoFeedPagerFragmentAdapter(getChildFragmentManager(), getContext());
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the number of tab titles, so with N tabs none of the N page fragments
        // is destroyed while swiping between them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setCurrentItem(pagerAdapter.getDefaultIndex());
    }

    private void onUploadIconClicked(View v) {
        onUploadVideoClick();
    }

    private void setupTabs() {
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void updateUploadIconVisibility() {
        // Skips the update while the view is unbound, for example when a queued handler message
        // arrives after onDestroyView.
        if (mUploadIcon != null) {
            if (UserManager.isUserLoggedIn() && UserManager.getCurrentUser().isVerified()) {
                mUploadIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
                mUploadIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showNotSupportedDialog() {
        // Stops a second alert from stacking up when the user taps again while one is showing.
        if (DialogUtils.isDialogShowing(notSupportedDialog)) {
            return;
        }

        notSupportedDialog = DialogUtils.showDialogAlert(
                getActivity(),
                getString(R.string.video_picker_not_supported));
        notSupportedDialog.show();
    }

    private void initViews() {
        // Visibility is set first. The pager is then set up before the tabs, so setupWithViewPager
        // sees the adapter and its titles.
        updateUploadIconVisibility();
        setupViewPager();
        setupTabs();
        initClickListeners();
    }

    public static VideoFeedPagerFragment newInstance() {
        VideoFeedPagerFragment fragment = new VideoFeedPagerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler keeps only a weak reference, so the listener registered with the global
        // dispatcher does not keep this fragment alive.
        FragmentHandler handler = new FragmentHandler(this);
        eventListener = new FragmentEventListener(handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragments_video_tabs_pager, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Dismisses the alert along with the view so it does not outlive the fragment's window.
        DialogUtils.dismiss(notSupportedDialog);

        super.onDestroyView();
    }

    @Override
    public void onPageReselected() {
        // Forwards a reselect of this tab to the visible page. getPage may return null, and the
        // instanceof check skips that case.
        Fragment page = pagerAdapter.getPage(mViewPager.getCurrentItem());
        if (page instanceof PageReselectedListener) {
            ((PageReselectedListener) page).onPageReselected();
        }
    }

    @OnClick(R.id.search_icon)
    void onSearchIconClicked() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            startActivity(new Intent(activity, SearchActivity.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 27 is the only event id that FragmentHandler acts on.
        EventDispatcher.getInstance().addListener(27, eventListener);
        updateUploadIconVisibility();
    }

    @Override
    public void onStop() {
        EventDispatcher.getInstance().removeListener(27, eventListener);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    @OnClick(R.id.upload_icon)
    void onUploadVideoClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Unlike updateUploadIconVisibility, this checks only verification, not login.
            if (UserManager.getCurrentUser().isVerified()) {
                startActivity(new Intent(activity, VideoPickerActivity.class));
            } else {
                showNotSupportedDialog();
            }
        }
    }

    private static final class FragmentEventListener implements EventListener {
        private Handler handler;

        FragmentEventListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(int id, Object... argv) {
            if (handler == null) {
                return;
            }

            // Only the id is forwarded and argv is dropped. sendToTarget queues the message on the
            // main looper.
            handler.obtainMessage(id).sendToTarget();
        }
    }

    private static final class FragmentHandler extends Handler {
        private final WeakReference<VideoFeedPagerFragment> fragmentRef;

        FragmentHandler(VideoFeedPagerFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the fragment has been garbage collected; the message is then ignored.
            VideoFeedPagerFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case 27:
                    fragment.updateUploadIconVisibility();
                    break;

                default:
                    break;
            }
        }
    }
}
