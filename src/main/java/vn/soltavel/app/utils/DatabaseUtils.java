package vn.soltavel.app.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.local.sqlite.SQLiteTransaction;

/**
 * Static wrappers around SQLiteDatabase calls. Every exception is caught and printed, and the
 * method then returns a neutral value (0, -1, false, null or an empty list), so a caller cannot tell a
 * failure from a call that matched nothing.
 */
public final class DatabaseUtils {

	/**
	 * Private constructor cannot be instantiated.
	 */
	private DatabaseUtils() {
		// Throwing here also blocks creating an instance through reflection.
		throw new UnsupportedOperationException();
	}

	/**
	 * Delete the data.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param table
	 *            the table to delete the data.
	 * @param whereClause
	 *            You may include ?s in the where clause, which will be replaced
	 *            by the values from whereArgs. The values will be bound as
	 *            Strings.
	 * @param whereArgs
	 *            You may include ?s in the where clause, which will be replaced
	 *            by the values from whereArgs. The values will be bound as
	 *            Strings.
	 */
	public static int delete(SQLiteDatabase db, String table, String whereClause, String[] whereArgs) {
		int affectedRow = 0;
		try {
			// This holds the number of rows deleted. When an exception is caught it stays 0, the
			// same as when no row matches.
			affectedRow = db.delete(table, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return affectedRow;
	}

	/**
	 * Executing a query not reads any data by SQL statement.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param sql
	 *            the SQL statement to be executed.
	 * @return true if execute successfully, false otherwise.
	 */
	public static boolean execSQL(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Executing a query not reads any data by SQL statement (and without bind
	 * any arguments).
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param sql
	 *            the SQL statement to be executed.
	 * @return true if execute successfully, false otherwise.
	 */
	public static boolean execSQLWithTransaction(SQLiteDatabase db, String sql) {
		// The transaction is begun before the try, so the finally block only ends a transaction
		// that was actually begun.
		db.beginTransaction();
		try {
			db.execSQL(sql);
			// If the statement throws, this line is skipped and endTransaction rolls the statement
			// back.
			db.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs on every path and commits only when setTransactionSuccessful was reached.
			db.endTransaction();
		}
		return false;
	}

	/**
	 * Get a list of item with Mapper.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param sql
	 *            query SQL
	 * @param selectionArgs
	 *            You may include ?s in where clause in the query, which will be
	 *            replaced by the values from selectionArgs. The values will be
	 *            bound as Strings.
	 * @param mapper
	 *            the mapper implementation to map data to the list
	 * @param <T>
	 *            item type
	 * @return list of item according to mapper's type
	 */
	public static <T> List<T> getList(SQLiteDatabase db, String sql, String[] selectionArgs, Mapper<Cursor, T> mapper) {
		List<T> resultList = new ArrayList<T>();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, selectionArgs);
			// The cursor starts before the first row, so moveToNext visits each row once. An empty
			// result gives an empty list, never null.
			while (cursor != null && cursor.moveToNext()) {
				// The mapper reads the cursor's current row. If it throws, the loop stops and the
				// rows mapped so far are still returned.
				resultList.add(mapper.map(cursor));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on success, on an empty result and on an exception.
			CursorUtils.safeClose(cursor);
		}
		return resultList;
	}

	/**
	 * Get an item with Mapper.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param sql
	 *            query SQL
	 * @param selectionArgs
	 *            You may include ?s in where clause in the query, which will be
	 *            replaced by the values from selectionArgs. The values will be
	 *            bound as Strings.
	 * @param mapper
	 *            the mapper implementation to map data to the item
	 * @param <T>
	 *            item type
	 * @return the item is type according the Mapper.
	 */
	public static <T> T get(SQLiteDatabase db, String sql, String[] selectionArgs, Mapper<Cursor, T> mapper) {
		T result = null;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, selectionArgs);
			// Only the first row is mapped. When there are no rows, the result stays null.
			if (cursor != null && cursor.moveToFirst()) {
				result = mapper.map(cursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.safeClose(cursor);
		}
		return result;
	}

	/**
	 * Insert the data.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param table
	 *            the table to insert the data.
	 * @param values
	 *            a map from column names to new column values. null is a valid
	 *            value that will be translated to NULL.
	 */
	public static long insert(SQLiteDatabase db, String table, ContentValues values) {
		long insertId = -1;
		try {
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. An
			// exception here leaves -1.
			insertId = db.insert(table, null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return insertId;
	}

	/**
	 * Update the data.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param table
	 *            the table to update the data.
	 * @param values
	 *            a map from column names to new column values. null is a valid
	 *            value that will be translated to NULL.
	 * @param whereClause
	 *            You may include ?s in the where clause, which will be replaced
	 *            by the values from whereArgs. The values will be bound as
	 *            Strings.
	 * @param whereArgs
	 *            You may include ?s in the where clause, which will be replaced
	 *            by the values from whereArgs. The values will be bound as
	 *            Strings.
	 */
	public static int update(SQLiteDatabase db, String table, ContentValues values, String whereClause, String[] whereArgs) {
		int affectedRow = 0;
		try {
			// This holds the number of rows changed, or 0 when an exception is caught.
			affectedRow = db.update(table, values, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return affectedRow;
	}

	/**
	 * Executing a query not reads any data by SQL statement with bind args.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param sql
	 *            the SQL statement to be executed.
	 * @param bindArgs
	 *            the arguments to bind to the statement.
	 * @return true if execute successfully, false otherwise.
	 */
	public static boolean execSQL(SQLiteDatabase db, String sql, String[] bindArgs) {
		try {
			db.execSQL(sql, bindArgs);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Insert the data. This method allow user to include conflictAlgorithm
	 * argument.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param table
	 *            the table to insert the data.
	 * @param values
	 *            a map from column names to new column values. null is a valid
	 *            value that will be translated to NULL.
	 * @param conflictAlgorithm
	 *            the algorithm can be handled with WHERE Conflict Processing.
	 */
	public static long insert(SQLiteDatabase db, String table, ContentValues values, int conflictAlgorithm) {
		long insertId = -1;
		try {
			// conflictAlgorithm takes one of the SQLiteDatabase.CONFLICT_* constants. The returned
			// row id follows the same -1 rule when an exception is caught.
			insertId = db.insertWithOnConflict(table, null, values, conflictAlgorithm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return insertId;
	}

	/**
	 * Update the data. This method allow user to include conflictAlgorithm
	 * argument.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param table
	 *            the table to update the data.
	 * @param values
	 *            a map from column names to new column values. null is a valid
	 *            value that will be translated to NULL.
	 * @param whereClause
	 *            You may include ?s in the where clause, which will be replaced
	 *            by the values from whereArgs. The values will be bound as
	 *            Strings.
	 * @param whereArgs
	 *            You may include ?s in the where clause, which will be replaced
	 *            by the values from whereArgs. The values will be bound as
	 *            Strings.
	 * @param conflictAlgorithm
	 *            the algorithm can be handled with WHERE Conflict Processing.
	 */
	public static int update(SQLiteDatabase db, String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
		int affectedRow = 0;
		try {
			affectedRow = db.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return affectedRow;
	}

	/**
	 * Executing a query not reads any data by SQL statement with bind args.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param sql
	 *            the SQL statement to be executed.
	 * @param bindArgs
	 *            the arguments to bind to the statement.
	 * @return true if execute successfully, false otherwise.
	 */
	public static boolean execSQLWithTransaction(SQLiteDatabase db, String sql, String[] bindArgs) {
		// This uses the same begin, mark-successful, end order as the version without bind args.
		db.beginTransaction();
		try {
			db.execSQL(sql, bindArgs);
			db.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return false;
	}

	/**
	 * Start a process transaction type.
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param transaction
	 *            the process to be executed.
	 * @return true if execute successfully, false otherwise.
	 */
	public static boolean execTransaction(SQLiteDatabase db , SQLiteTransaction transaction){
		// This passes the call straight through. Any begin and commit is done by the given
		// SQLiteTransaction, and its exceptions are not caught here.
		return transaction.execTransaction(db);
	}
	
}
