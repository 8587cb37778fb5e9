/*
 * Holds one date string, null until it is set, and toString prints it as
 * commanDates{singleDate='…'}.
 */
package com.talvidex.expensemanager.Activity;

public class commanDates {

    private String singleDate;

    public String getSingleDate() {
        return singleDate;
    }

    public void setSingleDate(String singleDate) {
        this.singleDate = singleDate;
    }

    @Override
    public String toString() {
        return "commanDates{" +
                "singleDate='" + singleDate + '\'' +
                '}';
    }
}
