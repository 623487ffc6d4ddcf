/*
 * Serves two uses, depending on the constructor. With a WorkDatabase_Impl it runs Room queries on
 * the dependency table. With a CallbackDispatcher and a request bundle it acts as a task
 * continuation. When a reply carries the "google.messenger" key, it resends the stored bundle and
 * maps the new reply through BundleResultMapper on the direct executor. The query methods need the
 * database constructor, and then() needs the dispatcher constructor, because each casts the fields
 * to its own type.
 */
package app.messaging;

import android.database.Cursor;
import android.os.Bundle;

import androidx.work.impl.WorkDatabase_Impl;

import app.db.AppDatabase;
import app.db.DependencyInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import app.tasks.ResultTask;
import app.tasks.TaskContinuation;

import java.util.ArrayList;

public final class DependencyDao implements TaskContinuation {
    // Holds either a CallbackDispatcher and a request Bundle, or a WorkDatabase_Impl and its insertion adapter
    public final Object database;
    public final Object insertionAdapter;

    /**
     * Returns the ids of all work specs that list the given id as a prerequisite. A null id is
     * bound as SQL NULL, so it matches no rows.
     */
    public ArrayList getDependentWorkIds(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        AppDatabase appDatabase = ((WorkDatabase_Impl) this.database);
        appDatabase.assertOpen();
        Cursor query = appDatabase.query(acquire, null);
        try {
            // The list is sized to the cursor's row count, since every row adds exactly one id.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released back to Room's statement pool, and
            // both run even when reading fails.
            query.close();
            acquire.release();
        }
    }

    /**
     * True when the given work spec has no prerequisite whose workspec state is other than 2. A
     * spec with no dependency rows counts as true, because COUNT(*)=0 holds.
     */
    public boolean hasCompletedPrerequisites(String str) {
        boolean z = false;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        AppDatabase appDatabase = ((WorkDatabase_Impl) this.database);
        appDatabase.assertOpen();
        Cursor query = appDatabase.query(acquire, null);
        try {
            // An empty cursor leaves the result false.
            if (query.moveToFirst()) {
                if (query.getInt(0) != 0) {
                    z = true;
                }
            }
            return z;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public DependencyDao(CallbackDispatcher callbackDispatcher, Bundle bundle) {
        this.database = callbackDispatcher;
        this.insertionAdapter = bundle;
    }

    public DependencyDao(WorkDatabase_Impl workDatabase_Impl) {
        this.database = workDatabase_Impl;
        this.insertionAdapter = new DependencyInsertionAdapter(workDatabase_Impl);
    }

    /**
     * Passes through a failed task, or a successful one without the key, unchanged. Only a
     * successful reply with "google.messenger" triggers a second send of the stored bundle.
     */
    @Override
    public final Object then(ResultTask task) {
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.database;
        callbackDispatcher.getClass();
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                // DirectExecutor runs the mapper on the thread that completes the resend task.
                task = callbackDispatcher.sendBundle((Bundle) this.insertionAdapter).onSuccessTask(DirectExecutor.INSTANCE, BundleResultMapper.INSTANCE);
            }
        }
        return task;
    }
}
