/*
 * Loads badge data for the current user and the shared badge configuration, then serves lookups
 * from two injected caches. init reads the access token and device language, requests both from
 * the config service on the io scheduler, and zips the two replies into a pair of Optionals. Each
 * source swaps an error for an empty Response, so one failing request does not stop the other from
 * being stored. A cache is only overwritten when its part is present, so a failed or empty reply
 * keeps the previous content.
 */
package vn.soltavel.app.data.local;

import android.util.Pair;

import com.google.common.base.Optional;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.BadgeConfigCache;
import vn.soltavel.app.data.model.BadgeInfoData;
import vn.soltavel.app.data.model.ProfileDecoratorResource;
import vn.soltavel.app.data.model.ProfileDecorators;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.ConfigsService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.utils.BadgeInfoCache;
import vn.soltavel.app.utils.Injector;

public final class BadgesManager {

    private BadgesManager() { }

    private static final BadgeInfoCache badgeInfoCache = Injector.provideBadgeInfoCache();

    private static final BadgeConfigCache badgeConfigCache = Injector.provideBadgeConfigCache();

    public static ProfileDecoratorResource getBadgeFor(int priority) {
        return badgeConfigCache.getBadgeFor(priority);
    }

    public static BadgeInfoData.Badges getBadgeInfo(int userId) {
        return badgeInfoCache.getItemWithId(userId);
    }

    /**
     * Emits one newly constructed Response; combineBadgesResponses wraps its data with
     * fromNullable, so data that comes back null becomes an empty Optional.
     */
    private static void emitEmptyBadgesInfo(Subscriber<? super Response<BadgeInfoData>> emitter) {
        emitter.onNext(new Response<BadgeInfoData>());
    }

    public static boolean hasBadge(int priority) {
        return badgeConfigCache.hasBadge(priority);
    }

    // On error, emit an empty response so the combined stream still produces a result
    private static Observable<Response<BadgeInfoData>> badgesInfoFallback(Throwable throwable) {
        return Observable.create(emitter -> emitEmptyBadgesInfo(emitter));
    }

    public static void init() {
        ConfigsService service = ServiceProvider.getConfigService();
        // getCurrentUser must return a logged-in user at this point; the token and the default
        // locale's language code go with the badge-info request only, while the config request
        // takes no arguments.
        String token = UserManager.getCurrentUser().getAccessToken();
        String language = Locale.getDefault().getLanguage();
        Observable<Response<BadgeInfoData>> badgesInfoSource = service.getBadgesInfo(token, language)
                .onErrorResumeNext(throwable -> badgesInfoFallback(throwable));
        Observable<Response<ProfileDecorators>> badgesConfigSource = service.getBadgesConfig()
                .onErrorResumeNext(throwable -> badgesConfigFallback(throwable));
        // zip pairs the first item of each source, so both requests must emit before onNext runs;
        // with the fallbacks in place, an error on either side still yields a pair.
        Observable.zip(
                badgesInfoSource,
                badgesConfigSource,
                (badgesResponse, configResponse) -> combineBadgesResponses(badgesResponse, configResponse)
        ).subscribeOn(SchedulerProvider.io())
                .subscribe(new SimpleSubscriber<Pair<Optional<BadgeInfoData>, Optional<ProfileDecorators>>>() {
                    @Override
                    public void onNext(Pair<Optional<BadgeInfoData>, Optional<ProfileDecorators>> result) {
                        Optional<BadgeInfoData> badgesInfoData = result.first;
                        if (badgesInfoData.isPresent()) {
                            badgeInfoCache.setData(badgesInfoData.get().getBadges());
                        }
                        Optional<ProfileDecorators> badgeConfig = result.second;
                        if (badgeConfig.isPresent()) {
                            badgeConfigCache.setData(badgeConfig.get().getDecoratorList());
                        }
                    }
                });
    }

    private static void emitEmptyBadgesConfig(Subscriber<? super Response<ProfileDecorators>> emitter) {
        emitter.onNext(new Response<ProfileDecorators>());
    }

    // On error, emit an empty response so the combined stream still produces a result
    private static Observable<Response<ProfileDecorators>> badgesConfigFallback(Throwable throwable) {
        return Observable.create(emitter -> emitEmptyBadgesConfig(emitter));
    }

    /**
     * Turns each reply's data into an Optional, empty when getData returns null, so onNext can
     * decide separately for each cache whether to update it.
     */
    private static Pair<Optional<BadgeInfoData>, Optional<ProfileDecorators>> combineBadgesResponses(
            Response<BadgeInfoData> badgeInfoResponse,
            Response<ProfileDecorators> badgeConfigResponse
    ) {
        return new Pair<>(Optional.fromNullable(badgeInfoResponse.getData()), Optional.fromNullable(badgeConfigResponse.getData()));
    }
}
