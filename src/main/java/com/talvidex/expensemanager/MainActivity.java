/*
 * Each button gets a listener that starts one fixed intent. The two add buttons open the same
 * screen, and their "ExpensesType" extra tells it which kind of entry to create; that kind ends up
 * in the entry's expenseType.
 */
package com.talvidex.expensemanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvidex.expensemanager.Activity.ActivityAddExpenses;
import com.talvidex.expensemanager.Activity.ActivityAppInfo;
import com.talvidex.expensemanager.Activity.ActivityReports;
import com.talvidex.expensemanager.Activity.ActivityViewTransaction;

/**
 * Launcher screen: one button per screen of the app.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The tests show that the "Income" and "Expenses" values here reach getExpenseType
        // unchanged.
        open(R.id.btn_addIncome, new Intent(this, ActivityAddExpenses.class).putExtra("ExpensesType", "Income"));
        open(R.id.btn_addExpense, new Intent(this, ActivityAddExpenses.class).putExtra("ExpensesType", "Expenses"));
        open(R.id.btn_transactions, new Intent(this, ActivityViewTransaction.class));
        open(R.id.btn_reports, new Intent(this, ActivityReports.class));
        open(R.id.btn_appinfo, new Intent(this, ActivityAppInfo.class));
    }

    /**
     * The intent is built once in onCreate, and every click of that button starts that same
     * intent.
     */
    private void open(int buttonId, final Intent intent) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(intent);
            }
        });
    }
}
