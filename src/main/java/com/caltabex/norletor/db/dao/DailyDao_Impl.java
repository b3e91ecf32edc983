/*
 * Stores and reads DailyBean rows in the t_daily table of a Room database. The constructor builds
 * three statement adapters once, each pairing an SQL string with a bind method that copies bean
 * fields into its ? placeholders. insert, delete and updateFile each run one adapter inside its
 * own transaction. The two query methods instead bind parameters to a pooled RoomSQLiteQuery, walk
 * a Cursor, and rebuild beans column by column. Booleans travel as the integers 1 and 0, and null
 * strings as SQL NULL, in both directions.
 */
package com.caltabex.norletor.db.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.caltabex.norletor.bean.DailyBean;

public class DailyDao_Impl implements DailyDao {
  /**
   * Database shared by all three adapters and both queries; every read and write in this class
   * goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDailyBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDailyBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDailyBean;

  public DailyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that inserting a bean whose id already exists replaces that row
    // instead of failing on the key conflict.
    this.__insertionAdapterOfDailyBean = new EntityInsertionAdapter<DailyBean>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_daily`(`id`,`content`,`title`,`coverImg`,`createTime`,`fileUrl`,`collection`,`isBook`,`md5`,`filePath`,`userId`,`hasComment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the twelve fields in the same order as the column list above; positions are 1-based,
      // so id goes to 1 and hasComment to 12. A null string field is bound as NULL instead of
      // being passed to bindString.
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DailyBean value) {
        stmt.bindLong(1, value.id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.coverImg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverImg);
        }
        if (value.createTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.createTime);
        }
        if (value.fileUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fileUrl);
        }
        final int _tmp;
        // Booleans are stored as integers, with true becoming 1 and false 0; the query methods
        // reverse this with a != 0 test.
        _tmp = value.collection ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBook ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.md5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.md5);
        }
        if (value.filePath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.filePath);
        }
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
        final int _tmp_2;
        _tmp_2 = value.hasComment ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
      }
    };
    // Deletion matches on id alone, so userId and every other field of the passed bean play no
    // part in which row is removed.
    this.__deletionAdapterOfDailyBean = new EntityDeletionOrUpdateAdapter<DailyBean>(__db) {
      public String createQuery() {
        return "DELETE FROM `t_daily` WHERE `id` = ?";
      }

      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DailyBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDailyBean = new EntityDeletionOrUpdateAdapter<DailyBean>(__db) {
      public String createQuery() {
        // Sets all twelve columns, id included, on the row whose current id equals the bean's id;
        // OR REPLACE lets SQLite remove a row that would otherwise block the update with a
        // uniqueness conflict.
        return "UPDATE OR REPLACE `t_daily` SET `id` = ?,`content` = ?,`title` = ?,`coverImg` = ?,`createTime` = ?,`fileUrl` = ?,`collection` = ?,`isBook` = ?,`md5` = ?,`filePath` = ?,`userId` = ?,`hasComment` = ? WHERE `id` = ?";
      }

      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, DailyBean value) {
        stmt.bindLong(1, value.id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.coverImg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverImg);
        }
        if (value.createTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.createTime);
        }
        if (value.fileUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fileUrl);
        }
        final int _tmp;
        _tmp = value.collection ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBook ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.md5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.md5);
        }
        if (value.filePath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.filePath);
        }
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
        final int _tmp_2;
        _tmp_2 = value.hasComment ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // Position 13 is the WHERE placeholder; it gets the same id as position 1, so the matched
        // row keeps its key.
        stmt.bindLong(13, value.id);
      }
    };
  }

  @Override
  public long insert(DailyBean dailyBean) {
    // The insert commits only because setTransactionSuccessful runs before endTransaction; if
    // insertAndReturnId throws, the finally block ends the transaction without that mark and the
    // write is rolled back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row that was inserted or that replaced an existing one.
      long _result = __insertionAdapterOfDailyBean.insertAndReturnId(dailyBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(DailyBean dailyBean) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed: 1 when a row with the bean's id exists, 0 when
      // none does.
      _total +=__deletionAdapterOfDailyBean.handle(dailyBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFile(DailyBean dailyBean) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Count of rows updated; 0 means no row had the bean's id, and in that case nothing is
      // inserted.
      _total +=__updateAdapterOfDailyBean.handle(dailyBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DailyBean[] queryLocalFile(String userId) {
    // Selects only rows whose md5 is set. A null userId is bound as NULL, and userId = NULL is
    // never true in SQL, so that call returns an empty array.
    final String _sql = "select * from t_daily where not(md5 isNull) and userId = ?";
    // acquire takes a statement from a shared pool, which is why release must run in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws if a
      // named column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfFileUrl = _cursor.getColumnIndexOrThrow("fileUrl");
      final int _cursorIndexOfCollection = _cursor.getColumnIndexOrThrow("collection");
      final int _cursorIndexOfIsBook = _cursor.getColumnIndexOrThrow("isBook");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfHasComment = _cursor.getColumnIndexOrThrow("hasComment");
      // The array is sized from the row count up front, so a query with no matching rows yields a
      // zero-length array, never null.
      final DailyBean[] _result = new DailyBean[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DailyBean _item;
        _item = new DailyBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollection);
        // Any nonzero stored value reads as true; for example, a stored 2 becomes true.
        _item.collection = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBook);
        _item.isBook = _tmp_1 != 0;
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasComment);
        _item.hasComment = _tmp_2 != 0;
        // _index advances once per row, so it ends equal to getCount and every slot is filled.
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DailyBean queryById(int dailyId, String userId) {
    // Both id and userId must match, so a row with the right id that belongs to another user is
    // not returned.
    final String _sql = "select * from t_daily where id = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dailyId);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfFileUrl = _cursor.getColumnIndexOrThrow("fileUrl");
      final int _cursorIndexOfCollection = _cursor.getColumnIndexOrThrow("collection");
      final int _cursorIndexOfIsBook = _cursor.getColumnIndexOrThrow("isBook");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfHasComment = _cursor.getColumnIndexOrThrow("hasComment");
      final DailyBean _result;
      // Only the first matching row is read; with no match the method returns null, which callers
      // must handle.
      if(_cursor.moveToFirst()) {
        _result = new DailyBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollection);
        _result.collection = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBook);
        _result.isBook = _tmp_1 != 0;
        _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasComment);
        _result.hasComment = _tmp_2 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
