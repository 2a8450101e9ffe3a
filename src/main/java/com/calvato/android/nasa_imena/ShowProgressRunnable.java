/*
 * Creates and shows a spinner dialog for a save in progress, and stores it in the activity's
 * progressDialog field so the save's completion step can cancel it.
 */
package com.calvato.android.nasa_imena;

import android.app.ProgressDialog;

class ShowProgressRunnable implements Runnable {
    final SaveImageClickListener saveImageListener;

    ShowProgressRunnable(SaveImageClickListener listener) {
        this.saveImageListener = listener;
    }

    @Override
    public void run() {
        saveImageListener.activity.progressDialog = new ProgressDialog(saveImageListener.activity);
        saveImageListener.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is not cancelable, so the user cannot close it while the image renders, and
        // the completion step closes it.
        saveImageListener.activity.progressDialog.setCancelable(false);
        saveImageListener.activity.progressDialog.setMessage("");
        saveImageListener.activity.progressDialog.show();
    }
}
