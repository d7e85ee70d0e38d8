package app.data.dao;

import android.database.Cursor;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import d.x.e_2;
import d.x.f_2;
import d.x.k_2;
import d.x.m_2;
import d.x.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps TblFiles rows to and from SQL. Writes follow the same try/finally pattern as
 * BookmarkDaoImpl: j() always runs, and n() only after success.
 */
public final class FilesDaoImpl implements FilesDao {
  public final k_2 __db;

  public final f_2<TblFiles> __insertAdapterOfTblFiles;

  public final e_2<TblFiles> __deleteAdapterOfTblFiles;

  public final o __preparedStmtOfDeleteAllStatement;

  public final o __preparedStmtOfUpdateNameDateStatement;

  public final o __preparedStmtOfUpdateNameFileStatement;

  public final o __preparedStmtOfDeleteByIdStatement;

  public FilesDaoImpl(k_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfTblFiles = new f_2<TblFiles>(__db) {
      @Override
      public String c() {
        // nullif maps a fileId of 0 to NULL, so an entity that was never saved is inserted without
        // an explicit id. In SQLite, that lets an INTEGER PRIMARY KEY column take the next rowid.
        // A nonzero id such as 7 is written as 7, and OR REPLACE overwrites an existing row 7.
        return "INSERT OR REPLACE INTO `TblFiles` (`fileId`,`name`,`filePhotoPath`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void e(d.z.a.f_2 stmt, TblFiles value) {
        // fileId is a primitive and is always bound. 0 is the only value that stands for "no id",
        // because of the nullif above.
        stmt.b0(1, value.getFileId());
        if (value.getName() == null) {
          stmt.B(2);
        } else {
          stmt.q(2, value.getName());
        }
        if (value.getFilePhotoPath() == null) {
          stmt.B(3);
        } else {
          stmt.q(3, value.getFilePhotoPath());
        }
        if (value.getDate() == null) {
          stmt.B(4);
        } else {
          stmt.b0(4, value.getDate());
        }
      }
    };
    this.__deleteAdapterOfTblFiles = new e_2<TblFiles>(__db) {
      @Override
      public String c() {
        // Only fileId is compared; the other fields of the passed entity are ignored. An id with
        // no row deletes nothing.
        return "DELETE FROM `TblFiles` WHERE `fileId` = ?";
      }

      @Override
      public void e(d.z.a.f_2 stmt, TblFiles value) {
        stmt.b0(1, value.getFileId());
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new o(__db) {
      @Override
      public String c() {
        // There is no WHERE clause, so every file row is removed.
        final String _query = "delete  from TblFiles";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNameDateStatement = new o(__db) {
      @Override
      public String c() {
        final String _query = "update TblFiles set name = ?,date = ? where fileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNameFileStatement = new o(__db) {
      @Override
      public String c() {
        final String _query = "update TblFiles set  name = ?,filePhotoPath = ? where fileId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdStatement = new o(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM TblFiles WHERE fileId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TblFiles files) {
    this.__db.b();
    __db.a();
    __db.i();
    try {
      long _result = __insertAdapterOfTblFiles.g(files);
      __db.n();
      return _result;
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteBookmarkFiles(final TblFiles files) {
    this.__db.b();
    __db.a();
    __db.i();
    try {
      __deleteAdapterOfTblFiles.f(files);
      __db.n();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteAllBookmarkFiles() {
    this.__db.b();
    final d.z.a.f_2 _stmt = __preparedStmtOfDeleteAllStatement.a();
    __db.a();
    __db.i();
    try {
      _stmt.u();
      __db.n();
    } finally {
      __db.j();
      __preparedStmtOfDeleteAllStatement.d(_stmt);
    }
  }

  /**
   * The two updateFileById overloads differ only in the type of the third parameter: Long writes
   * date, String writes filePhotoPath. A bare null third argument is ambiguous and won't compile,
   * so it needs a cast. A null name or date clears that column. An unknown id changes no rows and
   * raises no error.
   */
  @Override
  public void updateFileById(final long id, final String name, final Long date) {
    this.__db.b();
    final d.z.a.f_2 _stmt = __preparedStmtOfUpdateNameDateStatement.a();
    if (name == null) {
      _stmt.B(1);
    } else {
      _stmt.q(1, name);
    }
    if (date == null) {
      _stmt.B(2);
    } else {
      _stmt.b0(2, date);
    }
    _stmt.b0(3, id);
    __db.a();
    __db.i();
    try {
      _stmt.u();
      __db.n();
    } finally {
      __db.j();
      __preparedStmtOfUpdateNameDateStatement.d(_stmt);
    }
  }

  /**
   * Writes name and filePhotoPath together. A null for either one clears that column rather than
   * keeping the old value.
   */
  @Override
  public void updateFileById(final long id, final String name,
      final String filePhotoBefore) {
    this.__db.b();
    final d.z.a.f_2 _stmt = __preparedStmtOfUpdateNameFileStatement.a();
    if (name == null) {
      _stmt.B(1);
    } else {
      _stmt.q(1, name);
    }
    if (filePhotoBefore == null) {
      _stmt.B(2);
    } else {
      _stmt.q(2, filePhotoBefore);
    }
    _stmt.b0(3, id);
    __db.a();
    __db.i();
    try {
      _stmt.u();
      __db.n();
    } finally {
      __db.j();
      __preparedStmtOfUpdateNameFileStatement.d(_stmt);
    }
  }

  @Override
  public void deleteFileById(final long id) {
    this.__db.b();
    final d.z.a.f_2 _stmt = __preparedStmtOfDeleteByIdStatement.a();
    _stmt.b0(1, id);
    __db.a();
    __db.i();
    try {
      _stmt.u();
      __db.n();
    } finally {
      __db.j();
      __preparedStmtOfDeleteByIdStatement.d(_stmt);
    }
  }

  @Override
  public List<TblFiles> getAllFiles() {
    final String _sql = "select * from TblFiles";
    final m_2 _statement = m_2.n(_sql, 0);
    this.__db.b();
    final Cursor _cursor = d.x.q.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = d.q.a.o(_cursor, "fileId");
      final int _cursorIndexOfName = d.q.a.o(_cursor, "name");
      final int _cursorIndexOfFilePhotoPath = d.q.a.o(_cursor, "filePhotoPath");
      final int _cursorIndexOfDate = d.q.a.o(_cursor, "date");
      // An empty table gives an empty list, not null.
      final List<TblFiles> _result = new ArrayList<TblFiles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TblFiles _item;
        _item = new TblFiles();
        final long _tmpFileId;
        // fileId is read into a primitive without a null check, unlike the other columns.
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
      _statement.t();
    }
  }

  /**
   * Returns null when no row has this id.
   */
  @Override
  public TblFiles getFileById(final long id) {
    final String _sql = "select * from TblFiles where fileId =?";
    final m_2 _statement = m_2.n(_sql, 1);
    _statement.b0(1, id);
    this.__db.b();
    __db.a();
    __db.i();
    try {
      final Cursor _cursor = d.x.q.b.b(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFileId = d.q.a.o(_cursor, "fileId");
        final int _cursorIndexOfName = d.q.a.o(_cursor, "name");
        final int _cursorIndexOfFilePhotoPath = d.q.a.o(_cursor, "filePhotoPath");
        final int _cursorIndexOfDate = d.q.a.o(_cursor, "date");
        final TblFiles _result;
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
        // n() is reached only if mapping succeeded, and the outer finally runs j() either way.
        __db.n();
        return _result;
      } finally {
        _cursor.close();
        _statement.t();
      }
    } finally {
      __db.j();
    }
  }
}
