/*
 * The tests drive the add screen the way a user would: they fill its fields, pick spinner entries
 * and tap save. They then read the database back through AppTest's helpers. These tests pin down
 * the spinner lists, the order of the field checks, the d-M-yyyy date format and the clearing of
 * the form after a save. The date tests also cover the update screen. They use a Robolectric date
 * picker and run the main looper so that the picker's callback reaches the field.
 */
package com.talvidex.expensemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvidex.expensemanager.Activity.ActivityAddExpenses;
import com.talvidex.expensemanager.Activity.ActivityUpdateDeleteExpenses;
import com.talvidex.expensemanager.Activity.ActivityViewTransaction;
import com.talvidex.expensemanager.Activity.Expense;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AddExpensesTest extends AppTest {

    /**
     * Same pattern as the screens use: unpadded day and month, for example "5-3-2025".
     */
    static final String TODAY = new SimpleDateFormat("d-M-yyyy").format(new Date());

    /**
     * Collects every item the spinner's adapter offers, in order, so the test can compare the
     * whole list.
     */
    static List<Object> items(ActivityAddExpenses screen, int spinnerId) {
        List<Object> items = new ArrayList<>();
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i));
        }
        return items;
    }

    static void fill(ActivityAddExpenses screen, String amount, String description) {
        ((TextView) screen.findViewById(R.id.edit_amt)).setText(amount);
        ((TextView) screen.findViewById(R.id.edit_description)).setText(description);
    }

    /** Adds an entry from the given button with the category at that position of the list offered. */
    static void add(int button, List<String> categories, int category, String type) {
        // Opened from MainActivity's button, so the "ExpensesType" extra is the one the app itself
        // sends.
        ActivityAddExpenses screen = tap(launch(), button, ActivityAddExpenses.class);
        assertEquals(categories, items(screen, R.id.spinner_income));
        assertEquals(Arrays.asList("cash", "Credit card", "Debit card"), items(screen, R.id.spinner_payment));
        TextView date = screen.findViewById(R.id.edit_date);
        // A new entry's date field starts at today's date.
        assertEquals(TODAY, date.getText().toString());
        fill(screen, "250", "lunch");
        ((Spinner) screen.findViewById(R.id.spinner_income)).setSelection(category);
        ((Spinner) screen.findViewById(R.id.spinner_payment)).setSelection(1);
        // Both add flows share one save button id, btn_addIncome.
        screen.findViewById(R.id.btn_addIncome).performClick();

        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // Joining the three fields means the assert passes only if the date, amount and
        // description were all cleared after the save.
        assertEquals("", date.getText().toString() + ((TextView) screen.findViewById(R.id.edit_amt)).getText()
                + ((TextView) screen.findViewById(R.id.edit_description)).getText());
        List<Expense> stored = stored();
        assertEquals(1, stored.size());
        Expense expense = stored.get(0);
        assertEquals(250, expense.getAmount());
        assertEquals(categories.get(category), expense.getIncomeType());
        assertEquals(TODAY, expense.getDate());
        // Checks that the year, month and day ints match the date string that was saved.
        assertEquals(TODAY, day(expense));
        assertEquals("lunch", expense.getDiscription());
        assertEquals("Credit card", expense.getPayment_mode());
        assertEquals(type, expense.getExpenseType());
    }

    @Test
    public void addIncome() {
        // Position 1 of the income list is "Loan".
        add(R.id.btn_addIncome, Arrays.asList("Business", "Loan", "Salary"), 1, "Income");
    }

    @Test
    public void addExpense() {
        // Position 7 of the expense list is "Groceries".
        add(R.id.btn_addExpense, Arrays.asList("Clothing", "Drinks", "Education", "Entertainment", "Travel",
                "Medical", "Stationary", "Groceries", "Tips"), 7, "Expenses");
    }

    /**
     * Rebuilds d-M-yyyy from the ints. For example, day 5, month 2 and year 2025 give "5-3-2025",
     * because the stored month is zero-based.
     */
    static String day(Expense expense) {
        return expense.getDay() + "-" + (expense.getMonth() + 1) + "-" + expense.getYear();
    }

    /**
     * Each click leaves exactly one empty or bad field among those set so far. The amount error
     * comes before the description error, and the date is cleared only after the other two are
     * filled.
     */
    @Test
    public void firstEmptyFieldOrBadAmountGetsItsErrorAndNothingIsStored() {
        ActivityAddExpenses screen = tap(launch(), R.id.btn_addIncome, ActivityAddExpenses.class);
        TextView amount = screen.findViewById(R.id.edit_amt);
        TextView date = screen.findViewById(R.id.edit_date);
        TextView description = screen.findViewById(R.id.edit_description);
        screen.findViewById(R.id.btn_addIncome).performClick();
        assertEquals("Enter amount", amount.getError().toString());

        fill(screen, "40", "");
        screen.findViewById(R.id.btn_addIncome).performClick();
        assertEquals("Give ur discription", description.getError().toString());

        date.setText("");
        fill(screen, "40", "bus");
        screen.findViewById(R.id.btn_addIncome).performClick();
        assertEquals("Enter date", date.getError().toString());

        date.setText(TODAY);
        fill(screen, "2.5", "bus");
        // Clearing the old error makes the next assert depend on the "2.5" being rejected, not on
        // the first "Enter amount".
        amount.setError(null);
        screen.findViewById(R.id.btn_addIncome).performClick();
        assertEquals("Enter amount", amount.getError().toString());
        // None of the four failed saves stored a row.
        assertTrue(stored().isEmpty());
    }

    static void pickDate(TextView date) {
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on today's date.
        assertEquals(TODAY, picker.getDatePicker().getDayOfMonth() + "-" + (picker.getDatePicker().getMonth() + 1)
                + "-" + picker.getDatePicker().getYear());
        // DatePicker months are zero-based, so month 2 is March, and the field shows "5-3-2025".
        picker.updateDate(2025, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog posted to the main looper, so the date field is updated before
        // the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-3-2025", date.getText().toString());
    }

    @Test
    public void pickedDateIsWrittenDayMonthYearAndStored() {
        ActivityAddExpenses add = tap(launch(), R.id.btn_addExpense, ActivityAddExpenses.class);
        pickDate(add.findViewById(R.id.edit_date));
        fill(add, "10", "bus");
        add.findViewById(R.id.btn_addIncome).performClick();
        // The second entry is stored directly with the date "5-3-2026" and zero year, month and
        // day ints. Only the update below can give it "5-3-2025".
        store(10, "Tips", "cash", "Expenses");
        // Row 1 opens the entry stored second.
        ActivityUpdateDeleteExpenses update = openRow(tap(launch(), R.id.btn_transactions, ActivityViewTransaction.class), 1);
        pickDate(update.findViewById(R.id.edit_date));
        update.findViewById(R.id.btn_updateIncome).performClick();
        // The first entry got its ints from the add screen and the second from the update screen,
        // so both must now read "5-3-2025".
        for (Expense expense : stored()) {
            assertEquals("5-3-2025", day(expense));
        }
    }
}
