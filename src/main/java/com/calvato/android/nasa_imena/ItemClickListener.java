/*
 * Opens the detail page for a tapped list entry. It gets the DataItem at the tapped position from
 * the adapter and asks the activity to display it. If the activity accepts it, the keyboard is
 * hidden, a fresh history is started and the flipper moves to its second child.
 */
package com.calvato.android.nasa_imena;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.calvato.android.nasa_imena.core.DataItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        DataItem dataItem = (DataItem) adapter.getAdapter().getItem(position);
        activity.currentName = null;
        if (activity.setDisplayedName(dataItem)) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            // A pick from the list starts a new trail, so the old history is cleared and its text
            // redrawn before the depth is set to one.
            activity.history.clear();
            activity.updateHistoryText();
            activity.historyDepth = 1;
            activity.applyFlipperAnimations();
            activity.flipper.setDisplayedChild(1);
        }
    }
}
