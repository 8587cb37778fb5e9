package com.talvidex.expensemanager;

import com.talvidex.expensemanager.Activity.OnItemListener;

/**
 * Row callbacks of a transaction list: onNoteClick from OnItemListener, and onItemClick.
 */
public interface OnNoteListener extends OnItemListener {
    void onItemClick(int position);
}
