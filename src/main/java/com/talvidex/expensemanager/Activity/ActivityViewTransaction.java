/*
 * Loads every stored entry synchronously, lists them through ExpensAdapter, and shows three
 * totals: the sum of entries typed "Income", the sum of entries typed "Expenses", and income minus
 * expenses. It also gathers the distinct date strings in the order they first appear and logs the
 * list whenever a date repeats.
 */
package com.talvidex.expensemanager.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvidex.expensemanager.DatabaseClient;
import com.talvidex.expensemanager.ExpensAdapter;
import com.talvidex.expensemanager.OnNoteListener;
import com.talvidex.expensemanager.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityViewTransaction extends AppCompatActivity implements OnNoteListener {

    List<Expense> expenseList;
    RecyclerView recyclerView;

    TextView tv_balance,tv_income,tv_expense;
    ExpensAdapter expensAdapter;
    List<commanDates> commanDatesList = new ArrayList<>();
    /**
     * Distinct date strings in first-seen order. Dates A, B, A give [A, B], and the third entry
     * takes the logging branch.
     */
    List<String> commonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_transaction);

        recyclerView = (RecyclerView)findViewById(R.id.reyclarview);
        tv_income = (TextView)findViewById(R.id.tv_income);
        tv_expense = (TextView)findViewById(R.id.tv_expense);
        tv_balance = (TextView)findViewById(R.id.tv_balance);

        expenseList = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().expenseDao()
                .getAllExpenses();

        getSupportActionBar().setTitle("All Transaction");

        for(Expense expense: expenseList)
        {
            commonList.contains(expense.getDate());
            commanDates commanDate = new commanDates();
            commanDatesList.add(commanDate);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        for(Expense expense: expenseList)
        {
            if(!commonList.contains(expense.getDate())){
                commonList.add(expense.getDate());
            }else {
                Log.d("aaaaaaaaaaaa",commonList.toString());
            }

        }

        expensAdapter = new ExpensAdapter(this,expenseList);
        recyclerView.setAdapter(expensAdapter);

        // Totals are plain int sums with types compared ignoring case, so an entry of any other
        // type counts in neither. Incomes of 500 and 200 with one expense of 300 give 700, 300 and
        // a balance of 400.
        int inc=0;
        int exp=0;
        int blc=0;

        if (expenseList != null){
            for (Expense expense: expenseList) {
                if (expense.getExpenseType().equalsIgnoreCase("Income")){
                    inc =inc+expense.getAmount();
                }

                // Set on every pass of the loop, so the final text is the full total. With an
                // empty list it is never set and keeps the layout's text, while the expense and
                // balance fields show 0.
                tv_income.setText(""+inc);
            }

            for (Expense expense: expenseList) {
                if (expense.getExpenseType().equalsIgnoreCase("Expenses")){
                    exp = exp+expense.getAmount();
                }
            }
            tv_expense.setText(""+exp);
        }
        // Computed outside the null check, so a null list shows a balance of 0.
        blc = inc-exp;
        tv_balance.setText(""+blc);
    }

    @Override
    public void onNoteClick(int i) {

    }

    @Override
    public void onItemClick(int position) {

    }

}
