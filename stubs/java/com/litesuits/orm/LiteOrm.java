/*
 * Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: the calls DopamineDao makes, storing in SQLite.
 */
package com.litesuits.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LiteOrm {

    private final SQLiteOpenHelper helper;

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public void close() {
        helper.close();
    }
}
