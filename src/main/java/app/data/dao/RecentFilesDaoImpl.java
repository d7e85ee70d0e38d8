/*
 * Stores and reads rows of the TblRecentFiles table through Room, using path as the match for
 * deletes and lookups. The constructor builds two adapters that bind whole TblRecentFiles objects
 * and two shared statements that take separate arguments, all over the one RoomDatabase held in
 * database. Each write runs in its own transaction, while reads map cursor rows back into
 * TblRecentFiles objects and turn the integer bookmark column into a boolean. Bind indexes in the
 * insert must follow the column list in its SQL.
 */
package app.data.dao;

import android.database.Cursor;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblRecentFiles;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes follow the same order as the image DAO: setTransactionSuccessful() runs only after the
 * work succeeds, and endTransaction() always runs in a finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentFilesDaoImpl implements RecentFilesDao {
  // Every adapter, shared statement and transaction in this class goes through this database.
  public final RoomDatabase database;

  // Writes all five columns; a row that clashes on a key or unique constraint is replaced rather
  // than duplicated.
  public final EntityInsertionAdapter<TblRecentFiles> insertionAdapter;

  // Deletes by path alone; name, date, size and bookmark of the passed entity are not compared.
  public final EntityDeletionOrUpdateAdapter<TblRecentFiles> deletionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  // Takes a bare path string, so callers can delete without building a TblRecentFiles.
  public final SharedSQLiteStatement deleteByPathStatement;

  public RecentFilesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TblRecentFiles>(database) {
      @Override
      public String createQuery() {
        // Unlike the image insert there is no nullif, so every value, path included, is written
        // exactly as bound.
        return "INSERT OR REPLACE INTO `TblRecentFiles` (`path`,`name`,`date`,`size`,`bookmark`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TblRecentFiles entity) {
        // Nullable fields bind SQL NULL; date and size are boxed Longs and are bound as integers
        // only when present.
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPath());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDate());
        }
        if (entity.getSize() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSize());
        }
        final int _tmp;
        // bookmark is stored as an integer: true is written as 1 and false as 0.
        _tmp = entity.getBookmark() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TblRecentFiles>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TblRecentFiles` WHERE `path` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TblRecentFiles entity) {
        // A null path binds NULL, and `path` = NULL is never true in SQL, so such an entity
        // deletes nothing.
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPath());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete  from TblRecentFiles";
        return _query;
      }
    };
    this.deleteByPathStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TblRecentFiles WHERE path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TblRecentFiles tblRecentFile) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(tblRecentFile);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteRecentFiles(final TblRecentFiles tblRecentFile) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.deletionAdapter.handle(tblRecentFile);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAllRecentFiles() {
    this.database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteRecentFileByPath(final String path) {
    this.database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByPathStatement.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByPathStatement.release(_stmt);
    }
  }

  @Override
  public List<TblRecentFiles> getRecentFileByPath(final String path) {
    final String _sql = "select * from TblRecentFiles where path =?";
    // The 1 must match the single placeholder in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    this.database.assertNotSuspendingTransaction();
    // Unlike getAllRecentFiles, this read is wrapped in assertNotSuspendingTransaction() and
    // beginTransaction() ... setTransactionSuccessful() and endTransaction().
    // setTransactionSuccessful() is called only after the whole list is built, and the cursor is
    // closed in the inner finally before endTransaction() runs.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, 
              null);
      try {
        final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfBookmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
        // getCount() only sizes the list; rows are added one per moveToNext().
        final List<TblRecentFiles> _result = new ArrayList<TblRecentFiles>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TblRecentFiles _item;
          _item = new TblRecentFiles();
          final String _tmpPath;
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
          // Any non-zero integer reads as true, so 1 or 2 both give bookmark true and only 0 gives
          // false.
          _tmp = _cursor.getInt(_cursorIndexOfBookmark);
          _tmpBookmark = _tmp != 0;
          _item.setBookmark(_tmpBookmark);
          _result.add(_item);
        }
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the pooled query here runs before the outer finally
        // ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<TblRecentFiles> getAllRecentFiles() {
    final String _sql = "select * from TblRecentFiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, 
            null);
    try {
      // A column missing from the result throws here rather than reading from a wrong index.
      final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfBookmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final List<TblRecentFiles> _result = new ArrayList<TblRecentFiles>(_cursor.getCount());
      // This loop maps rows exactly as getRecentFileByPath does; a column change has to be made in
      // both.
      while (_cursor.moveToNext()) {
        final TblRecentFiles _item;
        _item = new TblRecentFiles();
        final String _tmpPath;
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
        _tmp = _cursor.getInt(_cursorIndexOfBookmark);
        _tmpBookmark = _tmp != 0;
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }
}
