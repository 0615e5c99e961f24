/*
 * Gives each table manager insert, bulk insert, clear-all and query building through the DAO its
 * subclass returns. The shared session must be created by initOpenHelper before any manager call;
 * until then daoSession is null.
 */
package com.jalnezo.medical.greendao.utils;

import android.content.Context;

import com.jalnezo.medical.greendao.DaoMaster;
import com.jalnezo.medical.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Base of the managers of the tables kept on the device (the weekly report drafts). They share one
 * database session, opened by {@link #initOpenHelper} when the app starts; each manager names its
 * table's DAO through getAbstractDao. greenDAO binds every value as a statement parameter.
 */
public abstract class AbstractDatabaseManager<M, K> {

    private static final String DATABASE_NAME = "medical.db";

    /**
     * Static and shared by every subclass; assigned only in initOpenHelper.
     */
    protected static DaoSession daoSession;

    /**
     * Opens (creating it on first use) the app's database and the session the managers share.
     */
    public static void initOpenHelper(Context context) {
        // DevOpenHelper is greenDAO's development helper: on a schema version change it drops and
        // recreates all tables, so saved drafts are lost when the schema version rises.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DATABASE_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public abstract AbstractDao<M, K> getAbstractDao();

    public void insert(M m) {
        getAbstractDao().insert(m);
    }

    /** Inserts the rows in one transaction. */
    public void insertList(List<M> list) {
        getAbstractDao().insertInTx(list);
    }

    /** Deletes every row of the table. */
    public void deleteAll() {
        getAbstractDao().deleteAll();
    }

    public QueryBuilder<M> getQueryBuilder() {
        return getAbstractDao().queryBuilder();
    }
}
