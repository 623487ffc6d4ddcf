/*
 * Room implementation of AppDatabase: createOpenHelper supplies a delegate that creates, drops,
 * opens and validates the notifications and usernames tables at schema version 1, then wraps it in
 * the configured SQLite helper factory. RoomDatabase calls these overrides during setup and
 * opening. The table names, columns and identity hash must therefore agree across createAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker. The two DAO getters lazily
 * create one implementation each per database, shared by all callers.
 */
package com.draratix.mobile.model.database;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.storage.room.NotificationDao;
import app.storage.room.NotificationDaoImpl;
import app.storage.room.UsernameDao;
import app.storage.room.UsernameDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked fast-path read in the getters below sees a fully built DAO
     * published by another thread.
     */
    public volatile NotificationDaoImpl notificationDao;
    public volatile UsernameDaoImpl usernameDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's 1 is the schema version; the two hash strings after the delegate are what
        // RoomOpenHelper compares with the identity hash stored in room_master_table when the
        // database is opened.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                // Runs before any migration so full-text-search sync triggers are removed before
                // the schema changes.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                // IF NOT EXISTS makes repeated creation harmless; received is the only non-key
                // column declared NOT NULL, which matches the not-null flags checked in
                // onValidateSchema.
                database.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `account_number` TEXT, `received` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `usernames` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, and INSERT OR REPLACE overwrites any earlier
                // row; this value must equal the first hash passed to RoomOpenHelper below.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23ba1810771217c2656d2804a092df3e')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                // Only the two entity tables are dropped; room_master_table stays and is
                // overwritten by createAllTables.
                database.execSQL("DROP TABLE IF EXISTS `notifications`");
                database.execSQL("DROP TABLE IF EXISTS `usernames`");
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                // The database reference is stored before the invalidation tracker is initialised,
                // so that registered callbacks receive an already tracked database.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                List callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(database);
                    }
                }
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expected notifications schema: each Column gives name, SQL type, not-null flag,
                // primary-key position (1 for mId, 0 otherwise), no default value and a
                // created-from flag; capacity 5 matches the five columns.
                HashMap hashMap = new HashMap(5);
                hashMap.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                hashMap.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0, null, 1));
                hashMap.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected for either table.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo notificationsExpected = new TableInfo("notifications", hashMap, hashSet, hashSet2);
                // TableInfo.read inspects the live table, and equality compares columns, foreign
                // keys and indices, so a column with a different type or nullability fails
                // validation.
                TableInfo notificationsFound = TableInfo.read(database, "notifications");
                // Tables are checked in order and validation stops at the first mismatch, so if
                // both tables differ only notifications is reported.
                if (notificationsExpected.equals(notificationsFound)) {
                    HashMap hashMap2 = new HashMap(2);
                    hashMap2.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1, null, 1));
                    hashMap2.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                    HashSet hashSet3 = new HashSet(0);
                    HashSet hashSet4 = new HashSet(0);
                    TableInfo usernamesExpected = new TableInfo("usernames", hashMap2, hashSet3, hashSet4);
                    TableInfo usernamesFound = TableInfo.read(database, "usernames");
                    if (usernamesExpected.equals(usernamesFound)) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "usernames(com.draratix.mobile.model.database.UsernameRecord).\n Expected:\n" + usernamesExpected + "\n" + " Found:\n" + usernamesFound);
                }
                // The failure message names the table and its entity class, followed by the
                // expected and found schema dumps.
                return new RoomOpenHelper.ValidationResult(false, "notifications(com.draratix.mobile.model.database.NotificationMessage).\n Expected:\n" + notificationsExpected + "\n" + " Found:\n" + notificationsFound);
            }
        }, "23ba1810771217c2656d2804a092df3e", "f0717e5c95f7959cc8759106b2f95336");
        Context context = databaseConfiguration.context;
        // Throws if the configuration carries a null context, before the helper configuration is
        // built.
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openHelper, false, false);
        // The configuration's factory decides the concrete SQLite helper; the RoomOpenHelper built
        // above serves as its callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so each call returns a fresh empty list.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list because neither needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(NotificationDao.class, Collections.emptyList());
        hashMap.put(UsernameDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Deletes rows but keeps the tables, and refuses to run on the main thread; if a DELETE
        // fails, setTransactionSuccessful is skipped and endTransaction in finally rolls back both
        // tables together.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `notifications`");
            database.execSQL("DELETE FROM `usernames`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both tables are observed for changes; the two empty maps mean there are no shadow tables
        // and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"notifications", "usernames"});
    }

    @Override
    public final NotificationDao notificationDao() {
        NotificationDaoImpl notificationDao;
        // Double-checked locking: a non-null volatile read returns without locking, otherwise the
        // check repeats under the lock so concurrent first callers share one NotificationDaoImpl.
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new NotificationDaoImpl(this);
            }
            notificationDao = this.notificationDao;
        }
        return notificationDao;
    }

    @Override
    public final UsernameDao usernameDao() {
        UsernameDaoImpl usernameDao;
        // Same double-checked pattern as notificationDao, locking on this database instance.
        if (this.usernameDao != null) {
            return this.usernameDao;
        }
        synchronized (this) {
            if (this.usernameDao == null) {
                this.usernameDao = new UsernameDaoImpl(this);
            }
            usernameDao = this.usernameDao;
        }
        return usernameDao;
    }
}
