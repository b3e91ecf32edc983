/*
 * Sets up LitePal with the given context. Call it once before any LitePal query.
 */
package com.caltabex.norletor.db;

import android.content.Context;

import org.litepal.LitePal;

public class AppDataBase {

    public static void init(Context context) {
        LitePal.initialize(context);
        // getDatabase opens the database right away instead of on the first query.
        LitePal.getDatabase().isWriteAheadLoggingEnabled();
    }
}
