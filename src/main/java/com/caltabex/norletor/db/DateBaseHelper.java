package com.caltabex.norletor.db;

import android.arch.persistence.room.i;

import com.caltabex.norletor.db.dao.DailyDao;

/**
 * Room database exposing DailyDao; DateBaseHelper_Impl supplies the concrete instance.
 */
public abstract class DateBaseHelper extends i {
    public abstract DailyDao dailyDao();
}
