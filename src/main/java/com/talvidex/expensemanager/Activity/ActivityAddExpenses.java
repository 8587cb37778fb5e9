/*
 * Collects the amount, category, date, description and payment method for a new income or expense
 * entry, and inserts it into the database when the button is tapped. The "ExpensesType" intent
 * extra sets the screen title and the category list. The date text starts as today's date. mYear,
 * mMonth and mDay hold the same date as numbers, the date picker replaces both the text and the
 * numbers, and the insert stores the numbers. After a save, the three text fields are cleared, but
 * the numeric date and both spinner selections stay as they were.
 */
package com.talvidex.expensemanager.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvidex.expensemanager.DatabaseClient;
import com.talvidex.expensemanager.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ActivityAddExpenses extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * spinner_amt shows the category list for the entry type, and its selected text is stored as
     * the entry's income type. spinner_payment shows the fixed payment list.
     */
    Spinner spinner_amt,spinner_payment;
    EditText edit_amt,edit_discription;
    TextView edit_date;
    Button btn_addIncome;
    /**
     * Taken from the "ExpensesType" extra, which the caller must supply: a missing extra leaves
     * this null, and the equalsIgnoreCase call in onCreate then throws.
     */
    String expenseType;

    /**
     * Numeric form of the chosen date, kept in step with the text in edit_date by onCreate and by
     * the picker callback.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses);

        edit_amt=(EditText)findViewById(R.id.edit_amt);
        edit_date=(TextView) findViewById(R.id.edit_date);
        edit_discription=(EditText)findViewById(R.id.edit_description);
        spinner_amt=(Spinner)findViewById(R.id.spinner_income);
        spinner_payment=(Spinner)findViewById(R.id.spinner_payment);
        btn_addIncome = (Button)findViewById(R.id.btn_addIncome);
        expenseType = getIntent().getStringExtra("ExpensesType");

        final Calendar today = Calendar.getInstance();
        // The pattern "d-M-yyyy" has no zero padding, so the fifth day of the third month reads
        // "5-3-" followed by the year. This matches the text the picker callback writes, so the
        // field looks the same either way.
        final String date_n = new SimpleDateFormat("d-M-yyyy", Locale.getDefault()).format(today.getTime());
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH);
        mDay = today.get(Calendar.DAY_OF_MONTH);

        // Only a case-insensitive match on "Income" gives "Add Income"; "Expenses" and any other
        // value give "Add Expense".
        if(expenseType.equalsIgnoreCase("Income")){
            getSupportActionBar().setTitle("Add Income");
        }else {
            getSupportActionBar().setTitle("Add Expense");
        }

        edit_date.setText(date_n);

        btn_addIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields must be non-empty. The amount text must also parse as an int,
                // otherwise the amount field gets an error and nothing is saved.
                if (edit_amt.getText().length() >= 1 && edit_date.getText().length() >= 1 && edit_discription.getText().length() >= 1) {
                    try {
                        addExpenses(Integer.parseInt(edit_amt.getText().toString()),
                                spinner_amt.getSelectedItem().toString(),
                                edit_date.getText().toString(),
                                edit_discription.getText().toString(),
                                spinner_payment.getSelectedItem().toString(),
                                expenseType);
                    } catch (NumberFormatException e) {
                        // Reached for text such as "12.5", or for a number beyond int range such
                        // as "3000000000", after the non-empty check has passed.
                        edit_amt.setError("Enter amount");
                    }
                }else {
                    // Reached only when at least one field is empty. The checks run in order, so
                    // each tap marks just the first empty field. Text made only of spaces passes
                    // the length test above, so a description of spaces is saved and an amount of
                    // spaces fails to parse.
                    if (edit_amt.getText().toString().trim().equalsIgnoreCase("")){
                        edit_amt.setError("Enter amount");
                    }else if(edit_date.getText().toString().trim().equalsIgnoreCase("")){
                        edit_date.setError("Enter date");
                    }else if (edit_discription.getText().toString().trim().equalsIgnoreCase("")){
                        edit_discription.setError("Give ur discription");
                    }
                }
            }
        });

        edit_date.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDate();
                    }
                }
        );

        List<String> categories_amt = getCategories(expenseType);

        // These exact strings are stored with each entry, and the update screen finds the saved
        // one in an identical list by equality. A changed spelling would stop the stored value
        // from being found there.
        List<String> categories_payment = new ArrayList<String>();
        categories_payment.add("cash");
        categories_payment.add("Credit card");
        categories_payment.add("Debit card");

        ArrayAdapter<String> dataAdapter_amt = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories_amt);
        dataAdapter_amt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_amt.setAdapter(dataAdapter_amt);

        ArrayAdapter<String> dataAdapter_payment = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories_payment);
        dataAdapter_payment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_payment.setAdapter(dataAdapter_payment);
    }

    /**
     * The category list for an expense type; only "Income" and "Expenses" have categories. The
     * update screen offers the same list for the entry it edits.
     */
    static List<String> getCategories(String expenseType) {
        // A fresh list is built on each call, so each caller's adapter owns its own copy. A type
        // other than the two handled here gives an empty list.
        List<String> categories_amt = new ArrayList<String>();
        if(expenseType.equalsIgnoreCase("Income")){
            categories_amt.add("Business");
            categories_amt.add("Loan");
            categories_amt.add("Salary");

        }
        if(expenseType.equalsIgnoreCase("Expenses")){
            categories_amt.add("Clothing");
            categories_amt.add("Drinks");
            categories_amt.add("Education");
            categories_amt.add("Entertainment");
            categories_amt.add("Travel");
            categories_amt.add("Medical");
            categories_amt.add("Stationary");
            categories_amt.add("Groceries");
            categories_amt.add("Tips");
        }
        return categories_amt;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        adapterView.getItemAtPosition(i);
        // Picks the spinner by the reporting view's id and sets it to the position it reported.
        // Any other id matches no case and does nothing.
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
     * Builds a new Expense and inserts it through the DAO on the calling thread. Year, month and
     * day come from mYear/mMonth/mDay: today's date until a date is picked, then the picked one.
     * The month is zero-based, as returned by Calendar.MONTH.
     */
    private void addExpenses(int amount,String type,String date,String discription,String payment_method,String expenseType) {

        Expense income= new Expense();
        income.setAmount(amount);
        income.setIncomeType(type);
        income.setDate(date);
        income.setDiscription(discription);
        income.setPayment_mode(payment_method);
        income.setExpenseType(expenseType);
        income.setYear(mYear);
        income.setMonth(mMonth);
        income.setDay(mDay);

        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().expenseDao()
                .insert(income);

        // Runs after insert returns. Clearing edit_date means the next tap fails the non-empty
        // check with "Enter date" until a date is picked again, while mYear, mMonth and mDay keep
        // the previous value.
        Toast.makeText(this, "Saved successfully", Toast.LENGTH_LONG).show();
        edit_amt.setText("");
        edit_date.setText("");
        edit_discription.setText("");
    }

    /**
     * Opens a date picker preset to today. The date the user picks reaches the text field and
     * mYear/mMonth/mDay.
     */
    private void getDate(){

            // The preset comes from a new Calendar, not from mYear, mMonth and mDay, so the dialog
            // opens on today even after an earlier pick.
            final Calendar c = Calendar.getInstance();

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // monthOfYear is zero-based, so 1 is added only for the text, giving
                            // the same d-M-yyyy form as onCreate. mMonth keeps the zero-based
                            // value.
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
