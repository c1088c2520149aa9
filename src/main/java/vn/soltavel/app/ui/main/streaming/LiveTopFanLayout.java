/*
 * Slide-up top-fan panel for a live stream. It shows the current user's name, level and sent-star
 * count above a tabbed ViewPager that has one TopFanPager for each entry in
 * TopFanPagerAdapter.TOP_FAN_TYPE. The pager is built lazily when the first show() animation ends,
 * and later show() animations refresh the adapter instead. Each TopFanPager gets the profile ID
 * known when it is built and reports back through onUpdateUserPoint. That method changes the star
 * count only for the tab now selected. setProfileIdAndResetView stores the ID before the pager
 * exists and resets the pages afterwards.
 */
package vn.soltavel.app.ui.main.streaming;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.main.profile.topfans.TopFanPager;
import vn.soltavel.app.ui.main.profile.topfans.TopFanPagerAdapter;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.ResourceUtils;

public class LiveTopFanLayout extends FrameLayout implements TopFanPagerAdapter.OnRequestTopFanListener {
    private final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Attached in show(). Because View.animate() keeps returning the same animator with its
     * listener, this also runs when a later hide() animation ends, which is why the refresh path
     * also checks shown.
     */
    private final SimpleAnimatorListener animatorListener = new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // The first animation end builds the pager once. Later ends refresh the data only
            // while the panel is meant to be visible.
            if (!adapterInitialized) {
                setupPager();
                adapterInitialized = true;
            } else if (pagerAdapter != null && shown) {
                pagerAdapter.refreshTopFan();
            }
        }
    };

    View rootView;
    ViewPager viewPager;
    private TopFanPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    View bottomView;

    ImageView avatarImage;
    TextView displayNameText;
    TextView levelText;
    TextView starSentText;

    private boolean shown;
    /**
     * Guards setupPager() so the pages and tabs are built only once per instance.
     */
    private boolean adapterInitialized;
    private int profileId;

    /**
     * Type of the selected tab, set in onPageSelected and compared with incoming point updates.
     */
    private int currentTopFanType;
    /**
     * Read once in the constructor and used as the Glide override size for the avatar.
     */
    private final int avatarSize;

    public LiveTopFanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.top_fan_avatar_size);
        initViews(context);
    }

    private TopFanPager createTopFanPager(int topFanType) {
        return new TopFanPager(getContext(), profileId, topFanType, this);
    }

    private void setupPager() {
        pagerAdapter = new TopFanPagerAdapter();
        // Adds one page per TOP_FAN_TYPE entry in list order, so page position i matches
        // TOP_FAN_TYPE.get(i), which onPageSelected depends on.
        for (int i = 0; i < TopFanPagerAdapter.TOP_FAN_TYPE.size(); i++) {
            pagerAdapter.addItem(createTopFanPager(TopFanPagerAdapter.TOP_FAN_TYPE.get(i)));
        }

        viewPager.setAdapter(pagerAdapter);
        // Tabs are created from the adapter's pages, so this call has to come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_topfan_layout, this);

        viewPager = findViewById(R.id.view_pager_topfan);
        tabLayout = findViewById(R.id.tab_top_fan);
        avatarImage = (CircleImageView) findViewById(R.id.avatar_fan);
        displayNameText = findViewById(R.id.display_name_fan);
        levelText = findViewById(R.id.level_fan);
        starSentText = findViewById(R.id.tv_star_sent);
        rootView = findViewById(R.id.root_view_topfan);
        bottomView = findViewById(R.id.view_bottom_fan);

        bindCurrentUser();

        // Returning true takes every touch on the bottom view, so the touch does not reach views
        // behind the panel.
        bottomView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // Setup page change listeners
        viewPager.setOffscreenPageLimit(TopFanPagerAdapter.TOP_FAN_TYPE.size() - 1);
        // With the offscreen limit set to the page count minus one, every page is kept alive while
        // the user switches tabs.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages can only be selected once setupPager has attached the adapter, so
                // pagerAdapter is set here. The star count changes to the stored points for the
                // newly selected type.
                currentTopFanType = TopFanPagerAdapter.TOP_FAN_TYPE.get(position);
                setUserPoint(pagerAdapter.getUserPoint(position));
            }
        });
    }

    /**
     * Bind current user's information to the view
     */
    private void bindCurrentUser() {
        User currentUser = UserManager.getCurrentUser();
        displayNameText.setText(currentUser.getDisplayName());
        levelText.setText(getContext().getString(R.string.popup_level_display, currentUser.getLevel()));
        levelText.setBackgroundResource(ResourceUtils.getTopFanLevelBadgeImageRes(currentUser.getLevel()));
        // The star count starts at "0" until the selected page reports the user's points.
        starSentText.setText(getContext().getString(R.string.topfan_sent_gift_data, "0"));

        LiveApplication application = LiveApplication.getInstance();
        // Without the application instance the text fields are still filled, but the avatar is not
        // loaded.
        if (application == null) {
            return;
        }

        // Bind avatar
        GlideApp.with(application).load(currentUser.getAvatar120()).override(avatarSize).dontAnimate().into(avatarImage);
    }

    /**
     * Set user points to UI
     *
     * @param userPoint user points
     */
    private void setUserPoint(long userPoint) {
        starSentText.setText(getContext().getString(R.string.topfan_sent_gift_data, NumberFormatUtils.formatIntegerNumber(userPoint)));
    }

    public void hide() {
        shown = false;
        // Slides the panel down by its current height. This sets no listener, but the one attached
        // by an earlier show() still runs when this animation ends.
        rootView.animate().translationY(rootView.getHeight()).setDuration(250L).setInterpolator(interpolator);
    }

    public boolean isShow() {
        return shown;
    }

    @Override
    public void onUpdateUserPoint(int userPoint, int giftType) {
        // Points from pages of other types are ignored, so the text follows the selected tab.
        if (giftType == currentTopFanType) {
            setUserPoint(userPoint);
        }
    }

    /**
     * Set informations and reset top fan view.
     * @param profileId profile id to set
     */
    public void setProfileIdAndResetView(int profileId) {
        this.profileId = profileId;
        // Before the pager exists only the ID is stored. Pages built on the first show() read it
        // through createTopFanPager.
        if (pagerAdapter != null) {
            pagerAdapter.reset(profileId);
        }
    }

    public void show() {
        shown = true;
        // Unlike hide(), this attaches the listener that builds or refreshes the pager when the
        // slide ends.
        rootView.animate().translationY(0f).setDuration(250L).setListener(animatorListener).setInterpolator(interpolator);
    }
}
