package com.caltabex.norletor.db;

import android.arch.persistence.db.a;
import android.arch.persistence.db.b;
import android.arch.persistence.db.d;
import android.arch.persistence.room.a_2;
import android.arch.persistence.room.b.c;
import android.arch.persistence.room.m;
import android.arch.persistence.room.n;

import com.caltabex.norletor.db.dao.DailyDao;
import com.caltabex.norletor.db.dao.DailyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class DateBaseHelper_Impl extends DateBaseHelper {
  /**
   * volatile keeps the double-checked lazy init in dailyDao() from publishing a partly built DAO.
   */
  private volatile DailyDao _dailyDao;

  @Override
  protected b createOpenHelper(a_2 configuration) {
    final m _openCallback = new m(configuration, new n() {
      @Override
      public void createAllTables(a db) {
        db.b("CREATE TABLE IF NOT EXISTS `t_daily` (`id` INTEGER, `content` TEXT, `title` TEXT, `coverImg` TEXT, `createTime` TEXT, `fileUrl` TEXT, `collection` INTEGER, `isBook` INTEGER, `md5` TEXT, `filePath` TEXT, `userId` TEXT, `hasComment` INTEGER, PRIMARY KEY(`id`))");
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the one passed to the open callback below. Both change together
        // with the schema.
        db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"984ab6bd32a7342405b0f71240b90c5f\")");
      }

      @Override
      public void dropAllTables(a db) {
        // Drops only t_daily; room_master_table is left in place.
        db.b("DROP TABLE IF EXISTS `t_daily`");
      }

      @Override
      public void onOpen(a db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      protected void validateMigration(a db) {
        // Expected t_daily schema: twelve columns with id as the primary key. It must stay
        // identical to the CREATE TABLE in createAllTables.
        final HashMap<String, c> _columnsTDaily = new HashMap<String, c>(12);
        _columnsTDaily.put("id", new c("id", "INTEGER", 1));
        _columnsTDaily.put("content", new c("content", "TEXT", 0));
        _columnsTDaily.put("title", new c("title", "TEXT", 0));
        _columnsTDaily.put("coverImg", new c("coverImg", "TEXT", 0));
        _columnsTDaily.put("createTime", new c("createTime", "TEXT", 0));
        _columnsTDaily.put("fileUrl", new c("fileUrl", "TEXT", 0));
        _columnsTDaily.put("collection", new c("collection", "INTEGER", 0));
        _columnsTDaily.put("isBook", new c("isBook", "INTEGER", 0));
        _columnsTDaily.put("md5", new c("md5", "TEXT", 0));
        _columnsTDaily.put("filePath", new c("filePath", "TEXT", 0));
        _columnsTDaily.put("userId", new c("userId", "TEXT", 0));
        _columnsTDaily.put("hasComment", new c("hasComment", "INTEGER", 0));
        final HashSet<android.arch.persistence.room.b.d> _foreignKeysTDaily = new HashSet<android.arch.persistence.room.b.d>(0);
        final android.arch.persistence.room.b.b _infoTDaily = new android.arch.persistence.room.b.b("t_daily", _columnsTDaily, _foreignKeysTDaily);
        final android.arch.persistence.room.b.b _existingTDaily = android.arch.persistence.room.b.b.a(db, "t_daily");
        // Any difference between the expected and the existing table throws, so the database will
        // not open after a schema change without a migration.
        if (! _infoTDaily.equals(_existingTDaily)) {
          throw new IllegalStateException("Migration didn't properly handle t_daily(com.caltabex.norletor.bean.DailyBean).\n"
                  + " Expected:\n" + _infoTDaily + "\n"
                  + " Found:\n" + _existingTDaily);
        }
      }
    }, "984ab6bd32a7342405b0f71240b90c5f");
    final d _sqliteConfig = d.a(configuration.b).a(configuration.c).a(1).a(_openCallback).a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  protected android.arch.persistence.room.d createInvalidationTracker() {
    // Only t_daily is tracked, so observers see changes to that table alone.
    return new android.arch.persistence.room.d(this, "t_daily");
  }

  @Override
  public DailyDao dailyDao() {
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
