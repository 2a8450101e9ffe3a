/*
 * Reports how a Facebook SDK share request ended, using a toast. The success text is shown when a
 * response with a graph object arrived and carries no error, and the failure text is shown
 * otherwise.
 */
package com.calvato.android.nasa_imena;

import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ShareResponseCallback implements Request.Callback {
    final MainActivity activity;

    ShareResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response result) {
        // This is true when there is no response or no graph object to look at; then the error
        // check is skipped and control falls to the failure toast at the end.
        boolean missing;
        if (result == null) {
            missing = true;
        } else if (result.getGraphObject() == null) {
            missing = true;
        } else {
            missing = false;
        }
        if (!missing) {
            JSONObject json = result.getGraphObject().getInnerJSONObject();
            try {
                json.getString("");
            } catch (JSONException e) {
            }
            if (result.getError() != null) {
                Toast.makeText(activity.getApplicationContext(), "Greška: Poruka nije poslata.", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(activity.getApplicationContext(), "Poruka je uspešno poslata.", Toast.LENGTH_LONG).show();
                return;
            }
        }
        Toast.makeText(activity.getApplicationContext(), "Greška: Poruka nije poslata.", Toast.LENGTH_SHORT).show();
    }
}
