/*
 * Implements the Room database for the single t_daily table. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates, drops and validates that table at schema version 1. The
 * delegate also stores an identity hash that Room compares when the database is opened. onOpen
 * keeps the opened database and starts invalidation tracking. The tracker watches t_daily,
 * clearAllTables empties it, and dailyDao creates one shared DailyDao_Impl on first use.
 */
package com.caltabex.norletor.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.RoomOpenHelper;

import com.caltabex.norletor.db.dao.DailyDao;
import com.caltabex.norletor.db.dao.DailyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class DateBaseHelper_Impl extends DateBaseHelper {
  /**
   * It is volatile so the unlocked read in dailyDao sees a fully built instance published by
   * another thread.
   */
  private volatile DailyDao _dailyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 1 is the schema version; changing the table needs a higher version and a
    // matching migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The column list must match the map in validateMigration exactly, including id as the
        // nullable INTEGER primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_daily` (`id` INTEGER, `content` TEXT, `title` TEXT, `coverImg` TEXT, `createTime` TEXT, `fileUrl` TEXT, `collection` INTEGER, `isBook` INTEGER, `md5` TEXT, `filePath` TEXT, `userId` TEXT, `hasComment` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the one passed as the last argument to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"984ab6bd32a7342405b0f71240b90c5f\")");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Removes the table and all its rows.
        db.execSQL("DROP TABLE IF EXISTS `t_daily`");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before internalInitInvalidationTracker runs, so the tracker starts with
        // the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase db) {
        // The capacity 12 equals the number of columns. In each Column, false means the column is
        // nullable and the last number is the primary-key position (1 only for id).
        final HashMap<String, TableInfo.Column> _columnsTDaily = new HashMap<String, TableInfo.Column>(12);
        _columnsTDaily.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTDaily.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTDaily.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTDaily.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0));
        _columnsTDaily.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsTDaily.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0));
        _columnsTDaily.put("collection", new TableInfo.Column("collection", "INTEGER", false, 0));
        _columnsTDaily.put("isBook", new TableInfo.Column("isBook", "INTEGER", false, 0));
        _columnsTDaily.put("md5", new TableInfo.Column("md5", "TEXT", false, 0));
        _columnsTDaily.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
        _columnsTDaily.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsTDaily.put("hasComment", new TableInfo.Column("hasComment", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTDaily = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoTDaily = new TableInfo("t_daily", _columnsTDaily, _foreignKeysTDaily);
        final TableInfo _existingTDaily = TableInfo.read(db, "t_daily");
        // Any difference between the expected table and the table read from disk stops the open
        // with IllegalStateException listing both.
        if (! _infoTDaily.equals(_existingTDaily)) {
          throw new IllegalStateException("Migration didn't properly handle t_daily(com.caltabex.norletor.bean.DailyBean).\n"
                  + " Expected:\n" + _infoTDaily + "\n"
                  + " Found:\n" + _existingTDaily);
        }
      }
    }, "984ab6bd32a7342405b0f71240b90c5f");
    // Builds the SQLite configuration from the context and name in configuration, with the
    // callback above, and the configured factory creates the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows but keeps the table and its schema.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `t_daily`");
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Registers t_daily so observers are told when the table changes.
    return new android.arch.persistence.room.InvalidationTracker(this, "t_daily");
  }

  @Override
  public DailyDao dailyDao() {
    // Fast path without a lock; the check is repeated inside synchronized so at most one
    // DailyDao_Impl is ever created.
    if (_dailyDao != null) {
      return _dailyDao;
    } else {
      synchronized(this) {
        if(_dailyDao == null) {
          _dailyDao = new DailyDao_Impl(this);
        }
        return _dailyDao;
      }
    }
  }
}
