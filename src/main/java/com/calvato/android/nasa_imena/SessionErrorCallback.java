/*
 * Facebook SDK session callback that acts on errors alone: when a state change carries an
 * exception, an alert shows its message, and changes without one are ignored.
 */
package com.calvato.android.nasa_imena;

import android.app.AlertDialog;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionErrorCallback implements Session.StatusCallback {
    final MainActivity activity;

    SessionErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState sessionState, Exception e) {
        if (e != null) {
            new AlertDialog.Builder(this.activity).setTitle("Greška").setMessage(e.getMessage()).setPositiveButton("", null).show();
        }
    }
}
