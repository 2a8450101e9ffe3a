/*
 * Handles the share bar buttons by view id. Save goes through a confirmation step and plain text
 * sharing goes straight to the activity. The two network shares first check for a connection.
 */
package com.calvato.android.nasa_imena;

import android.view.View;
import android.widget.Toast;

import com.calvato.android.nasa_imena.util.AppUtils;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnShareSave:
                activity.confirmExportImage();
                return;
            case R.id.btnShareFb:
                // Connectivity is checked first, so a tap while offline shows a short no-network
                // toast instead of starting a post that cannot reach the server.
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.shareToFacebook();
                    return;
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btnShareTwit:
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.shareToTwitter();
                    return;
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btnShareShare:
                activity.shareText();
                return;
            // Ids other than the four share buttons are ignored.
            default:
                return;
        }
    }
}
