/*
 * Builds the main screen inside a drawer layout. A four-page pager has its current page set from
 * the bottom TabLayout callbacks, and a settings menu is added as the start drawer.
 * MainPagerAdapter creates the pages and captures them in an array, so that tab, reselect, logout
 * and sign-in result handling can reach the fragment for a tab index. For the life of the activity
 * it also keeps a billing connection and a new-message listener, counts live instances for
 * isRunning, and sends ACTION_VIEW intents to DeepLinkHandler.
 */
package vn.soltavel.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.databinding.ActivityMainBinding;
import vn.soltavel.app.databinding.SettingsMenuLayoutBinding;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.mangagers.BillingManager;
import vn.soltavel.app.ui.LocationActivity;
import vn.soltavel.app.ui.main.chat.ConversationHomeFragment;
import vn.soltavel.app.ui.main.home.HomePagerFragment;
import vn.soltavel.app.ui.main.profile.LoginProfileFragment;
import vn.soltavel.app.ui.main.profile.ProfileFragment;
import vn.soltavel.app.ui.main.profile.setting.abouts.AboutsActivity;
import vn.soltavel.app.ui.main.profile.setting.languages.LanguageSettingActivity;
import vn.soltavel.app.ui.main.profile.setting.notifications.NotificationActivity;
import vn.soltavel.app.ui.main.profile.setting.policy.PolicyActivity;
import vn.soltavel.app.ui.main.streaming.deeplink.DeepLinkHandler;
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity;
import vn.soltavel.app.ui.main.videofeed.VideoFeedPagerFragment;
import vn.soltavel.app.ui.splash.SplashScreenActivity;
import vn.soltavel.app.ui.tagging.UserInfoCollectorActivity;
import vn.soltavel.app.ui.widget.PageReselectedListener;
import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.ui.widget.TabLayout;

/**
 * The hub: a bottom TabLayout (home, video, chat, profile and the centre live button) drives a
 * non-swipeable pager, and the settings menu sits in the start drawer.
 */
public class MainActivity extends LocationActivity implements TabLayout.OnTabSelectListener,
        TabLayout.OnTabReselectListener, TabLayout.OnButtonLiveClick {

    /**
     * Counts created instances that are not yet destroyed, so notification and deep-link code can
     * tell whether the hub is already in the task.
     */
    private static int runningCount = 0;

    private ActivityMainBinding binding;
    private SettingsMenuLayoutBinding settingsMenu;
    private MainPagerAdapter adapter;
    private BillingManager billingManager;
    /**
     * A received message (event 6) marks the chat tab unless it is the one on screen.
     */
    private final EventListener newMessageListener = (event, args) -> runOnUiThread(() -> {
        if (!binding.mainTabsLayout.isChatSelected()) binding.mainTabsLayout.showChatTabDot();
    });

    public static Intent intentFor(Context context, int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        // setFlags replaces any flags on the intent rather than adding to them.
        intent.setFlags(flags);
        return intent;
    }

    public static boolean isRunning() {
        // The count is static, so it spans instances; it goes up in onCreate and down in
        // onDestroy.
        return runningCount > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runningCount++;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new MainPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count (4) keeps all four pages alive at once, so pages[] holds
        // every tab after the first layout.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.viewPager.setAdapter(adapter);

        binding.mainTabsLayout.setTabSelectListener(this);
        binding.mainTabsLayout.setTabReselectListener(this);
        binding.mainTabsLayout.setButtonLiveClickListener(this);

        setupSettingsMenu();
        // Paired with removeListener(6, newMessageListener) in onDestroy.
        EventDispatcher.getInstance().addListener(6, newMessageListener);

        billingManager = BillingManager.Companion.with(this);
        // The connection opens here and ends in onDestroy; the backlog-purchase setup on the next
        // line uses this same manager.
        billingManager.startConnection();
        MainActivityExtension.INSTANCE.setupConsumeBacklogPurchase(this, billingManager);

        if (UserManager.isUserLoggedIn() && UserManager.isNewUser()) {
            // The flag is cleared before the collector opens, so the collector is shown once even
            // if this activity is created again.
            UserManager.setIsNewUser(false);
            startActivity(UserInfoCollectorActivity.intentFor(this, UserInfoCollectorActivity.USER_TYPE_NEW));
        }

        // Launch intents with any other action skip the handler.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            DeepLinkHandler.handle(this, getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // created the activity.
        setIntent(intent);
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            DeepLinkHandler.handle(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        runningCount--;
        EventDispatcher.getInstance().removeListener(6, newMessageListener);
        if (billingManager != null) {
            billingManager.endConnection();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open settings drawer and exits only when the drawer is already
        // closed.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        super.onBackPressed();
    }

    private void setupSettingsMenu() {
        // Inflated against the drawer to get its layout params but not attached. The addView below
        // attaches it with START gravity, which makes it the start drawer.
        settingsMenu = SettingsMenuLayoutBinding.inflate(getLayoutInflater(), binding.drawerLayout, false);
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
                DrawerLayout.LayoutParams.WRAP_CONTENT, DrawerLayout.LayoutParams.MATCH_PARENT, Gravity.START);
        binding.drawerLayout.addView(settingsMenu.getRoot(), params);

        settingsMenu.viewSettingLanguages.setOnClickListener(v -> openFromDrawer(LanguageSettingActivity.class));
        settingsMenu.viewSettingNotifications.setOnClickListener(v -> openFromDrawer(NotificationActivity.class));
        settingsMenu.viewViewAbouts.setOnClickListener(v -> openFromDrawer(AboutsActivity.class));
        settingsMenu.viewTermOfUse.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(Gravity.START);
            // The terms page is a bundled asset, opened by PolicyActivity with the menu item's
            // title.
            startActivity(PolicyActivity.intentFor(this, getString(R.string.settings_menu_term_of_use),
                    "file:///android_asset/html/terms.html"));
        });
        settingsMenu.viewLogout.setOnClickListener(this::onLogoutClick);
    }

    private void openFromDrawer(Class<?> screen) {
        binding.drawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(this, screen));
    }

    /**
     * Logs out as the Profile tab does (push token removed, server session ended, provider signed
     * out); a signed-out user has only the local session to clear.
     */
    private void onLogoutClick(View view) {
        binding.drawerLayout.closeDrawer(Gravity.START);
        Fragment profile = adapter.getPage(TabLayout.PROFILE);
        // For a signed-in user the profile tab holds ProfileFragment, so its logout runs. A null
        // page or the login page falls through.
        if (profile instanceof ProfileFragment) {
            ((ProfileFragment) profile).logOut();
            return;
        }
        // Signed-out path: clears the local session, restarts from the splash screen and closes
        // this activity.
        UserManager.clearSession();
        startActivity(SplashScreenActivity.intentFor(this));
        finish();
    }

    /**
     * Sign-in started from a login page (Facebook, Google) reports to this activity: hand it to the
     * login page on screen, in the current tab or in the home tab's current page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes only to the page of the current tab, not to all pages.
        Fragment page = adapter.getPage(binding.viewPager.getCurrentItem());
        if (page instanceof LoginProfileFragment) {
            page.onActivityResult(requestCode, resultCode, data);
        } else if (page != null && page.isAdded()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                // isMenuVisible skips child login pages that the tab is not showing.
                if (child instanceof LoginProfileFragment && child.isMenuVisible()) {
                    child.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onTabSelect(int newIndex) {
        // Passing false turns off the scroll animation, so the tab switch is immediate.
        binding.viewPager.setCurrentItem(newIndex, false);
        // Opening chat clears the dot that newMessageListener sets.
        if (newIndex == TabLayout.CHAT) binding.mainTabsLayout.hideChatTabDot();
        Fragment page = adapter.getPage(newIndex);
        // Only pages that implement PageSelectedListener are told of the selection.
        if (page instanceof PageSelectedListener) {
            ((PageSelectedListener) page).onPageSelected();
        }
    }

    @Override
    public void onReselect(int newIndex) {
        Fragment page = adapter.getPage(newIndex);
        if (page instanceof PageReselectedListener) {
            ((PageReselectedListener) page).onPageReselected();
        }
    }

    @Override
    public void onClick() {
        // The centre live button opens PushStreamActivity.
        startActivity(PushStreamActivity.intentFor(this));
    }

    /**
     * One page per bottom tab, in TabLayout index order (HOME, ACTIVITIES = video, CHAT, PROFILE).
     * A signed-out user gets the login page in place of the profile.
     */
    private static final class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Filled by instantiateItem, not getItem. FragmentPagerAdapter reuses a fragment already
         * in the manager, for example after recreation, without calling getItem, so capturing it
         * in instantiateItem records the page either way.
         */
        private final Fragment[] pages = new Fragment[4];

        MainPagerAdapter(FragmentManager fm) {
            // Only the current page is resumed; the other pages stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        Fragment getPage(int position) {
            // Returns null for an index out of range or for a page not yet instantiated.
            return position >= 0 && position < pages.length ? pages[position] : null;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TabLayout.HOME:
                    return HomePagerFragment.newInstance();
                case TabLayout.ACTIVITIES:
                    return VideoFeedPagerFragment.newInstance();
                case TabLayout.CHAT:
                    return new ConversationHomeFragment();
                default:
                    // The choice between profile and login page is made when getItem runs. A
                    // fragment the manager already holds is reused under its tag, so signing in
                    // later does not replace it here.
                    return UserManager.isUserLoggedIn()
                            ? ProfileFragment.newInstance()
                            : LoginProfileFragment.newInstance(LoginProfileFragment.TYPE_FOR_PROFILE);
            }
        }

        @Override
        public Object instantiateItem(android.view.ViewGroup container, int position) {
            Object page = super.instantiateItem(container, position);
            // The cast holds because FragmentPagerAdapter.instantiateItem returns a Fragment.
            pages[position] = (Fragment) page;
            return page;
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }
}
