/*
 * Callback that receives the visible text of a clicked link inside an entry's text.
 */
package com.calvato.android.nasa_imena.core;

public interface LinkClickListener {
    void onLinkClick(String str);
}
