/*
 * Builds the ContentValues row that stores a Profile, with column names matching
 * CursorProfileMapper.
 */
package vn.soltavel.app.data.local.sqlite;

import android.content.ContentValues;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.Profile;

public class ProfileContentValuesMapper implements Mapper<Profile, ContentValues> {

    @Override
    public ContentValues map(Profile profile) {
        ContentValues content = new ContentValues();
        content.put("user_id", profile.getUserId());
        content.put("avatar", profile.getAvatar120());
        content.put("birthday", profile.getBirthday());
        content.put("display_name", profile.getDisplayName());
        content.put("gender", profile.getGender());
        content.put("is_follow", profile.isFollow());
        content.put("phone_number", profile.getPhoneNumber());
        content.put("user_name", profile.getUserName());
        // Stamped with the current clock each time a row is built, not copied from the profile, so
        // last_update records when it was last saved.
        content.put("last_update", System.currentTimeMillis());
        content.put("state", profile.getState());
        // Written as 1 or 0, which the reader turns back into true only for 1.
        content.put("verified", profile.isVerified() ? 1 : 0);
        return content;
    }

}
