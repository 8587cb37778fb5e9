/*
 * Edits or deletes one stored entry, passed in as the parcelable "expense" extra. The fields and
 * spinners are prefilled from that entry, and mYear, mMonth and mDay start from its stored date.
 * Update builds a new Expense that carries the same id and hands it to the DAO. Delete hands over
 * the received object itself. Both then start ActivityViewTransaction, but only delete finishes
 * this screen.
 */
package com.talvidex.expensemanager.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvidex.expensemanager.DatabaseClient;
import com.talvidex.expensemanager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityUpdateDeleteExpenses extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    Spinner spinner_amt,spinner_payment;
    EditText edit_amt,edit_discription;
    TextView edit_date;
    Button btn_updateIncome,btn_deleteIncome;

    /**
     * Start as the entry's stored date and are replaced only when a date is picked here. The month
     * stays zero-based, as stored by the add screen.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatedelete);

        edit_amt=(EditText)findViewById(R.id.edit_amt);
        edit_date=(TextView) findViewById(R.id.edit_date);
        edit_discription=(EditText)findViewById(R.id.edit_description);
        spinner_amt=(Spinner)findViewById(R.id.spinner_income);
        spinner_payment=(Spinner)findViewById(R.id.spinner_payment);
        btn_updateIncome = (Button)findViewById(R.id.btn_updateIncome);
        btn_deleteIncome = (Button)findViewById(R.id.btn_deleteIncome);

        // The "expense" extra is required: without it this is null, and the next line throws.
        final Expense expense = getIntent().getParcelableExtra("expense");
        // Concatenating with an empty string turns the int amount into text, so 250 shows as
        // "250".
        edit_amt.setText(""+expense.getAmount());
        edit_date.setText(expense.getDate());
        edit_discription.setText(expense.getDiscription());
        mYear = expense.getYear();
        mMonth = expense.getMonth();
        mDay = expense.getDay();

        btn_updateIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                expense.getAmount();

                // The original id is kept so the update targets the existing row. Expense type is
                // copied unchanged; year/month/day stay the entry's unless a date is picked here.
                // The amount text must parse as an int, otherwise the amount field gets an error.
                try {
                    updateExpense(expense.getId(),Integer.parseInt(edit_amt.getText().toString()),
                            spinner_amt.getSelectedItem().toString(),
                            edit_date.getText().toString(),
                            edit_discription.getText().toString(),
                            spinner_payment.getSelectedItem().toString(),expense.getExpenseType(),
                            mYear,mMonth,mDay);
                } catch (NumberFormatException e) {
                    // Reached when the amount text is empty, holds a decimal such as "12.5", or
                    // exceeds int range. Nothing is updated in that case.
                    edit_amt.setError("Enter amount");
                }
            }
        });

        btn_deleteIncome.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes the entity that was passed in, then opens the transaction list
                        // and closes this screen.
                        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().expenseDao().delete(expense);

                        // Starts a new transaction list, so its totals are recomputed from the
                        // database after the delete.
                        startActivity(new Intent(ActivityUpdateDeleteExpenses.this,ActivityViewTransaction.class));
                        finish();
                    }
                }
        );

        edit_date.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDate();
                    }
                }
        );

        // The categories of the entry's expense type, as on the add screen.
        List<String> categories_amt = ActivityAddExpenses.getCategories(expense.getExpenseType());

        // Must match the payment strings stored by the add screen exactly, because getPosition
        // compares by equality. For example, a stored "Credit card" gives position 1.
        List<String> categories_payment = new ArrayList<String>();
        categories_payment.add("cash");
        categories_payment.add("Credit card");
        categories_payment.add("Debit card");

        ArrayAdapter<String> dataAdapter_amt = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories_amt);
        dataAdapter_amt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_amt.setAdapter(dataAdapter_amt);

        // getPosition returns the index of the stored category, or -1 if it is not in the list.
        // For an Income entry stored as "Loan", the list Business, Loan, Salary gives 1.
        int spinnerPosition = dataAdapter_amt.getPosition(expense.getIncomeType());

        spinner_amt.setSelection(spinnerPosition);

        ArrayAdapter<String> dataAdapter_payment = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories_payment);
        dataAdapter_payment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_payment.setAdapter(dataAdapter_payment);

        // For a stored "Debit card" this gives 2. A payment string not in the list gives -1.
        int spinnerPosition2 = dataAdapter_payment.getPosition(expense.getPayment_mode());

        spinner_payment.setSelection(spinnerPosition2);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        adapterView.getItemAtPosition(i);
        switch (adapterView.getId())
        {
            case R.id.spinner_income:

                spinner_amt.setSelection(i);
                break;

            case R.id.spinner_payment:

                spinner_payment.setSelection(i);
                break;
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Every field of the replacement entity is set from the arguments; nothing is read back from
     * the stored row. Any field not set here is left at its default in the object handed to
     * update.
     */
    private void updateExpense(int id, int amount, String incomeType, String date, String discription, String payment_method,String expenseType,
                                     int year, int month, int day) {

        Expense income= new Expense();
        income.setId(id);
        income.setAmount(amount);
        income.setIncomeType(incomeType);
        income.setDate(date);
        income.setDiscription(discription);
        income.setPayment_mode(payment_method);
        income.setExpenseType(expenseType);
        income.setYear(year);
        income.setMonth(month);
        income.setDay(day);

        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().expenseDao()
                .update(income);

        // Unlike the delete path, this does not call finish(), so this form stays on the back
        // stack under the new list.
        startActivity(new Intent(ActivityUpdateDeleteExpenses.this,ActivityViewTransaction.class));
    }

    /**
     * Opens a date picker preset to today. The date the user picks reaches the text field and
     * mYear/mMonth/mDay, which the update stores.
     */
    private void getDate(){

        // The preset is today's date, not the entry's stored date.
        final Calendar c = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // 1 is added to the zero-based monthOfYear only for the d-M-yyyy text.
                        // mMonth keeps the zero-based value that the update stores.
                        edit_date.setText(dayOfMonth
                                + "-" + (monthOfYear + 1) + "-" + year);
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
