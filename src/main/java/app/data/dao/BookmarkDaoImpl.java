package app.data.dao;

import android.database.Cursor;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark;

import d.x.e_2;
import d.x.f_2;
import d.x.k_2;
import d.x.m_2;
import d.x.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps TblBookmark rows to and from SQL. Every write runs in a try whose finally calls __db.j().
 * __db.n() is reached only after the statement ran without throwing.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
  public final k_2 __db;

  public final f_2<TblBookmark> __insertAdapterOfTblBookmark;

  public final e_2<TblBookmark> __deleteAdapterOfTblBookmark;

  public final o __preparedStmtOfDeleteAllStatement;

  public final o __preparedStmtOfDeleteByPathStatement;

  public BookmarkDaoImpl(k_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfTblBookmark = new f_2<TblBookmark>(__db) {
      @Override
      public String c() {
        // OR REPLACE means a row that collides on a unique or primary key is replaced instead of
        // failing. Inserting the same bookmark twice leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `TblBookmark` (`path`,`name`,`date`,`size`,`bookmark`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(d.z.a.f_2 stmt, TblBookmark value) {
        if (value.getPath() == null) {
          stmt.B(1);
        } else {
          stmt.q(1, value.getPath());
        }
        if (value.getName() == null) {
          stmt.B(2);
        } else {
          stmt.q(2, value.getName());
        }
        if (value.getDate() == null) {
          stmt.B(3);
        } else {
          stmt.b0(3, value.getDate());
        }
        if (value.getSize() == null) {
          stmt.B(4);
        } else {
          stmt.b0(4, value.getSize());
        }
        final int _tmp;
        // The flag is stored as 1 or 0. Both readers below treat any nonzero value as true.
        _tmp = value.getBookmark() ? 1 : 0;
        stmt.b0(5, _tmp);
      }
    };
    this.__deleteAdapterOfTblBookmark = new e_2<TblBookmark>(__db) {
      @Override
      public String c() {
        // A null path is bound as NULL, and `path = NULL` is never true in SQL. A bookmark with a
        // null path therefore can't be deleted or found by path.
        return "DELETE FROM `TblBookmark` WHERE `path` = ?";
      }

      @Override
      public void e(d.z.a.f_2 stmt, TblBookmark value) {
        if (value.getPath() == null) {
          stmt.B(1);
        } else {
          stmt.q(1, value.getPath());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new o(__db) {
      @Override
      public String c() {
        // There is no WHERE clause, so every bookmark row is removed.
        final String _query = "delete  from TblBookmark";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPathStatement = new o(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM TblBookmark WHERE path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TblBookmark bookmarks) {
    this.__db.b();
    __db.a();
    __db.i();
    try {
      __insertAdapterOfTblBookmark.f(bookmarks);
      __db.n();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteBookmarkFiles(final TblBookmark bookmarks) {
    this.__db.b();
    __db.a();
    __db.i();
    try {
      __deleteAdapterOfTblBookmark.f(bookmarks);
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
      // d(_stmt) sits in finally so the statement taken from a() is handed back on every exit,
      // including when u() throws.
      __preparedStmtOfDeleteAllStatement.d(_stmt);
    }
  }

  @Override
  public void deleteBookmarkFileByPath(final String path) {
    this.__db.b();
    final d.z.a.f_2 _stmt = __preparedStmtOfDeleteByPathStatement.a();
    // For a null path nothing is deleted, because a comparison with NULL matches no row.
    if (path == null) {
      _stmt.B(1);
    } else {
      _stmt.q(1, path);
    }
    __db.a();
    __db.i();
    try {
      _stmt.u();
      __db.n();
    } finally {
      __db.j();
      __preparedStmtOfDeleteByPathStatement.d(_stmt);
    }
  }

  @Override
  public List<TblBookmark> getAllBookmarkFiles() {
    final String _sql = "select * from TblBookmark";
    final m_2 _statement = m_2.n(_sql, 0);
    this.__db.b();
    final Cursor _cursor = d.x.q.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = d.q.a.o(_cursor, "path");
      final int _cursorIndexOfName = d.q.a.o(_cursor, "name");
      final int _cursorIndexOfDate = d.q.a.o(_cursor, "date");
      final int _cursorIndexOfSize = d.q.a.o(_cursor, "size");
      final int _cursorIndexOfBookmark = d.q.a.o(_cursor, "bookmark");
      // The capacity is only a sizing hint. An empty table yields an empty list, never null.
      final List<TblBookmark> _result = new ArrayList<TblBookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TblBookmark _item;
        _item = new TblBookmark();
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

  /**
   * Returns null when no row has this path. If several rows match, only the first one is mapped.
   */
  @Override
  public TblBookmark getBookmarkFileByPath(final String path) {
    final String _sql = "select * from TblBookmark where path =?";
    final m_2 _statement = m_2.n(_sql, 1);
    if (path == null) {
      _statement.B(1);
    } else {
      _statement.q(1, path);
    }
    this.__db.b();
    __db.a();
    __db.i();
    try {
      final Cursor _cursor = d.x.q.b.b(__db, _statement, false, null);
      try {
        final int _cursorIndexOfPath = d.q.a.o(_cursor, "path");
        final int _cursorIndexOfName = d.q.a.o(_cursor, "name");
        final int _cursorIndexOfDate = d.q.a.o(_cursor, "date");
        final int _cursorIndexOfSize = d.q.a.o(_cursor, "size");
        final int _cursorIndexOfBookmark = d.q.a.o(_cursor, "bookmark");
        final TblBookmark _result;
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
        // n() is called only after mapping succeeds. If mapping throws, n() is skipped and the
        // outer finally still runs j().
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
