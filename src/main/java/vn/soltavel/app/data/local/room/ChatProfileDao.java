/*
 * Declares inserting a chat profile and listing all stored chat profiles.
 */
package vn.soltavel.app.data.local.room;

import java.util.List;

import vn.soltavel.app.data.model.roomdb.ChatProfileDBO;

public interface ChatProfileDao {

    long insert(ChatProfileDBO profile);

    List<ChatProfileDBO> getAllProfiles();
}
