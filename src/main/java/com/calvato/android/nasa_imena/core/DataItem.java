/*
 * Holds one name entry. The constructor decodes the title line at once into a title and six
 * boolean flags. The body text stays encoded until getDecodedText first needs it. Both are read
 * and rebuilt as ISO-8859-2, so each byte maps to one char and back. getSnippet and FormattedText
 * read the body through getDecodedText.
 */
package com.calvato.android.nasa_imena.core;

import java.io.UnsupportedEncodingException;

public class DataItem {
    private static final byte[] KEY = new byte[0];
    private static final int KEY_LENGTH = KEY.length;
    /**
     * Holds the encoded body until the first getDecodedText call, and the decoded body after it;
     * the decoded flag tells which.
     */
    private String encodedText;
    public boolean flagEight;
    public boolean flagFour;
    public boolean male;
    public boolean flagSixteen;
    public boolean flagThirtyTwo;
    public boolean female;

    public String title;
    private boolean decoded;

    public DataItem(String encTitle, String encText) {
        this.decoded=false;
        this.male = false;
        this.female = false;
        this.flagFour = false;
        this.flagEight = false;
        this.flagSixteen = false;
        this.flagThirtyTwo = false;
        this.encodedText = encText;
        String decodedTitle;
        try {
            decodedTitle = DataItem.decrypt(encTitle);
        } catch (Exception e) {
            // When the title fails to decode, the body is blanked, title stays null and every flag
            // stays false.
            this.encodedText = "";
            return;
        }
        // The title line holds the name and a bitmask of flags, separated by '|'
        String[] parts = decodedTitle.split("\\|");
        this.title = parts[0];
        // For a title that decodes to Name|6, flags is 6 (binary 110), so female and flagFour are
        // set and male is not. A title with no '|' or a non-numeric second part throws out of the
        // constructor, because only decrypt is inside the try.
        int flags = Integer.parseInt(parts[1]);
        this.male = (flags & 1) == 1;
        this.female = (flags & 2) == 2;
        this.flagFour = (flags & 4) == 4;
        this.flagEight = (flags & 8) == 8;
        this.flagSixteen = (flags & 16) == 16;
        this.flagThirtyTwo = (flags & 32) == 32;
    }

    // XORs every byte with the first key byte; a decoded newline means corrupt data
    private static String decrypt(String msg)
            throws UnsupportedEncodingException {
        byte[] msgBytes = msg.getBytes("ISO-8859-2");

        for (int i = 0; i < msgBytes.length; i++) {
            byte result = (byte) (msgBytes[i] ^ DataItem.KEY[0 % DataItem.KEY_LENGTH]);

            if (result == 10) {
                throw new RuntimeException("-Init Error-");
            }

            msgBytes[i] = result;
        }

        return new String(msgBytes, "ISO-8859-2");
    }
    /**
     * Synchronized so two threads cannot both decode the same text. A failed decode leaves an
     * empty body that is still marked decoded, so it is not retried.
     */
    public synchronized String getDecodedText() {
            if(!this.decoded) {
                try {
                    this.encodedText=DataItem.decrypt(this.encodedText);
                } catch (Exception e) {
                    this.encodedText="";
                }
                this.decoded=true;
            }

          return this.encodedText;
    }
    /**
     * Returns the decoded text as it is when it fits maxLen. Otherwise it adds pieces, each with a
     * space, while the running count (piece length plus one) stays within maxLen - 4, then ends
     * with the three dots. With maxLen 20 the count may reach 16.
     */
    public String getSnippet(int maxLen) {
        if (getDecodedText().length() > maxLen) {
            String out = "";
            int cl = 0;
            for (String s : getDecodedText().split("")) {
                cl = cl + (s.length() + 1);
                if (cl > maxLen - 4) {
                    break;
                }
                out = out + s + " ";
            }
            return out + "...";
        }
        return getDecodedText();
    }

    /**
     * Reads the field directly, not through getDecodedText, so it sees decoded text only after
     * that method has run once.
     */
    public String getPlainText() {
        return this.encodedText.replaceAll("", "").replaceAll("", "")
                .replaceAll("", "").replaceAll("", "");
    }
}
