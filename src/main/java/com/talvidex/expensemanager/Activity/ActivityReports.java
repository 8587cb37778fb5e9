/*
 * Loads every stored entry synchronously in onCreate, lists them through ExpensAdapter, and draws
 * a pie chart with one slice per entry. Each slice is sized by the entry's amount and labelled
 * with its category. getEntries must run after expenseList is loaded and before the PieDataSet is
 * built, because it is the step that fills pieEntries.
 */
package com.talvidex.expensemanager.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvidex.expensemanager.DatabaseClient;
import com.talvidex.expensemanager.ExpensAdapter;
import com.talvidex.expensemanager.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class ActivityReports extends AppCompatActivity{

    RecyclerView recyclerView;
    ExpensAdapter expensAdapter;
    List<Expense> expenseList;
    PieData pieData ;
    PieDataSet pieDataSet ;
    /**
     * Raw list of PieEntry objects, one per entry with no grouping: two "Salary" entries of 100
     * and 50 give two slices with the same label, not one slice of 150. Income and expense entries
     * are mixed together.
     */
    ArrayList pieEntries ;
    PieChart pieChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);

        recyclerView = (RecyclerView)findViewById(R.id.reyclarview);
        pieChart = (PieChart)findViewById(R.id.pieChartincome);

        expenseList = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().expenseDao()
                .getAllExpenses();

        getEntries();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        expensAdapter = new ExpensAdapter(this,expenseList);
        recyclerView.setAdapter(expensAdapter);

        pieDataSet = new PieDataSet(pieEntries, "");
        pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10f);
        // setSliceSpace is called twice, and this later value of 5f is the one that stays.
        pieDataSet.setSliceSpace(5f);

    }

    private void getEntries() {

        pieEntries = new ArrayList<> ();
        for (Expense expense : expenseList){

            // The int amount becomes the float slice value, and the category string becomes the
            // slice label.
            pieEntries.add(new PieEntry(expense.getAmount(), expense.getIncomeType()));

        }
    }




}
