package com.talvidex.expensemanager;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.talvidex.expensemanager.Activity.Expense;

/**
 * The app's Room database; Room generates its implementation.
 */
@Database(entities = {Expense.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ExpenseDao expenseDao();
}
