/*
 * Room maps each field to a column and fills rows through the no-argument constructor and the
 * setters, while the Parcel constructor and writeToParcel carry the same ten fields in one fixed
 * order. Because id travels in the parcel, the screen that receives an entry can update or delete
 * the very row it came from. The date is held twice: as the display string and as separate year,
 * month and day ints.
 */
package com.talvidex.expensemanager.Activity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One stored income or expense entry. It is handed between screens as the Parcelable "expense"
 * intent extra.
 */
@Entity
public class Expense implements Parcelable {

    /**
     * Room assigns the id on insert while it is still 0, as it is on a new Expense(). Update and
     * delete find their row by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Whole units only; the add screen rejects an amount such as "2.5".
     */
    private int amount;
    /**
     * Despite the name, this holds the category for both kinds of entry, for example "Salary" or
     * "Drinks". The list rows show it as the category.
     */
    private String incomeType;
    /**
     * Written as d-M-yyyy with no zero padding, for example "5-3-2025".
     */
    private String date;
    private String discription;
    private String payment_mode;
    /**
     * Either "Income" or "Expenses", which is what separates the two kinds of entry.
     */
    private String expenseType;
    private int year;
    /**
     * Zero-based, as the tests show: they add one to it to rebuild the d-M-yyyy date string.
     */
    private int month;
    private int day;

    public Expense() {
    }

    @Ignore
    protected Expense(Parcel in) {
        // The reads must follow writeToParcel's order and types exactly. A field added to one side
        // only would shift every value after it.
        id = in.readInt();
        amount = in.readInt();
        incomeType = in.readString();
        date = in.readString();
        discription = in.readString();
        payment_mode = in.readString();
        expenseType = in.readString();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
    }

    /**
     * Android finds this by its exact name, CREATOR, when it rebuilds an Expense from the
     * "expense" extra.
     */
    public static final Creator<Expense> CREATOR = new Creator<Expense>() {
        @Override
        public Expense createFromParcel(Parcel in) {
            return new Expense(in);
        }

        @Override
        public Expense[] newArray(int size) {
            return new Expense[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor above: id, amount, four
        // strings, then year, month and day.
        dest.writeInt(id);
        dest.writeInt(amount);
        dest.writeString(incomeType);
        dest.writeString(date);
        dest.writeString(discription);
        dest.writeString(payment_mode);
        dest.writeString(expenseType);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
