package vn.soltavel.app;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.schedulers.Schedulers;
import vn.soltavel.app.data.local.room.ProfileRepository;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.response.ProfileResponse;

/**
 * In-memory cache of other users' profiles (chat partners), filled from the stored chat profiles
 * and from the server, plus the ids this user has blocked.
 */
public final class ProfileManager {
    private static volatile ProfileManager instance;

    private final Map<Integer, Profile> profiles = new ConcurrentHashMap<>();
    private final Set<Integer> blockedIds = new HashSet<>();
    private boolean loaded;

    private ProfileManager() {
    }

    public static ProfileManager getInstance() {
        if (instance == null) {
            synchronized (ProfileManager.class) {
                if (instance == null) {
                    instance = new ProfileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the stored profiles and blocked ids once; later calls change nothing.
     */
    public synchronized void init(Context context) {
        if (loaded) {
            return;
        }
        ProfileRepository repository = ProfileRepository.getInstance();
        for (Profile profile : repository.getAllProfiles()) {
            profiles.put(profile.getUserId(), profile);
        }
        blockedIds.addAll(repository.getAllBlockedProfiles());
        loaded = true;
    }

    /**
     * The cached profile, or an empty one (isEmpty) when the user is not known yet.
     */
    @NonNull
    public Profile get(int userId) {
        Profile profile = profiles.get(userId);
        return profile != null ? profile : new Profile();
    }

    /**
     * Fetches the profile from the server in the background, then caches and stores it.
     */
    public void sync(final int userId) {
        sync(userId, null);
    }

    /**
     * As sync(userId), then runs onSynced on the main thread once the profile is cached.
     */
    public void sync(final int userId, final Runnable onSynced) {
        ServiceProvider.getUserService()
                .getProfile(UserManager.getCurrentUser().getAccessToken(), userId)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    Profile profile = response.getData();
                    if (response.isSuccessful() && profile != null) {
                        profiles.put(userId, profile);
                        ProfileRepository.getInstance().save(profile);
                    }
                })
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ResponseSubscriber<ProfileResponse>() {
                    @Override
                    public void onSuccess(@NonNull ProfileResponse response) {
                        if (onSynced != null && response.getData() != null) {
                            onSynced.run();
                        }
                    }
                });
    }

    /**
     * Caches a name and avatar the server sent with a chat channel for a user not known yet.
     */
    public void putIfEmpty(Profile profile) {
        profiles.compute(profile.getUserId(),
                (id, current) -> current == null || current.isEmpty() ? profile : current);
    }

    public synchronized void blocked(int userId) {
        blockedIds.add(userId);
    }

    public synchronized void unblocked(int userId) {
        blockedIds.remove(userId);
    }
}
