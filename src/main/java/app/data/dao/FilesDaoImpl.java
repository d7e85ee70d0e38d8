/*
 * Implements FilesDao over a Room database for rows keyed by a numeric fileId with a name, a photo
 * path and a date. The constructor prepares an insert adapter, a delete adapter and four shared
 * statements: delete-all, two partial updates and delete-by-id. Each write checks it is off the
 * main thread and runs inside a transaction, releasing any acquired statement in finally. Reads
 * map cursor columns by name into new TblFiles objects. insert() returns the new row id, and the
 * two updateFileById overloads differ only in whether the third argument is a Long date or a
 * String photo path.
 */
package app.data.dao;

import android.database.Cursor;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps TblFiles rows to and from SQL. Writes follow the same try/finally pattern as
 * BookmarkDaoImpl: endTransaction() always runs, and setTransactionSuccessful() only after success.
 */
public final class FilesDaoImpl implements FilesDao {
  /**
   * Database behind every adapter, statement and query here, and owner of the transactions each
   * method opens.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter used by insert(); its query maps a fileId of 0 to NULL before writing.
   */
  public final EntityInsertionAdapter<TblFiles> __insertAdapterOfTblFiles;

  /**
   * Delete adapter used by deleteBookmarkFiles(); it matches on fileId alone.
   */
  public final EntityDeletionOrUpdateAdapter<TblFiles> __deleteAdapterOfTblFiles;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  /**
   * Statement behind the name/date overload of updateFileById.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateNameDateStatement;

  /**
   * Statement behind the name/photo-path overload of updateFileById.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateNameFileStatement;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByIdStatement;

  public FilesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTblFiles = new EntityInsertionAdapter<TblFiles>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL into fileId when the object's id is 0 and any other value, such
        // as 7, as it stands; under OR REPLACE a row clashing on a key is replaced.
        return "INSERT OR REPLACE INTO `TblFiles` (`fileId`,`name`,`filePhotoPath`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TblFiles value) {
        // fileId is a primitive long, so it is always bound as a number and has no null branch.
        stmt.bindLong(1, value.getFileId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFilePhotoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePhotoPath());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDate());
        }
      }
    };
    this.__deleteAdapterOfTblFiles = new EntityDeletionOrUpdateAdapter<TblFiles>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TblFiles` WHERE `fileId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TblFiles value) {
        // Only fileId is bound; name, photo path and date of the passed object play no part in the
        // delete.
        stmt.bindLong(1, value.getFileId());
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from TblFiles";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNameDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites name and date only; filePhotoPath keeps its stored value.
        final String _query = "update TblFiles set name = ?,date = ? where fileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNameFileStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites name and filePhotoPath only; date keeps its stored value.
        final String _query = "update TblFiles set  name = ?,filePhotoPath = ? where fileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TblFiles WHERE fileId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TblFiles files) {
    this.__db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insertAndReturnId() returns the SQLite rowid of the written row; the finally still runs
      // endTransaction() before this value reaches the caller.
      long _result = __insertAdapterOfTblFiles.insertAndReturnId(files);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookmarkFiles(final TblFiles files) {
    this.__db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Deletes by the object's fileId; an id with no row deletes nothing and raises no error.
      __deleteAdapterOfTblFiles.handle(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmarkFiles() {
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, as in the other shared-statement
    // methods.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  /**
   * Chosen when the third argument is a Long; AppRepository.updateFile passes a Long date, so its
   * filePhotoName lands in the name column through this overload. A null name or date writes SQL
   * NULL, and an id with no row updates nothing.
   */
  @Override
  public void updateFileById(final long id, final String name, final Long date) {
    this.__db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameDateStatement.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (date == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, date);
    }
    // The id goes to placeholder 3, the WHERE clause, after the two SET values.
    _stmt.bindLong(3, id);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNameDateStatement.release(_stmt);
    }
  }

  /**
   * Chosen when the third argument is a String; it writes filePhotoBefore into filePhotoPath and
   * leaves date as stored. A bare null literal as third argument matches both overloads and does
   * not compile.
   */
  @Override
  public void updateFileById(final long id, final String name,
      final String filePhotoBefore) {
    this.__db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameFileStatement.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (filePhotoBefore == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, filePhotoBefore);
    }
    _stmt.bindLong(3, id);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNameFileStatement.release(_stmt);
    }
  }

  @Override
  public void deleteFileById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdStatement.acquire();
    // The id is bound before the transaction begins; the statement goes back to its pool in
    // finally even when the delete throws.
    _stmt.bindLong(1, id);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public List<TblFiles> getAllFiles() {
    // This read runs without an explicit transaction and without the main-thread assertion, unlike
    // getFileById.
    final String _sql = "select * from TblFiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, so the select * column order does not matter; a
      // missing column throws here.
      final int _cursorIndexOfFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilePhotoPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePhotoPath");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<TblFiles> _result = new ArrayList<TblFiles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TblFiles _item;
        _item = new TblFiles();
        final long _tmpFileId;
        // fileId is read with getLong() and no isNull() check, matching its primitive type.
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.setFileId(_tmpFileId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpFilePhotoPath;
        if (_cursor.isNull(_cursorIndexOfFilePhotoPath)) {
          _tmpFilePhotoPath = null;
        } else {
          _tmpFilePhotoPath = _cursor.getString(_cursorIndexOfFilePhotoPath);
        }
        _item.setFilePhotoPath(_tmpFilePhotoPath);
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TblFiles getFileById(final long id) {
    // Only the first row with the given fileId is mapped; no match gives null.
    final String _sql = "select * from TblFiles where fileId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    this.__db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // The query runs inside a transaction; the inner finally closes the cursor and releases the
    // query before the outer finally ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfFilePhotoPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePhotoPath");
        final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final TblFiles _result;
        // moveToFirst() is false when no row has this id, which leads to the null result below.
        if (_cursor.moveToFirst()) {
          _result = new TblFiles();
          final long _tmpFileId;
          _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
          _result.setFileId(_tmpFileId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpFilePhotoPath;
          if (_cursor.isNull(_cursorIndexOfFilePhotoPath)) {
            _tmpFilePhotoPath = null;
          } else {
            _tmpFilePhotoPath = _cursor.getString(_cursorIndexOfFilePhotoPath);
          }
          _result.setFilePhotoPath(_tmpFilePhotoPath);
          final Long _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          }
          _result.setDate(_tmpDate);
        } else {
          _result = null;
        }
        // setTransactionSuccessful() is reached only if mapping succeeded, and the outer finally
        // runs endTransaction() either way.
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
