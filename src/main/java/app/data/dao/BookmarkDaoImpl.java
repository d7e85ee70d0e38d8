/*
 * Implements BookmarkDao over a Room database for rows holding a path, name, date, size and a
 * bookmark flag. The constructor builds one insert adapter, one delete adapter and two shared
 * statements, all on the same database, and each public method runs one of them or a pooled query.
 * Every write, and the single-row lookup, first asserts it is off the main thread and not inside a
 * suspending transaction. Reads walk a cursor, copy each column by name into a new TblBookmark,
 * and close the cursor and release the query in finally.
 */
package app.data.dao;

import android.database.Cursor;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps TblBookmark rows to and from SQL. Every write runs in a try whose finally calls
 * __db.endTransaction().
 * __db.setTransactionSuccessful() is reached only after the statement ran without throwing.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
  /**
   * Database that every adapter, shared statement and query here is bound to; it also owns the
   * transactions begun by each method.
   */
  public final RoomDatabase __db;

  /**
   * Compiled upsert used by insert(); its bind() fills the five placeholders in the column order
   * of createQuery().
   */
  public final EntityInsertionAdapter<TblBookmark> __insertAdapterOfTblBookmark;

  /**
   * Delete adapter used by deleteBookmarkFiles(); only the entity's path is read, so other fields
   * of the passed object do not matter.
   */
  public final EntityDeletionOrUpdateAdapter<TblBookmark> __deleteAdapterOfTblBookmark;

  /**
   * Shared statement acquired for each call and released in finally, so later calls can reuse the
   * compiled SQL.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPathStatement;

  public BookmarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTblBookmark = new EntityInsertionAdapter<TblBookmark>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a primary or unique key
        // replaces it instead of failing, so inserting the same bookmark twice does not throw.
        return "INSERT OR REPLACE INTO `TblBookmark` (`path`,`name`,`date`,`size`,`bookmark`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TblBookmark value) {
        // Each nullable String or Long binds SQL NULL when absent; placeholder numbers 1 to 5 must
        // stay in step with the column list above.
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDate());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        final int _tmp;
        // The flag is stored as an integer: true binds 1 and false binds 0, and the readers turn
        // any nonzero value back into true.
        _tmp = value.getBookmark() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deleteAdapterOfTblBookmark = new EntityDeletionOrUpdateAdapter<TblBookmark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TblBookmark` WHERE `path` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TblBookmark value) {
        // A null path binds NULL, and because `path = NULL` is never true in SQL, such a delete
        // removes no row.
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing it empties the whole table.
        final String _query = "delete  from TblBookmark";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPathStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TblBookmark WHERE path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TblBookmark bookmarks) {
    // Room throws here when called from a suspending transaction or from the main thread, so
    // callers must run this on a worker, as BookmarkInsertTask does under doAsync.
    this.__db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertAdapterOfTblBookmark.insert(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookmarkFiles(final TblBookmark bookmarks) {
    this.__db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows deleted, which is dropped here; a path with no stored
      // row deletes nothing and raises no error.
      __deleteAdapterOfTblBookmark.handle(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmarkFiles() {
    this.__db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // executeUpdateDelete() returns the count of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release(_stmt) sits in finally so the statement taken from acquire() is handed back on
      // every exit, including when executeUpdateDelete() throws.
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteBookmarkFileByPath(final String path) {
    this.__db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPathStatement.acquire();
    // A null path binds NULL, which matches no row, so the call deletes nothing.
    if (path == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, path);
    }
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPathStatement.release(_stmt);
    }
  }

  @Override
  public List<TblBookmark> getAllBookmarkFiles() {
    // Unlike getBookmarkFileByPath, this read runs without an explicit transaction and without the
    // main-thread assertion.
    final String _sql = "select * from TblBookmark";
    // Pooled query with zero bind arguments; it goes back to the pool through release() in
    // finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so the mapping does not depend
      // on the column order of select *; a missing column throws here.
      final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<TblBookmark> _result = new ArrayList<TblBookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TblBookmark _item;
        _item = new TblBookmark();
        final String _tmpPath;
        // Each nullable column is checked with isNull() first so that SQL NULL becomes a Java null
        // instead of whatever getString() or getLong() would return for it.
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final boolean _tmpBookmark;
        final int _tmp;
        // The flag is read without an isNull() check; a stored 1 maps to true and 0 to false.
        _tmp = _cursor.getInt(_cursorIndexOfBookmark);
        _tmpBookmark = _tmp != 0;
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TblBookmark getBookmarkFileByPath(final String path) {
    // Only the first matching row is mapped; a null path or no match gives a null result.
    final String _sql = "select * from TblBookmark where path =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (path == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, path);
    }
    this.__db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // Unlike getAllBookmarkFiles, the query runs inside a transaction; the inner finally closes
    // the cursor and releases the query before the outer finally ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfBookmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
        final TblBookmark _result;
        // moveToFirst() returns false when no row matched, leading to the null result below; any
        // further matching rows are ignored.
        if (_cursor.moveToFirst()) {
          _result = new TblBookmark();
          final String _tmpPath;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final Long _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          }
          _result.setDate(_tmpDate);
          final Long _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          }
          _result.setSize(_tmpSize);
          final boolean _tmpBookmark;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBookmark);
          _tmpBookmark = _tmp != 0;
          _result.setBookmark(_tmpBookmark);
        } else {
          _result = null;
        }
        // setTransactionSuccessful() is called only after mapping succeeds. If mapping throws,
        // setTransactionSuccessful() is skipped and the outer finally still runs endTransaction().
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
