/*
 * Turns an entry's decoded text, which carries inline tags, into a Spannable with italic ranges
 * and clickable LinkSpan ranges, and caches it per entry. buildSpannable removes the tags, records
 * where each opening and closing tag falls in the tag-free text, and then pairs the nth start with
 * the nth end to place each span.
 */
package com.calvato.android.nasa_imena.core;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public class FormattedText {
    public final DataItem item;
    private Spannable cachedText = null;

    public FormattedText(DataItem item) {
        this.item = item;
    }

    public static Spannable buildSpannable(String str, LinkClickListener listener) {
        int i;

        // Offsets into t, the tag-free output: italic starts and ends, then link starts and ends.
        List<Integer> sb = new ArrayList<>();
        List<Integer> se = new ArrayList<>();
        List<Integer> lb = new ArrayList<>();
        List<Integer> le = new ArrayList<>();
        StringBuffer t = new StringBuffer();
        StringBuffer s = new StringBuffer(str);
        int index;

        index = s.indexOf("<");
        while (index > -1) {
            // Takes the first '>' left in the buffer, so matching assumes each '<' closes before
            // any other '>' appears.
            int index2 = s.indexOf(">");
            String tag = s.substring(index + 1, index2);
            if (tag.equals("")) {
                if (index > 0) {
                    t.append(s.substring(0, index));
                }
                // For a known tag, the text before it moves to t and the buffer is cut through the
                // tag, so the offset recorded is where the next output character will land.
                s.delete(0, index2 + 1);
                sb.add(t.length());
            } else if (tag.equals("")) {
                if (index > 0) {
                    t.append(s.substring(0, index));
                }
                s.delete(0, index2 + 1);
                se.add(t.length());
            } else if (tag.equals("")) {
                if (index > 0) {
                    t.append(s.substring(0, index));
                }
                s.delete(0, index2 + 1);
                lb.add(t.length());
            } else if (tag.equals("")) {
                if (index > 0) {
                    t.append(s.substring(0, index));
                }
                s.delete(0, index2 + 1);
                le.add(t.length());
            } else {
                // An unknown tag is removed in place, and the text around it stays in the buffer
                // for the next pass.
                s.delete(index, index2 + 1);
            }
            index = s.indexOf("<");
        }
        t.append(s.toString());
        Spannable sp = new SpannableString(t.toString());
        i = 0;
        // Pairing is by index, so each end list must be at least as long as its start list.
        while (i < sb.size()) {
            int start = sb.get(i);
            int end = se.get(i);
            sp.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i++;
        }
        i = 0;
        while (i < lb.size()) {
            int start = lb.get(i);
            int end = le.get(i);
            // The span keeps the text it covers, and that text is what the click listener later
            // receives.
            sp.setSpan(new LinkSpan(t.substring(start, end), listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i++;
        }
        return sp;
    }

    public Spannable getSpannable() {
        // Built on first request and then reused; DataStore.listener is read at that moment.
        if (this.cachedText == null) {
            this.cachedText = buildSpannable(this.item.getDecodedText(), DataStore.listener);
        }
        return this.cachedText;
    }
}
