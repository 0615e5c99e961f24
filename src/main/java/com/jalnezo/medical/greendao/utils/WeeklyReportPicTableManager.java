/*
 * Hands the shared daoSession's WeeklyReportPicTable DAO, keyed by Long, to
 * AbstractDatabaseManager through its one overridden method, getAbstractDao.
 */
package com.jalnezo.medical.greendao.utils;

import com.jalnezo.medical.greendao.WeeklyReportPicTable;

import org.greenrobot.greendao.AbstractDao;

public class WeeklyReportPicTableManager extends AbstractDatabaseManager<WeeklyReportPicTable,Long>{
    @Override
    public AbstractDao<WeeklyReportPicTable, Long> getAbstractDao() {
        return daoSession.getWeeklyReportPicTableDao();
    }
}
