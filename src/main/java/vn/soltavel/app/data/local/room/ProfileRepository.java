/*
 * Converts profiles between the Profile model and the stored ChatProfileDBO form, and passes
 * blocked-profile reads and block/unblock requests to the shared RoomDatabaseManager.
 */
package vn.soltavel.app.data.local.room;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;

import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.roomdb.ChatProfileDBO;

public class ProfileRepository {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ProfileRepository instance;

    private RoomDatabaseManager databaseManager;

    private ProfileRepository() {
        databaseManager = RoomDatabaseManager.getInstance();
    }

    public static ProfileRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating a repository.
        if (instance == null) {
            synchronized (ProfileRepository.class) {
                if (instance == null) {
                    instance = new ProfileRepository();
                }
            }
        }

        return instance;
    }

    public boolean save(Profile profile) {
        ChatProfileDBO chatProfileDBO = Mappers.FROM_PROFILE_TO_DBO.map(profile);
        return databaseManager.save(chatProfileDBO);
    }

    public List<Profile> getAllProfiles() {
        List<Profile> result = new ArrayList<>();

        List<ChatProfileDBO> dbos = databaseManager.getProfiles();

        // Maps each row in the manager's order; no rows gives an empty list.
        for (ChatProfileDBO dbo : dbos) {
            result.add(Mappers.FROM_DBO_TO_PROFILE.map(dbo));
        }

        return result;
    }

    public List<Integer> getAllBlockedProfiles() {
       return databaseManager.getBlockedProfiles();
    }

    /**
     * Success or failure comes through the returned Completable, not a return value.
     */
    public Completable asyncAddToBlockedProfile(int loginId) {
        return databaseManager.asyncAddToBlockedProfile(loginId);
    }

    public Completable asyncUnblockProfile(int loginId) {
        return databaseManager.asyncUnblockProfile(loginId);
    }
}
