/*
 * Turns a tap on a banner slide into an activity launch. A banner with a positive profile id opens
 * that profile, or the owner view when the id is the signed-in user's own; otherwise its landing
 * page opens in HandlingUrlWebViewActivity. A null item, an empty landing page or an activity that
 * is no longer referenced makes the tap do nothing.
 */
package vn.soltavel.app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import vn.soltavel.app.Constants;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.BannerData;
import vn.soltavel.app.ui.main.discover.HandlingUrlWebViewActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.utils.AppExtensionsKt;

public final class BannerImageSliderOnItemClickListener implements ImageSliderAdapter.OnItemClickListener {
    /**
     * Held weakly so the listener does not keep the activity alive; onClick returns early once it
     * has been collected.
     */
    private final WeakReference<Activity> activityRef;

    public BannerImageSliderOnItemClickListener(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onClick(BannerData item, int position) {
        if (item == null) return;
        Activity activity = activityRef.get();
        if (activity == null) return;
        User currentUser = UserManager.getCurrentUser();
        Intent intent;
        int profileId = item.getProfileId();
        if (profileId > 0) {
            if (currentUser.getUserId() == profileId) {
                intent = ProfileDetailActivity.intentForOwner(activity);
            } else {
                intent = ProfileDetailActivity.intentFor(activity, profileId);
            }
        } else {
            String landingPage = item.getLandingPage();
            if (TextUtils.isEmpty(landingPage)) return;
            StringBuilder sb = new StringBuilder(landingPage);
            Uri landingUri = Uri.parse(landingPage);
            // When shouldLoadByBrowser returns false for the landing URI, the user's access token
            // is added as auth_key, joined with & if the URL already has a query: page?x=1 becomes
            // page?x=1&auth_key=TOKEN, and page becomes page?auth_key=TOKEN.
            if (!AppExtensionsKt.shouldLoadByBrowser(landingUri, Constants.ACCEPTED_DOMAIN_PART)) {
                if (landingPage.contains("?")) {
                    sb.append('&');
                } else {
                    sb.append('?');
                }
                sb.append("auth_key=")
                        .append(currentUser.getAccessToken());
            }
            intent = HandlingUrlWebViewActivity.intentFor(activity, sb.toString(), item.getTitle(), false, true);
        }
        activity.startActivity(intent);
    }
}
