/*
 * Binds a list of entries, owned by the caller, to item_expense rows. The adapter stores the list
 * reference itself, so the caller must notify the adapter after changing the list. Each bind fills
 * the row's three text views and replaces its click listener. That listener starts
 * ActivityUpdateDeleteExpenses with the bound Expense as the "expense" extra.
 */
package com.talvidex.expensemanager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvidex.expensemanager.Activity.ActivityUpdateDeleteExpenses;
import com.talvidex.expensemanager.Activity.Expense;

import java.util.List;

/**
 * One row per entry: its category, date and amount. Tapping a row opens the entry on the update
 * screen.
 */
public class ExpensAdapter extends RecyclerView.Adapter<ExpensAdapter.ViewHolder> {

    private final Context context;
    private final List<Expense> expenseList;

    public ExpensAdapter(Context context, List<Expense> expenseList) {
        this.context = context;
        this.expenseList = expenseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself; parent is used only
        // for layout parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_expense, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click listener below captures this final reference. A recycled holder gets a new
        // listener on its next bind, so a tap always opens the entry now shown.
        final Expense expense = expenseList.get(position);
        holder.tv_category.setText(expense.getIncomeType());
        holder.tv_date.setText(expense.getDate());
        // The "" + turns the int into text. setText(int) would treat the amount as a string
        // resource id.
        holder.tv_amount.setText("" + expense.getAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra is the whole Parcelable entry, including its id, so the update screen
                // can overwrite or delete that same row.
                context.startActivity(new Intent(context, ActivityUpdateDeleteExpenses.class)
                        .putExtra("expense", expense));
            }
        });
    }

    @Override
    public int getItemCount() {
        return expenseList.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_category, tv_date, tv_amount;

        ViewHolder(View itemView) {
            super(itemView);
            tv_category = (TextView) itemView.findViewById(R.id.tv_category);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }
}
