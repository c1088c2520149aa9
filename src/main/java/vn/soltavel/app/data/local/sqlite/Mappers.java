/*
 * Holds one shared instance of every cursor and ContentValues mapper used by the SQLite layer,
 * along with three small inline cursor mappers. The mappers shown keep no fields, so a single
 * instance serves every caller.
 */
package vn.soltavel.app.data.local.sqlite;

import android.database.Cursor;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.utils.CursorUtils;

public final class Mappers {

	private Mappers() {
		// no instances
	}

    // Mappers that converts database cursor to data model objects,
    // and data model objects to ContentValues for database operations.
    public static final CursorProfileMapper CURSOR_PROFILE_MAPPER = new CursorProfileMapper();
    public static final ProfileContentValuesMapper PROFILE_CONTENT_VALUES_MAPPER = new ProfileContentValuesMapper();
    public static final CursorMessageMapper CURSOR_MESSAGE_MAPPER = new CursorMessageMapper();
    public static final CursorConversationMapper CURSOR_CONVERSATION_MAPPER = new CursorConversationMapper();
    public static final ConversationContentValuesMapper CONVERSATION_CONTENT_VALUES_MAPPER = new ConversationContentValuesMapper();
    public static final MessageContentValuesMapper MESSAGE_CONTENT_VALUES_MAPPER = new MessageContentValuesMapper();

    // Mapper that reads a blocked profile id
    public static final Mapper<Cursor, Integer> CURSOR_BLOCKED_PROFILE_MAPPER = new Mapper<Cursor, Integer>() {
        @Override
        public Integer map(Cursor cursor) {
            // Reads only profile_id from the current row, so each row of the blocked-profiles
            // query yields one Integer.
            return CursorUtils.getInt(cursor, "profile_id");
        }
    };

    public static final StrangerConversationStatsMapper CURSOR_STRANGERS_STATS_MAPPER = new StrangerConversationStatsMapper();

    /**
     * Returns a count of rows rather than reading a column.
     */
    public static final Mapper<Cursor, Integer> CURSOR_EXISTED_MESSAGE_COUNT = new Mapper<Cursor, Integer>() {

        @Override
        public Integer map(Cursor cursor) {
            // getCount measures the whole result, so the cursor does not need to be on a row; an
            // empty result gives 0.
            return cursor.getCount();
        }

    };

    /**
     * Expects a query whose first column is the count.
     */
    public static final Mapper<Cursor, Integer> CURSOR_UNREAD_CONVERSATION_COUNT = new Mapper<Cursor, Integer>() {

        @Override
        public Integer map(Cursor cursor) {
            // Reads column 0 of the current row, so the cursor must already be positioned on that
            // row.
            return cursor.getInt(0);
        }

    };

}
