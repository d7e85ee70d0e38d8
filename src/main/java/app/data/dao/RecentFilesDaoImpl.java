package app.data.dao;

import android.database.Cursor;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblRecentFiles;

import d.x.e_2;
import d.x.f_2;
import d.x.k_2;
import d.x.m_2;
import d.x.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes follow the same order as the image DAO: n() runs only after the work succeeds, and j()
 * always runs in a finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentFilesDaoImpl implements RecentFilesDao {
  public final k_2 database;

  public final f_2<TblRecentFiles> insertionAdapter;

  public final e_2<TblRecentFiles> deletionAdapter;

  public final o deleteAllStatement;

  public final o deleteByPathStatement;

  public RecentFilesDaoImpl(k_2 database) {
    this.database = database;
    this.insertionAdapter = new f_2<TblRecentFiles>(database) {
      @Override
      public String c() {
        // Every column is bound from the entity. On a unique-key clash, OR REPLACE swaps in the
        // whole new row, so any null field on the entity ends up as NULL in the table.
        return "INSERT OR REPLACE INTO `TblRecentFiles` (`path`,`name`,`date`,`size`,`bookmark`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(d.z.a.f_2 statement, TblRecentFiles entity) {
        if (entity.getPath() == null) {
          statement.B(1);
        } else {
          statement.q(1, entity.getPath());
        }
        if (entity.getName() == null) {
          statement.B(2);
        } else {
          statement.q(2, entity.getName());
        }
        if (entity.getDate() == null) {
          statement.B(3);
        } else {
          statement.b0(3, entity.getDate());
        }
        if (entity.getSize() == null) {
          statement.B(4);
        } else {
          statement.b0(4, entity.getSize());
        }
        final int _tmp;
        // bookmark is stored as 1 or 0. The readers below treat any non-zero value as true.
        _tmp = entity.getBookmark() ? 1 : 0;
        statement.b0(5, _tmp);
      }
    };
    this.deletionAdapter = new e_2<TblRecentFiles>(database) {
      @Override
      public String c() {
        // Only path identifies the row. A null path binds NULL, and in SQL "path = NULL" never
        // matches, so nothing is deleted.
        return "DELETE FROM `TblRecentFiles` WHERE `path` = ?";
      }

      @Override
      public void e(d.z.a.f_2 statement, TblRecentFiles entity) {
        if (entity.getPath() == null) {
          statement.B(1);
        } else {
          statement.q(1, entity.getPath());
        }
      }
    };
    this.deleteAllStatement = new o(database) {
      @Override
      public String c() {
        // There is no WHERE clause, so bookmarked entries are removed along with all the others.
        final String _query = "delete  from TblRecentFiles";
        return _query;
      }
    };
    this.deleteByPathStatement = new o(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM TblRecentFiles WHERE path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TblRecentFiles tblRecentFile) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      this.insertionAdapter.f(tblRecentFile);
      this.database.n();
    } finally {
      this.database.j();
    }
  }

  @Override
  public void deleteRecentFiles(final TblRecentFiles tblRecentFile) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      this.deletionAdapter.f(tblRecentFile);
      this.database.n();
    } finally {
      this.database.j();
    }
  }

  @Override
  public void deleteAllRecentFiles() {
    this.database.b();
    final d.z.a.f_2 _stmt = this.deleteAllStatement.a();
    this.database.a();
    this.database.i();
    try {
      _stmt.u();
      this.database.n();
    } finally {
      this.database.j();
      this.deleteAllStatement.d(_stmt);
    }
  }

  @Override
  public void deleteRecentFileByPath(final String path) {
    this.database.b();
    final d.z.a.f_2 _stmt = this.deleteByPathStatement.a();
    int _argIndex = 1;
    // The same rule applies here: a null path matches no row and deletes nothing.
    if (path == null) {
      _stmt.B(_argIndex);
    } else {
      _stmt.q(_argIndex, path);
    }
    this.database.a();
    this.database.i();
    try {
      _stmt.u();
      this.database.n();
    } finally {
      this.database.j();
      this.deleteByPathStatement.d(_stmt);
    }
  }

  @Override
  public List<TblRecentFiles> getRecentFileByPath(final String path) {
    final String _sql = "select * from TblRecentFiles where path =?";
    final m_2 _statement = m_2.n(_sql, 1);
    int _argIndex = 1;
    // A null path makes the WHERE clause false for every row, so the result is an empty list.
    if (path == null) {
      _statement.B(_argIndex);
    } else {
      _statement.q(_argIndex, path);
    }
    this.database.b();
    // Unlike getAllRecentFiles, this read is wrapped in a() and i() ... n() and j(). n() is called
    // only after the whole list is built, and the cursor is closed in the inner finally before j()
    // runs.
    this.database.a();
    this.database.i();
    try {
      final Cursor _cursor = d.x.q.b.b(this.database, _statement, false, 
              null);
      try {
        final int _cursorIndexOfPath = d.q.a.o(_cursor, "path");
        final int _cursorIndexOfName = d.q.a.o(_cursor, "name");
        final int _cursorIndexOfDate = d.q.a.o(_cursor, "date");
        final int _cursorIndexOfSize = d.q.a.o(_cursor, "size");
        final int _cursorIndexOfBookmark = d.q.a.o(_cursor, "bookmark");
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
          _tmp = _cursor.getInt(_cursorIndexOfBookmark);
          // Any non-zero stored value reads as true, which matches the 1 or 0 written on insert.
          _tmpBookmark = _tmp != 0;
          _item.setBookmark(_tmpBookmark);
          _result.add(_item);
        }
        this.database.n();
        return _result;
      } finally {
        _cursor.close();
        _statement.t();
      }
    } finally {
      this.database.j();
    }
  }

  @Override
  public List<TblRecentFiles> getAllRecentFiles() {
    // There is no ORDER BY here, so callers get the rows in whatever order SQLite returns them.
    final String _sql = "select * from TblRecentFiles";
    final m_2 _statement = m_2.n(_sql, 0);
    this.database.b();
    final Cursor _cursor = d.x.q.b.b(this.database, _statement, false, 
            null);
    try {
      final int _cursorIndexOfPath = d.q.a.o(_cursor, "path");
      final int _cursorIndexOfName = d.q.a.o(_cursor, "name");
      final int _cursorIndexOfDate = d.q.a.o(_cursor, "date");
      final int _cursorIndexOfSize = d.q.a.o(_cursor, "size");
      final int _cursorIndexOfBookmark = d.q.a.o(_cursor, "bookmark");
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
        _tmp = _cursor.getInt(_cursorIndexOfBookmark);
        _tmpBookmark = _tmp != 0;
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }
}
