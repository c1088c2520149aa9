/*
 * Hosts the home screen's tabbed pager. Once the view is inflated and bound, onViewCreated adds a
 * page-change listener, builds a HomePagerAdapter over the child fragment manager, jumps to the
 * adapter's default page and links the tab layout. Each selection notifies the page if it
 * implements PageSelectedListener, then logs a "view_stream_list" event tagged with the adapter's
 * tracking name for that index. The header icons open search or the top-rank screen, and a
 * reselected tab scrolls a HomeFragment page to the top. onDestroyView lets the adapter clean up
 * before the bound views are released.
 */
package vn.soltavel.app.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.home.following.FollowingFeedsFragment;
import vn.soltavel.app.ui.main.profile.toprank2.TopRankContainerActivity;
import vn.soltavel.app.ui.main.search.SearchActivity;
import vn.soltavel.app.ui.widget.CustomTabLayout;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.ui.widget.PageReselectedListener;
import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.utils.tracking.CustomEvent;
import vn.soltavel.app.utils.tracking.EventTracker;

public class HomePagerFragment extends Fragment implements PageReselectedListener, FollowingFeedsFragment.OnDiscoverMoreClickListener {

    private HomePagerAdapter adapter;
    private Unbinder unbinder;

    @BindView(R.id.home_tabs_layout)
    CustomTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.reminder_icon)
    ImageView mReminderIconView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they are swiped away.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // instantiateItem returns the page object for this index. The callback reads the
                // adapter field, so the field must be assigned before any page change can fire.
                Object page = adapter.instantiateItem(mViewPager, position);
                if (page instanceof PageSelectedListener) {
                    ((PageSelectedListener) page).onPageSelected();
                }

                // Track user behavior
                EventTracker.INSTANCE.trackCustomEvent(new CustomEvent("view_stream_list")
                                                               .putCustomAttribute("category", adapter.getPageTrackingName(position))
                );
            }
        });

        adapter = new HomePagerAdapter(getChildFragmentManager(), getContext(), this);
        mViewPager.setAdapter(adapter);
        // Called after the adapter is attached. If the default index differs from the current
        // page, the listener above runs for it and logs a tracking event.
        mViewPager.setCurrentItem(adapter.getDefaultIndex());

        mTabLayout.setupWithViewPager(mViewPager);

        // Replaces the click listener put on the reminder icon during binding, so clicks reach
        // handleReminderClick through InterceptedClickListener instead.
        mReminderIconView.setOnClickListener(new InterceptedClickListener(this::handleReminderClick));
    }

    @OnClick(R.id.search_icon)
    void onSearchIconClicked() {
        Context context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, SearchActivity.class));
        }
    }

    /**
     * Adapts the View-taking listener signature to onReminderIconClicked.
     */
    private void handleReminderClick(View view) {
        onReminderIconClicked();
    }

    @OnClick(R.id.reminder_icon)
    void onReminderIconClicked() {
        Activity activity = getActivity();
        // Nothing opens unless the fragment is attached to a MainActivity. A detached fragment
        // gets null here, which also fails the check.
        if (activity instanceof MainActivity) {
            activity.startActivity(new Intent(activity, TopRankContainerActivity.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // adapter stays null if onViewCreated never ran. unbind is guarded the same way, and the
        // binding class throws if it is called twice.
        if (adapter != null) {
            adapter.cleanUp();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public static HomePagerFragment newInstance() {
        HomePagerFragment fragment = new HomePagerFragment();
        Bundle args = new Bundle();
        // The arguments are an empty bundle; this fragment reads nothing from them.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDiscoverMoreClick() {
        // Switches to page index 1, whichever tab the adapter places there.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onPageReselected() {
        // unbind clears mViewPager in onDestroyView, so a reselect with no view does nothing.
        if (adapter != null && mViewPager != null) {
            // The cast assumes every page is a Fragment. Only pages implementing HomeFragment,
            // such as HomeTabFragment, are scrolled.
            Fragment fragment = (Fragment) adapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).scrollToTop();
            }
        }
    }
}
