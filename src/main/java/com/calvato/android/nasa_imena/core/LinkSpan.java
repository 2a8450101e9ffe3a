/*
 * A clickable text range that gives its stored text to a listener when tapped, and draws in a
 * fixed opaque color with a small black shadow and no underline.
 */
package com.calvato.android.nasa_imena.core;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    private LinkClickListener listener;
    private String text;

    public LinkSpan(String text, LinkClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener, for example when DataStore was set up without one, the click does
        // nothing.
        if (this.listener != null) {
            this.listener.onLinkClick(this.text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(0xFFFF7F27);
        ds.setShadowLayer(1.0f, 1.1f, 1.1f, Color.BLACK);
        ds.setUnderlineText(false);
    }
}
