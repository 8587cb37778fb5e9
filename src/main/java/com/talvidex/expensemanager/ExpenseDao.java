/*
 * Room generates the implementation. getAllExpenses has no ORDER BY, and update and delete match
 * rows by the entity's id.
 */
package com.talvidex.expensemanager;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.talvidex.expensemanager.Activity.Expense;

import java.util.List;

/**
 * Reads and writes the stored entries.
 */
@Dao
public interface ExpenseDao {

    @Query("SELECT * FROM Expense")
    List<Expense> getAllExpenses();

    @Insert
    void insert(Expense expense);

    @Update
    void update(Expense expense);

    @Delete
    void delete(Expense expense);
}
