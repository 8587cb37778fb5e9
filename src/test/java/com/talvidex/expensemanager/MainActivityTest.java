/*
 * Starts the launcher once and taps each button in turn. It checks every intent's target and
 * identifies each opened screen by its action bar title, or by its chart for the reports screen.
 */
package com.talvidex.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.talvidex.expensemanager.Activity.ActivityAddExpenses;
import com.talvidex.expensemanager.Activity.ActivityAppInfo;
import com.talvidex.expensemanager.Activity.ActivityReports;
import com.talvidex.expensemanager.Activity.ActivityViewTransaction;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = launch();
        // Checks that the launcher theme provides an action bar.
        assertNotNull(main.getSupportActionBar());

        // Tapping the same MainActivity again works because next() removes each intent it reads.
        ActivityAddExpenses income = tap(main, R.id.btn_addIncome, ActivityAddExpenses.class);
        assertEquals("Add Income", income.getSupportActionBar().getTitle());
        ActivityAddExpenses expense = tap(main, R.id.btn_addExpense, ActivityAddExpenses.class);
        assertEquals("Add Expense", expense.getSupportActionBar().getTitle());
        assertEquals("All Transaction",
                tap(main, R.id.btn_transactions, ActivityViewTransaction.class).getSupportActionBar().getTitle());
        // The reports screen is identified by its pie chart view, since the test checks no title
        // for it.
        assertNotNull(tap(main, R.id.btn_reports, ActivityReports.class).findViewById(R.id.pieChartincome));
        assertEquals("App info", tap(main, R.id.btn_appinfo, ActivityAppInfo.class).getSupportActionBar().getTitle());
    }
}
