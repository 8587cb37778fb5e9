/*
 * Callback that receives the position of a clicked item.
 */
package com.talvidex.expensemanager.Activity;

public interface OnItemListener {
    void onNoteClick(int position);
}
