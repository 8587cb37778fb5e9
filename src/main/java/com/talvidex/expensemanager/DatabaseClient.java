/*
 * Builds the Room database file "ExpenseManager" on the first getInstance call and returns that
 * same instance to every later caller. Because the method is synchronized, two threads cannot each
 * build one.
 */
package com.talvidex.expensemanager;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the app's one database. The screens query it on the calling (main) thread.
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;
    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, "ExpenseManager")
                .allowMainThreadQueries().build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            // Keeping the application context means the singleton does not hold on to whichever
            // activity asked first.
            mInstance = new DatabaseClient(context.getApplicationContext());
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
