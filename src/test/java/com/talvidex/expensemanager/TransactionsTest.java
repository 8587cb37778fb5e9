/*
 * Fills the database with store, then opens the transaction list from MainActivity. The tests
 * check the rows, the income, expense and balance totals, and the round trip through the update
 * screen. Every test reaches a row through AppTest.openRow, so the entry arrives parceled, just as
 * the app sends it.
 */
package com.talvidex.expensemanager;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvidex.expensemanager.Activity.ActivityReports;
import com.talvidex.expensemanager.Activity.ActivityUpdateDeleteExpenses;
import com.talvidex.expensemanager.Activity.ActivityViewTransaction;
import com.talvidex.expensemanager.Activity.Expense;

import org.junit.Test;

import java.util.List;

public class TransactionsTest extends AppTest {

    static ActivityViewTransaction transactions() {
        return tap(launch(), R.id.btn_transactions, ActivityViewTransaction.class);
    }

    static String text(ActivityViewTransaction screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryEntryAndTheTotals() {
        store(500, "Salary", "cash", "Income");
        store(300, "Business", "cash", "Income");
        store(1000, "Groceries", "cash", "Expenses");
        store(50, "Tips", "cash", "Expenses");
        ActivityViewTransaction screen = transactions();
        RecyclerView rows = screen.findViewById(R.id.reyclarview);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Position 2 is the third stored entry.
        assertEquals("Groceries", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_category)).getText().toString());
        // Income is 500 + 300 = 800, expenses are 1000 + 50 = 1050, and the balance is 800 - 1050
        // = -250, shown with its minus sign.
        assertEquals("800", text(screen, R.id.tv_income));
        assertEquals("1050", text(screen, R.id.tv_expense));
        assertEquals("-250", text(screen, R.id.tv_balance));
    }

    @Test
    public void rowOfEitherListOpensItsEntry() {
        store(500, "Salary", "cash", "Income");
        store(70, "Drinks", "Debit card", "Expenses");
        // This reads the id Room gave the second entry, to compare it with what each screen opens.
        Expense second = stored().get(1);
        for (ActivityUpdateDeleteExpenses update : new ActivityUpdateDeleteExpenses[] {
                openRow(transactions(), 1), openRow(tap(launch(), R.id.btn_reports, ActivityReports.class), 1)}) {
            Expense opened = update.getIntent().getParcelableExtra("expense");
            assertEquals(second.getId(), opened.getId());
            assertEquals("70", ((TextView) update.findViewById(R.id.edit_amt)).getText().toString());
            // The update screen restores the stored category and payment mode as its spinners'
            // selections.
            assertEquals("Drinks", ((Spinner) update.findViewById(R.id.spinner_income)).getSelectedItem());
            assertEquals("Debit card", ((Spinner) update.findViewById(R.id.spinner_payment)).getSelectedItem());
        }
    }

    @Test
    public void updateOverwritesThatRowAndKeepsItsCategoryButNotABadAmount() {
        store(500, "Loan", "Credit card", "Income");
        store(90, "Groceries", "Debit card", "Expenses");
        List<Expense> before = stored();
        ActivityUpdateDeleteExpenses bad = openRow(transactions(), 0);
        ((TextView) bad.findViewById(R.id.edit_amt)).setText("");
        // With the amount empty, the update only sets the error; the stored 500 stays.
        bad.findViewById(R.id.btn_updateIncome).performClick();
        assertEquals("Enter amount", ((TextView) bad.findViewById(R.id.edit_amt)).getError().toString());
        assertEquals(500, stored().get(0).getAmount());
        for (int i = 0; i < 2; i++) {
            ActivityUpdateDeleteExpenses update = openRow(transactions(), i);
            ((TextView) update.findViewById(R.id.edit_amt)).setText("12" + i);
            ((TextView) update.findViewById(R.id.edit_description)).setText("changed");
            update.findViewById(R.id.btn_updateIncome).performClick();
            // A successful update goes back to the transaction list.
            started(update, ActivityViewTransaction.class);

            Expense after = stored().get(i);
            assertEquals(before.get(i).getId(), after.getId());
            assertEquals(120 + i, after.getAmount());
            assertEquals("changed", after.getDiscription());
            // The update keeps the category, payment mode and entry kind even though the screen's
            // spinners were not touched.
            assertEquals(before.get(i).getIncomeType(), after.getIncomeType());
            assertEquals(before.get(i).getPayment_mode(), after.getPayment_mode());
            assertEquals(before.get(i).getExpenseType(), after.getExpenseType());
        }
        // Updating both rows added no new ones.
        assertEquals(2, stored().size());
    }

    @Test
    public void deleteRemovesThatRow() {
        store(500, "Salary", "cash", "Income");
        store(70, "Drinks", "cash", "Expenses");
        ActivityUpdateDeleteExpenses update = openRow(transactions(), 0);
        // Row 0 is the 500 Salary income, so deleting it leaves only the 70 expense.
        update.findViewById(R.id.btn_deleteIncome).performClick();
        ActivityViewTransaction list = started(update, ActivityViewTransaction.class);
        // Income is now 0 and expenses 70, so the balance is 0 - 70 = -70.
        assertEquals("-70", text(list, R.id.tv_balance));
        assertEquals(1, stored().size());
        assertEquals("Drinks", stored().get(0).getIncomeType());
    }
}
