/*
 * Room database exposing the username and notification DAOs, with one process-wide instance built
 * lazily by getInstance.
 */
package com.draratix.mobile.model.database;

import android.content.ContextWrapper;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.storage.room.NotificationDao;
import app.storage.room.UsernameDao;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract UsernameDao usernameDao();

    /**
     * Synchronized so concurrent first calls build a single database; the application context
     * keeps the caller from being held, and later calls ignore their argument and return the
     * stored instance.
     */
    public static synchronized AppDatabase getInstance(ContextWrapper contextWrapper) {
        if (instance == null) {
            instance = (AppDatabase) Room.databaseBuilder(
                    contextWrapper.getApplicationContext(),
                    AppDatabase.class,
                    "draratix-database"
            ).build();
        }
        return instance;
    }

    public abstract NotificationDao notificationDao();
}
