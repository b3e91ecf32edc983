/*
 * Room database type whose only accessor returns the DailyDao; DateBaseHelper_Impl implements it.
 */
package com.caltabex.norletor.db;

import android.arch.persistence.room.RoomDatabase;

import com.caltabex.norletor.db.dao.DailyDao;

public abstract class DateBaseHelper extends RoomDatabase {
    public abstract DailyDao dailyDao();
}
