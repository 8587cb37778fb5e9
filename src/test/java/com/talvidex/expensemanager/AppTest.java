/*
 * Robolectric runs every test. launch builds MainActivity; tap clicks a view, then builds the
 * activity from the intent that click started; openRow does the same for a list row. store and
 * stored go straight to the DAO of the app's DatabaseClient singleton, so a test can set up rows
 * and check results without the screens.
 */
package com.talvidex.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.talvidex.expensemanager.Activity.ActivityUpdateDeleteExpenses;
import com.talvidex.expensemanager.Activity.Expense;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts each test with an empty database; the screens are opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void emptyDatabase() {
        // Goes through the same database the app uses, so no rows from an earlier test can show up
        // in this one.
        DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().clearAllTables();
    }

    static ExpenseDao dao() {
        return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().expenseDao();
    }

    static List<Expense> stored() {
        return dao().getAllExpenses();
    }

    /**
     * Sets the year, month and day ints to 0 and the date string to a fixed "5-3-2026". The
     * description is "entry " plus the amount, for example "entry 70".
     */
    static void store(int amount, String category, String payment, String type) {
        Expense expense = new Expense();
        expense.setAmount(amount);
        expense.setIncomeType(category);
        expense.setPayment_mode(payment);
        expense.setExpenseType(type);
        expense.setDate("5-3-2026");
        expense.setDiscription("entry " + amount);
        dao().insert(expense);
    }

    /** Taps the view and returns the screen it starts, built from the app's own intent. */
    static <T extends Activity> T tap(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return started(from, screen);
    }

    static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = next(from);
        // Checks the target class before building it, so a button that opens the wrong screen
        // fails here rather than later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views and data are
        // ready.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a row of the list and opens the entry it sends, parceled as between processes. */
    static ActivityUpdateDeleteExpenses openRow(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.reyclarview);
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = next(list);
        assertEquals(ActivityUpdateDeleteExpenses.class.getName(), intent.getComponent().getClassName());
        // Writing the extra to a Parcel and reading it back tests Expense's Parcelable code. A
        // field that writeToParcel and the Parcel constructor handle differently would then show
        // up on the update screen.
        Parcel parcel = Parcel.obtain();
        intent.<Expense>getParcelableExtra("expense").writeToParcel(parcel, 0);
        // Rewinds to the start of the parcel so that createFromParcel reads what was just written.
        parcel.setDataPosition(0);
        intent.putExtra("expense", Expense.CREATOR.createFromParcel(parcel));
        return Robolectric.buildActivity(ActivityUpdateDeleteExpenses.class, intent).setup().get();
    }

    static Intent next(Activity from) {
        // Removes the recorded intent as it returns it, so each call sees the next activity
        // started, or null if there is none.
        return shadowOf(from).getNextStartedActivity();
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
