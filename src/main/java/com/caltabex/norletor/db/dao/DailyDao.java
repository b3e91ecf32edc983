/*
 * Declares storage operations for DailyBean records: insert, delete, update, and lookups limited
 * to a given user id.
 */
package com.caltabex.norletor.db.dao;

import com.caltabex.norletor.bean.DailyBean;

public interface  DailyDao {
    long insert(DailyBean dailyBean);

    int delete(DailyBean dailyBean);

    int updateFile(DailyBean dailyBean);

    DailyBean[] queryLocalFile(String userId);

    DailyBean queryById(int dailyId,String userId);
}
