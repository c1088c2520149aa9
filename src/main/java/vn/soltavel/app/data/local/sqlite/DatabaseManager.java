/*
 * Owns the SQLite helpers: one shared app database file and one database file per user, and routes
 * every data call to a UserDao bound to the current user's file. getInstance creates the single
 * instance lazily; init builds the app helper once, and initForUser must run before any data
 * method, because userDao is null until then. Switching to another user closes the old helper and
 * builds a new helper and DAO. Async methods wrap the same DAO calls in RxJava Observables or
 * Completables that do nothing until subscribed; the plain methods run on the caller's thread.
 */
package vn.soltavel.app.data.local.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import rx.functions.Action0;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;

import vn.soltavel.app.User;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.StrangerConversationsStats;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.IoUtils;
import vn.soltavel.app.utils.Logger;

public final class DatabaseManager {

	// static
	private static final Logger LOG = Logger.getLogger(DatabaseManager.class, false);

	/**
	 * volatile lets the unlocked first check in getInstance see a fully built instance once
	 * another thread has published it.
	 */
	private static volatile DatabaseManager instance = null;

	public static DatabaseManager getInstance() {
		// The outer check skips the lock once the instance exists; the inner check under the class
		// lock stops two threads that both saw null from each building one.
		if (instance == null) {
			synchronized (DatabaseManager.class) {
				if (instance == null) {
					instance = new DatabaseManager();
				}
			}
		}
		return instance;
	}

	// database helpers
	private static final class AppDatabaseHelper extends BaseDatabaseHelper {

		/**
		 * Opens live.dat, whose schema is built from the sql/app.N.sql asset scripts.
		 */
		public AppDatabaseHelper(Context context) {
			super(context, "live.dat", 1);
		}

		@Override
		protected String getSqlFileName(int version) {
			return String.format(Locale.US, "sql/app.%d.sql", version);
		}

		/**
		 * Must match the version passed to super: SQLiteOpenHelper picks create or upgrade from
		 * the constructor's number, while onCreate runs scripts up to this one.
		 */
		@Override
		protected int getDatabaseVersion() {
			return 1;
		}

	}

	/**
	 * One database file per user id, so user 42 gets user_42.dat; the id is kept so initForUser
	 * can tell whether this helper already serves the requested user.
	 */
	private static final class UserDatabaseHelper extends BaseDatabaseHelper {

		private int userId;

		public UserDatabaseHelper(Context context, int userId) {
			// Locale.US keeps the digits of the file name the same whatever the device locale is.
			super(context, String.format(Locale.US, "user_%d.dat", userId), 1);
			this.userId = userId;
		}

		public int getUserId() {
			return userId;
		}

		@Override
		protected String getSqlFileName(int version) {
			return String.format(Locale.US, "sql/user.%d.sql", version);
		}

		/**
		 * Must change together with the version passed to super.
		 */
		@Override
		protected int getDatabaseVersion() {
			return 1;
		}

	}

	/**
	 * Creates or upgrades a schema by running numbered asset SQL scripts in order; subclasses
	 * supply the file name for a version and the target version.
	 */
	private static abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

		private Context appContext;

		public BaseDatabaseHelper(Context context, String name, int version) {
			super(context, name, null, version);
			// The application context is kept, so the helper holds no reference to a shorter-lived
			// context such as an Activity.
			this.appContext = context.getApplicationContext();
		}

		protected abstract String getSqlFileName(int version);

		protected abstract int getDatabaseVersion();

		// Runs the statements of the SQL script for the given version from assets.
		private void applySql(SQLiteDatabase db, int version) {
			String sql;
			InputStream is = null;
			BufferedReader reader = null;
			try {
				String sqlFile = getSqlFileName(version);
				LOG.d("*** applySql: %s *** ", sqlFile);

				is = appContext.getAssets().open(sqlFile);
				reader = new BufferedReader(new InputStreamReader(is));
				StringBuilder builder = new StringBuilder();
				while ((sql = reader.readLine()) != null) {
					// Blank lines and lines starting with -- are skipped; kept lines are joined
					// with no separator, so a statement split over lines depends on each line's
					// own spaces.
					if (!TextUtils.isEmpty(sql) && TextUtils.getTrimmedLength(sql) != 0 && !sql.startsWith("--")) {
						builder.append(sql);
					}
					// The ';' check runs even on skipped lines, so a -- line ending in ';' still
					// executes the buffered text; text after the last ';' is never executed.
					if (sql.endsWith(";")) {
						sql = builder.toString();
						LOG.d("\texecSQL\n\t\t%s", sql);
						db.execSQL(sql);
						// The buffer is cleared so the next statement starts empty.
						builder.setLength(0);
					}
				}
			} catch (Exception ex) {
				// On any error the rest of this script is skipped after logging, and the error is
				// rethrown so the open fails and the schema change is rolled back.
				LOG.e(ex, "*** ERROR: %s ***", ex.toString());
				throw new RuntimeException(ex);
			} finally {
				IoUtils.safeClose(is);
				IoUtils.safeClose(reader);
			}
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			int version = getDatabaseVersion();
			// Runs every script from 1 up, so with version 3 a new file gets scripts 1, 2 and 3 in
			// that order.
			for (int i = 1; i <= version; i++) {
				applySql(db, i);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Runs only the newer scripts: going from 1 to 3 applies 2 and then 3.
			for (int i = oldVersion + 1; i <= newVersion; i++) {
				applySql(db, i);
			}
		}

	}

	public synchronized void init(Context context) {
		// Later calls keep the first helper, whatever context they pass.
		if (appHelper == null) {
			appHelper = new AppDatabaseHelper(context);
		}
	}

	public synchronized void initForUser(Context context, User user) {
		if (user == null) {
			throw new IllegalArgumentException("user must NOT be null.");
		}

		// The user database is reopened only when there is none or the id differs; calling again
		// for user 42 while 42 is open changes nothing.
		if (userHelper == null || userHelper.getUserId() != user.getUserId()) {
			if (userHelper != null) {
				// The previous user's database is closed before the helper and DAO are replaced.
				userHelper.close();
			}
			userHelper = new UserDatabaseHelper(context, user.getUserId());
			userDao = new UserDao(userHelper);
		}
	}

	private AppDatabaseHelper appHelper;

	private UserDatabaseHelper userHelper;

	private UserDao userDao;

	private DatabaseManager() {

	}

	/**
	 * Runs on the caller's thread and needs initForUser to have run first.
	 */
	public List<Integer> getBlockedProfiles() {
		return userDao.getBlockedProfiles();
	}

	/**
	 * The DAO field is read when the Completable is subscribed, so a user switch between creating
	 * and subscribing writes to the newer user's database.
	 */
	public Completable asyncAddToBlockedProfile(final int profileId) {
		return Completable.fromAction(new Action0() {

			@Override
			public void call() {
				userDao.saveBlockedProfile(profileId);
			}

		});
	}

	public Completable asyncUnblockProfile(final int profileId) {
		return Completable.fromAction(new Action0() {

			@Override
			public void call() {
				userDao.removeBlockedProfile(profileId);
			}
		});
	}

	public ChatConversation getOrCreateConversation(int contactId) {
		return userDao.getOrCreateConversation(contactId);
	}

	/**
	 * Nothing is queried until subscription, and the query then runs on whatever scheduler the
	 * subscriber chooses.
	 */
	public Observable<List<ChatMessage>> asyncGetMessages(final int conversationId) {
		return Observable.fromCallable(new Callable<List<ChatMessage>>() {

			@Override
			public List<ChatMessage> call() throws Exception {
				return userDao.getMessages(conversationId);
			}

		});
	}

	public Observable<List<ChatConversation>> asyncGetConversationForStrangers() {
		return Observable.fromCallable(new Callable<List<ChatConversation>>() {

			@Override
			public List<ChatConversation> call() throws Exception {
				return userDao.getConversationForStrangers();
			}

		});
	}

	public Observable<List<Profile>> asyncGetProfiles() {
		return Observable.fromCallable(new Callable<List<Profile>>() {

			@Override
			public List<Profile> call() throws Exception {
				return userDao.getProfiles();
			}

		});
	}

	public Observable<StrangerConversationsStats> asycnGetStrangerConversationStats() {
		return Observable.fromCallable(new Callable<StrangerConversationsStats>() {

			@Override
			public StrangerConversationsStats call() throws Exception {
				return userDao.getStrangerConversationStats();
			}

		});
	}

	public Observable<ChatConversation> asyncGetOrCreateConversationOf(final int contactId) {
		return Observable.fromCallable(new Callable<ChatConversation>() {

			@Override
			public ChatConversation call() throws Exception {
				return userDao.getOrCreateConversation(contactId);
			}

		});
	}

	public Observable<ChatConversation> asyncGetContactConversation(final int contactId) {
		return Observable.fromCallable(new Callable<ChatConversation>() {

			@Override
			public ChatConversation call() throws Exception {
				return userDao.getContactConversation(contactId);
			}

		});
	}

	public Completable asyncSave(final Profile profile) {
		return Completable.fromAction(new Action0() {

			@Override
			public void call() {
				userDao.save(profile);
			}

		});
	}

	public Completable asyncUpdateReadMessage(final int messageId) {
		return Completable.fromAction(new Action0() {
			@Override
			public void call() {
				userDao.updateMessageRead(messageId);
			}
		});
	}

	public Completable asyncUpdateMessagesReadInRoom(final int roomId) {
		return Completable.fromAction(new Action0() {
			@Override
			public void call() {
				userDao.updateMessagesReadInRoom(roomId);
			}
		});
	}

	public Observable<Integer> asyncGetUnreadConversationCount() {
		return Observable.fromCallable(new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				return userDao.getUnreadConversationsCount();
			}

		});
	}

	public Observable<List<ChatConversation>> asyncGetHomeConversations() {
		return Observable.fromCallable(new Callable<List<ChatConversation>>() {

			@Override
			public List<ChatConversation> call() throws Exception {
				return userDao.getHomeConversations();
			}
		});
	}

	public Completable asyncCheckAndDeleteEmptyConversation(final int contactId) {
		return Completable.fromAction(new Action0() {
			@Override
			public void call() {
				userDao.checkAndDeleteEmptyConversation(contactId);
			}
		});
	}

	public Completable asyncDeleteConversation(final long conversationId) {
		return Completable.fromAction(new Action0() {
			@Override
			public void call() {
				userDao.deleteConversation(conversationId);
			}
		});
	}

	public List<Profile> getProfiles() {
		return userDao.getProfiles();
	}

	public boolean save(Profile profile) {
		// A null profile returns false without touching the database.
		if (profile == null) {
			return false;
		}

		return userDao.save(profile);
	}

	public ChatMessage saveChatItem(ZLive.ZAPIPrivateChatItem protoItem, int senderId, int unread) {
		// A null item returns null before any DAO call; senderId and unread are passed through to
		// the DAO unchanged.
		if (protoItem == null) {
			return null;
		}
		return userDao.save(protoItem, senderId, unread);
	}

	public void updateConversation(int roomId) {
		userDao.updateConversation(roomId);
	}

}
