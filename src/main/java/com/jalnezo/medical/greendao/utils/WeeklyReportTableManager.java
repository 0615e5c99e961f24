/*
 * Hands the shared daoSession's WeeklyReportTable DAO, keyed by Long, to AbstractDatabaseManager
 * through its one overridden method, getAbstractDao.
 */
package com.jalnezo.medical.greendao.utils;

import com.jalnezo.medical.greendao.WeeklyReportTable;

import org.greenrobot.greendao.AbstractDao;

public class WeeklyReportTableManager extends AbstractDatabaseManager<WeeklyReportTable,Long>{
    @Override
    public AbstractDao<WeeklyReportTable, Long> getAbstractDao() {
        return daoSession.getWeeklyReportTableDao();
    }
}
