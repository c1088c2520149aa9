/*
 * Implements the block-list DAO on a RoomDatabase. Inserts and deletes go through two statement
 * adapters built once in the constructor, and each binds profileId to the single placeholder, with
 * null bound as SQL NULL. Each write runs in its own transaction that commits only if
 * setTransactionSuccessful is reached; an exception skips that call, and the finally block ends
 * the transaction without saving. The read path runs a plain query and collects the one column
 * into a list.
 */
package vn.soltavel.app.data.local.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.soltavel.app.data.model.roomdb.BlockProfileDBO;

@SuppressWarnings("unchecked")
public final class BlockProfileDao_Impl implements BlockProfileDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BlockProfileDBO> __insertionAdapterOfBlockProfileDBO;

    private final EntityDeletionOrUpdateAdapter<BlockProfileDBO> __deletionAdapterOfBlockProfileDBO;

    public BlockProfileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlockProfileDBO = new EntityInsertionAdapter<BlockProfileDBO>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw from the insert, so
                // insertBlockedProfile leaves without committing.
                return "INSERT OR ABORT INTO `block_profiles` (`profile_id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BlockProfileDBO value) {
                if (value.profileId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.profileId);
                }
            }
        };
        this.__deletionAdapterOfBlockProfileDBO = new EntityDeletionOrUpdateAdapter<BlockProfileDBO>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on profile_id alone, so two objects with the same id delete the
                // same row.
                return "DELETE FROM `block_profiles` WHERE `profile_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BlockProfileDBO value) {
                if (value.profileId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.profileId);
                }
            }
        };
    }

    /**
     * The table holds only a numeric id, so no type converters are needed and the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertBlockedProfile(BlockProfileDBO blockDBO) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // runs before the transaction begins.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the new row, which is not necessarily the profile id.
            long _result = __insertionAdapterOfBlockProfileDBO.insertAndReturnId(blockDBO);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBlockedProfile(BlockProfileDBO blockDBO) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows returned by handle is dropped, so deleting a profile that
            // is not stored is silent.
            __deletionAdapterOfBlockProfileDBO.handle(blockDBO);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Integer> getAllBlockProfiles() {
        final String _sql = "SELECT profile_id FROM block_profiles";
        // 0 is the number of bind arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks for no copy of the cursor and null passes no cancellation signal; the cursor
        // must be closed by the caller.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count; an empty table yields an empty list, not null.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // A NULL profile_id becomes a null element instead of 0, which getInt would
                // return.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query object to Room's pool, so it must not be used after this line.
            _statement.release();
        }
    }
}
