package com.calvato.android.nasa_imena;

import android.widget.Toast;

import com.facebook.Response;
import com.facebook.ae;

import org.json.JSONException;
import org.json.JSONObject;

class ShareResponseCallback implements ae {
    final MainActivity activity;

    ShareResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Response response) {
        Response result = response;
        boolean missing;
        if (result == null) {
            missing = true;
        } else if (result.b() == null) {
            missing = true;
        } else {
            missing = false;
        }
        if (!missing) {
            JSONObject json = result.b().getInnerJSONObject();
            try {
                json.getString("");
            } catch (JSONException e) {
            }
            if (result.a() != null) {
                Toast.makeText(activity.getApplicationContext(), "Greška: Poruka nije poslata.", 0).show();
                return;
            } else {
                Toast.makeText(activity.getApplicationContext(), "Poruka je uspešno poslata.", 1).show();
                return;
            }
        }
        Toast.makeText(activity.getApplicationContext(), "Greška: Poruka nije poslata.", 0).show();
    }
}
