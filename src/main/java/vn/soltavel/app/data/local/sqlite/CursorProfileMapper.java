/*
 * Rebuilds a Profile from the current row of a profile cursor; the column names match
 * ProfileContentValuesMapper, so a saved profile reads back into the same fields.
 */
package vn.soltavel.app.data.local.sqlite;

import android.database.Cursor;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.utils.CursorUtils;

public class CursorProfileMapper implements Mapper<Cursor, Profile> {

    @Override
    public Profile map(Cursor cursor) {
        Profile profile = new Profile();
        profile.setUserId(CursorUtils.getInt(cursor, "user_id"));
        profile.setDisplayName(CursorUtils.getString(cursor, "display_name"));
        // The avatar column holds the 120-size avatar URL, the same value the writer stores.
        profile.setAvatar120(CursorUtils.getString(cursor, "avatar"));
        profile.setBirthday(CursorUtils.getInt(cursor, "birthday"));
        profile.setGender(CursorUtils.getInt(cursor, "gender"));
        profile.setPhoneNumber(CursorUtils.getString(cursor, "phone_number"));
        profile.setUserName(CursorUtils.getString(cursor, "user_name"));
        profile.setIsFollow(CursorUtils.getInt(cursor, "is_follow"));
        profile.setState(CursorUtils.getInt(cursor, "state"));
        // Holds the time of the last save, since the writer stamps the current clock rather than
        // the profile's own value.
        profile.setLastUpdate(CursorUtils.getLong(cursor, "last_update"));
        // Only exactly 1 counts as verified; 0, 2 or any other number gives false.
        profile.setVerified(CursorUtils.getInt(cursor, "verified") == 1);
        return profile;
    }

}
