/*
 * Loads every name entry from the data.db asset into one process-wide instance. Entries are kept
 * both in file order and keyed by title. initialize must run before getInstance, which returns
 * null until then. initialize also stores the link listener that FormattedText gives to the link
 * spans it builds.
 */
package com.calvato.android.nasa_imena.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataStore {
    public static DataStore instance = null;
    public static LinkClickListener listener;
    private List<DataItem> items = new ArrayList<DataItem>();
    public HashMap<String, DataItem> itemsByTitle = new HashMap<String, DataItem>();

    public static DataStore getInstance() {
        return instance;
    }

    public static void initialize(Context appContext, LinkClickListener linkListener) {
        listener = linkListener;
        // A later initialize replaces the listener but keeps the first instance and the data it
        // loaded.
        createInstance(appContext);
    }

    private static void createInstance(Context appContext) {
        if (instance == null) {
            instance = new DataStore(appContext);
        }
    }

    private DataStore(Context context) {

        load(context);
    }

    public void load(Context context) {
        try {
            InputStream in = context.getAssets().open("data.db");
            Reader ir = new InputStreamReader(in, "ISO-8859-2");
            BufferedReader br = new BufferedReader(ir);

            // The asset is read as pairs of lines, an encoded title line and then its text line; a
            // final title with no text line gets a null text.
            do {
                String title = br.readLine();

                if (title == null) {
                    br.close();
                    ir.close();
                    in.close();
                    break;
                }

                String text = br.readLine();
                DataItem newItem = new DataItem(title, text);
                this.items.add(newItem);
                // A repeated title replaces the earlier map entry, while both stay in the list.
                this.itemsByTitle.put(newItem.title, newItem);
            } while (true);
        } catch (IOException ioe) {
            // On a read error the exception is printed and the store keeps the entries read up to
            // that point.
            ioe.printStackTrace();
        }
    }

    public List<DataItem> getItems() {
        return items;
    }
}
