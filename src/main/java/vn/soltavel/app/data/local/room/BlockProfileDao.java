package vn.soltavel.app.data.local.room;

import java.util.List;

import vn.soltavel.app.data.model.roomdb.BlockProfileDBO;

/**
 * Operations on the block_profiles table. Each write runs in its own transaction.
 */
public interface BlockProfileDao {

    /**
     * Insert the blocked profile into the database
     *
     * @return the row id of the inserted entry
     */
    long insertBlockedProfile(BlockProfileDBO blockDBO);

    /**
     * Delete the blocked profile from the database
     *
     * @param blockDBO The data need to delete from database
     */
    void deleteBlockedProfile(BlockProfileDBO blockDBO);

    /**
     * @return ids of all blocked profiles
     */
    List<Integer> getAllBlockProfiles();

}
