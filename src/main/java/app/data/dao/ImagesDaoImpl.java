/*
 * Stores and reads image rows in the TblImages table through Room, turning TblImages objects into
 * bound SQL parameters and cursor rows back into TblImages objects. The constructor builds each
 * statement once over the shared RoomDatabase. The insertion and deletion adapters bind a whole
 * entity, while the three shared statements take separate arguments that the calling method binds.
 * Each write runs in its own transaction. The two reads build a fresh list from a cursor, then
 * close the cursor and release the query before returning. Bind order and the column names read
 * back must match the table's columns.
 */
package app.data.dao;

import android.database.Cursor;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.ImagesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every write in this class keeps the same order: assertNotSuspendingTransaction() and
 * beginTransaction() come before the work, setTransactionSuccessful() runs only if the work
 * finished without throwing, and endTransaction() sits in a finally so it runs on success and on
 * failure. New methods should keep this order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImagesDaoImpl implements ImagesDao {
  // Every adapter and shared statement below is built over this one database, and every
  // transaction and query in this class goes through it.
  public final RoomDatabase database;

  // Writes a full row; a row that clashes with the new one on a key or unique constraint is
  // replaced rather than kept beside it.
  public final EntityInsertionAdapter<TblImages> insertionAdapter;

  // Deletes by imageId alone; every other field of the passed entity is ignored.
  public final EntityDeletionOrUpdateAdapter<TblImages> deletionAdapter;

  // Shared statements are compiled once and handed out with acquire(); each use must be paired
  // with release() in a finally, as the methods below do, so the statement can be handed out
  // again.
  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateStatement;

  // Matches on fileId, not imageId, so one execution can remove many rows.
  public final SharedSQLiteStatement deleteByFileIdStatement;

  public ImagesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TblImages>(database) {
      @Override
      public String createQuery() {
        // nullif turns a bound imageId of 0 into NULL and leaves any other value as is, so an
        // entity with imageId 0 sends NULL while one with imageId 7 sends 7.
        return "INSERT OR REPLACE INTO `TblImages` (`imageId`,`fileId`,`filterName`,`angle`,`origionalImagePath`,`editedImagePath`,`croppingPoints`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TblImages entity) {
        statement.bindLong(1, entity.getImageId());
        // Each nullable field is checked first and bound as SQL NULL, so bindLong and bindString
        // only ever receive real values.
        if (entity.getFileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFileId());
        }
        if (entity.getFilterName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilterName());
        }
        // angle has no null branch and is always written, bound as a double; reading it back with
        // getFloat narrows it to a float again.
        statement.bindDouble(4, entity.getAngle());
        if (entity.getOrigionalImagePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOrigionalImagePath());
        }
        if (entity.getEditedImagePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEditedImagePath());
        }
        if (entity.getCroppingPoints() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCroppingPoints());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TblImages>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TblImages` WHERE `imageId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TblImages entity) {
        // Only the key is bound, so an entity with just imageId set is enough; if no row has that
        // id, nothing is deleted and no error is raised.
        statement.bindLong(1, entity.getImageId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete  from TblImages";
        return _query;
      }
    };
    this.updateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 set the four text columns and 5 is the WHERE key; fileId and angle
        // keep their stored values.
        final String _query = "update TblImages set origionalImagePath = ?,editedImagePath = ?,filterName = ?,croppingPoints = ? where imageId =?";
        return _query;
      }
    };
    this.deleteByFileIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TblImages WHERE fileId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TblImages obj) {
    // Both checks run before beginTransaction(), so a call that fails them throws before any
    // transaction is opened.
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(obj);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insert(final List<TblImages> obj) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(obj);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteBookmarkFiles(final TblImages tblRecentFile) {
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
  public void deleteAllBookmarkFiles() {
    this.database.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction() and handed back with release() only after
    // endTransaction(), in the same finally. With no WHERE clause, every row is removed.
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
  public void updateImageByImageid(final long imageId, final String originalImagePath,
      final String editedImagePath, final String filterName, final String croppingPoints) {
    this.database.assertNotSuspendingTransaction();
    // All five arguments are bound before the transaction starts, and the statement is released in
    // the finally only after endTransaction().
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.updateStatement.acquire();
    int _argIndex = 1;
    if (originalImagePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originalImagePath);
    }
    _argIndex = 2;
    if (editedImagePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editedImagePath);
    }
    _argIndex = 3;
    if (filterName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filterName);
    }
    _argIndex = 4;
    if (croppingPoints == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, croppingPoints);
    }
    _argIndex = 5;
    // Index 5 fills the last placeholder, the imageId in the WHERE clause.
    _stmt.bindLong(_argIndex, imageId);
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateStatement.release(_stmt);
    }
  }

  @Override
  public void deletePicturesFromDb(final long pictureId) {
    this.database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByFileIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pictureId);
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByFileIdStatement.release(_stmt);
    }
  }

  @Override
  public List<TblImages> getAllImagesByFileId(final long fileId) {
    final String _sql = "select * from TblImages where fileId =? order by imageId";
    // The 1 is the number of arguments the pooled query holds and must match the single
    // placeholder in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileId);
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, 
            null);
    try {
      // Column positions are looked up by name once, before the loop; a column missing from the
      // result throws instead of reading from a wrong index.
      final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFilterName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filterName");
      final int _cursorIndexOfAngle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOrigionalImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "origionalImagePath");
      final int _cursorIndexOfEditedImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "editedImagePath");
      final int _cursorIndexOfCroppingPoints = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "croppingPoints");
      // getCount() only sizes the list up front; rows are still added one per moveToNext().
      final List<TblImages> _result = new ArrayList<TblImages>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TblImages _item;
        _item = new TblImages();
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        _item.setImageId(_tmpImageId);
        final Long _tmpFileId;
        // The isNull check keeps SQL NULL as a Java null rather than turning it into a number; the
        // same pattern repeats for each nullable column.
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final String _tmpFilterName;
        if (_cursor.isNull(_cursorIndexOfFilterName)) {
          _tmpFilterName = null;
        } else {
          _tmpFilterName = _cursor.getString(_cursorIndexOfFilterName);
        }
        _item.setFilterName(_tmpFilterName);
        final float _tmpAngle;
        // angle has no isNull check and is read straight into a primitive float.
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        _item.setAngle(_tmpAngle);
        final String _tmpOrigionalImagePath;
        if (_cursor.isNull(_cursorIndexOfOrigionalImagePath)) {
          _tmpOrigionalImagePath = null;
        } else {
          _tmpOrigionalImagePath = _cursor.getString(_cursorIndexOfOrigionalImagePath);
        }
        _item.setOrigionalImagePath(_tmpOrigionalImagePath);
        final String _tmpEditedImagePath;
        if (_cursor.isNull(_cursorIndexOfEditedImagePath)) {
          _tmpEditedImagePath = null;
        } else {
          _tmpEditedImagePath = _cursor.getString(_cursorIndexOfEditedImagePath);
        }
        _item.setEditedImagePath(_tmpEditedImagePath);
        final String _tmpCroppingPoints;
        if (_cursor.isNull(_cursorIndexOfCroppingPoints)) {
          _tmpCroppingPoints = null;
        } else {
          _tmpCroppingPoints = _cursor.getString(_cursorIndexOfCroppingPoints);
        }
        _item.setCroppingPoints(_tmpCroppingPoints);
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

  @Override
  public List<TblImages> getAllBookmarkFiles() {
    final String _sql = "select * from TblImages";
    // 0 arguments, matching a query with no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, 
            null);
    try {
      final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFilterName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filterName");
      final int _cursorIndexOfAngle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOrigionalImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "origionalImagePath");
      final int _cursorIndexOfEditedImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "editedImagePath");
      final int _cursorIndexOfCroppingPoints = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "croppingPoints");
      // Row mapping matches getAllImagesByFileId field for field; a column change has to be made
      // in both loops.
      final List<TblImages> _result = new ArrayList<TblImages>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TblImages _item;
        _item = new TblImages();
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        _item.setImageId(_tmpImageId);
        final Long _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final String _tmpFilterName;
        if (_cursor.isNull(_cursorIndexOfFilterName)) {
          _tmpFilterName = null;
        } else {
          _tmpFilterName = _cursor.getString(_cursorIndexOfFilterName);
        }
        _item.setFilterName(_tmpFilterName);
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        _item.setAngle(_tmpAngle);
        final String _tmpOrigionalImagePath;
        if (_cursor.isNull(_cursorIndexOfOrigionalImagePath)) {
          _tmpOrigionalImagePath = null;
        } else {
          _tmpOrigionalImagePath = _cursor.getString(_cursorIndexOfOrigionalImagePath);
        }
        _item.setOrigionalImagePath(_tmpOrigionalImagePath);
        final String _tmpEditedImagePath;
        if (_cursor.isNull(_cursorIndexOfEditedImagePath)) {
          _tmpEditedImagePath = null;
        } else {
          _tmpEditedImagePath = _cursor.getString(_cursorIndexOfEditedImagePath);
        }
        _item.setEditedImagePath(_tmpEditedImagePath);
        final String _tmpCroppingPoints;
        if (_cursor.isNull(_cursorIndexOfCroppingPoints)) {
          _tmpCroppingPoints = null;
        } else {
          _tmpCroppingPoints = _cursor.getString(_cursorIndexOfCroppingPoints);
        }
        _item.setCroppingPoints(_tmpCroppingPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
