/*
 * Runs when the user confirms the save dialog. It shows an interstitial ad and puts up a spinner,
 * then renders the name image on a worker thread. Back on the UI thread it reports the result with
 * a toast, opens the saved file in an image viewer and dismisses the spinner. The spinner lives in
 * the activity's progressDialog field, which both this class and ShowProgressRunnable write.
 */
package com.calvato.android.nasa_imena;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class SaveImageClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SaveImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showInterstitial();
        // Called from a dialog click on the UI thread, runOnUiThread runs this at once, so the
        // spinner exists before the worker starts.
        activity.runOnUiThread(new ShowProgressRunnable(this));
        // Renders on a background thread so that the spinner draws; the result shows on the UI thread.
        new Thread() {
            @Override
            public void run() {
                // Stays null if rendering throws, and the UI step turns null into the not-saved
                // toast.
                String rendered = null;
                try {
                    rendered = activity.renderNameImage();
                } catch (Exception e) {
                }
                final String saved = rendered;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String path = saved;
                        if (path == null) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.str_error_image_not_saved), Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                if (!path.startsWith("file://")) {
                                    path = "file://" + path;
                                }
                                Toast.makeText(activity, activity.getResources().getString(R.string.str_image_saved), Toast.LENGTH_LONG).show();
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setDataAndType(Uri.parse(path), "image/*");
                                activity.startActivity(intent);
                            } catch (Exception e2) {
                            }
                        }
                        // Runs after either outcome, so the non-cancelable spinner is dismissed
                        // and the field is cleared for the next save.
                        if (activity.progressDialog != null) {
                            activity.progressDialog.cancel();
                            activity.progressDialog = null;
                        }
                    }
                });
            }
        }.start();
    }
}
