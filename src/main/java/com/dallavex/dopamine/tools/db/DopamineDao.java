package com.dallavex.dopamine.tools.db;

import android.content.Context;

import com.litesuits.orm.LiteOrm;

/**
 * The local run database (LiteOrm), opened on first use.
 */
public class DopamineDao {

    private static final String DB_NAME = "dopamine.db";
    private static DopamineDao instance;
    private LiteOrm liteOrm;

    private DopamineDao(Context context) {
        liteOrm = LiteOrm.newSingleInstance(context.getApplicationContext(), DB_NAME);
    }

    public static synchronized DopamineDao getInstance(Context context) {
        if (instance == null) {
            instance = new DopamineDao(context);
        }
        return instance;
    }

    /**
     * Closes the database; the next getInstance opens it again.
     */
    public void closeDatabase1() {
        synchronized (DopamineDao.class) {
            liteOrm.close();
            instance = null;
        }
    }
}
