package vn.soltavel.app.data.local.sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Work that must be written all or nothing: execute runs inside one transaction, which commits
 * only when execute returns normally.
 */
public abstract class SQLiteTransaction {

    public abstract void execute(SQLiteDatabase database);

    /**
     * @return true when the work was committed, false when it threw and was rolled back.
     */
    public boolean execTransaction(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            execute(database);
            database.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            database.endTransaction();
        }
    }
}
