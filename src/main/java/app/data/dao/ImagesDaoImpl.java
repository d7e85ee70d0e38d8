package app.data.dao;

import android.database.Cursor;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.ImagesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import d.x.e_2;
import d.x.f_2;
import d.x.k_2;
import d.x.m_2;
import d.x.o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every write in this class keeps the same order: a() and i() come before the work, n() runs only
 * if the work finished without throwing, and j() sits in a finally so it runs on success and on
 * failure. New methods should keep this order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImagesDaoImpl implements ImagesDao {
  public final k_2 database;

  public final f_2<TblImages> insertionAdapter;

  public final e_2<TblImages> deletionAdapter;

  public final o deleteAllStatement;

  public final o updateStatement;

  public final o deleteByFileIdStatement;

  public ImagesDaoImpl(k_2 database) {
    this.database = database;
    this.insertionAdapter = new f_2<TblImages>(database) {
      @Override
      public String c() {
        // nullif binds an imageId of 0 as NULL, so an entity with imageId 0 never stores the
        // literal key 0. An imageId of 5 is bound as 5. Under OR REPLACE, a row that conflicts on
        // a unique key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `TblImages` (`imageId`,`fileId`,`filterName`,`angle`,`origionalImagePath`,`editedImagePath`,`croppingPoints`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void e(d.z.a.f_2 statement, TblImages entity) {
        // Placeholder numbers follow the column list in the SQL above: 1 imageId, 2 fileId, 3
        // filterName, 4 angle, 5 origionalImagePath, 6 editedImagePath, 7 croppingPoints.
        // Reordering one side without the other writes values into the wrong columns.
        statement.b0(1, entity.getImageId());
        if (entity.getFileId() == null) {
          statement.B(2);
        } else {
          statement.b0(2, entity.getFileId());
        }
        if (entity.getFilterName() == null) {
          statement.B(3);
        } else {
          statement.q(3, entity.getFilterName());
        }
        // angle is a primitive, so it is always bound and never written as NULL.
        statement.E(4, entity.getAngle());
        if (entity.getOrigionalImagePath() == null) {
          statement.B(5);
        } else {
          statement.q(5, entity.getOrigionalImagePath());
        }
        if (entity.getEditedImagePath() == null) {
          statement.B(6);
        } else {
          statement.q(6, entity.getEditedImagePath());
        }
        if (entity.getCroppingPoints() == null) {
          statement.B(7);
        } else {
          statement.q(7, entity.getCroppingPoints());
        }
      }
    };
    this.deletionAdapter = new e_2<TblImages>(database) {
      @Override
      public String c() {
        // Rows are matched on imageId alone, and every other field of the entity is ignored.
        return "DELETE FROM `TblImages` WHERE `imageId` = ?";
      }

      @Override
      public void e(d.z.a.f_2 statement, TblImages entity) {
        statement.b0(1, entity.getImageId());
      }
    };
    this.deleteAllStatement = new o(database) {
      @Override
      public String c() {
        final String _query = "delete  from TblImages";
        return _query;
      }
    };
    this.updateStatement = new o(database) {
      @Override
      public String c() {
        // Placeholders 1 to 4 are the new column values and 5 is the imageId in the WHERE clause.
        // fileId and angle are never changed by this statement.
        final String _query = "update TblImages set origionalImagePath = ?,editedImagePath = ?,filterName = ?,croppingPoints = ? where imageId =?";
        return _query;
      }
    };
    this.deleteByFileIdStatement = new o(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM TblImages WHERE fileId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TblImages obj) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      long _result = this.insertionAdapter.g(obj);
      this.database.n();
      return _result;
    } finally {
      this.database.j();
    }
  }

  @Override
  public void insert(final List<TblImages> obj) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      // One acquired statement is rebound and executed for every entity.
      final d.z.a.f_2 _stmt = this.insertionAdapter.a();
      try {
        final Iterator<TblImages> iterator = obj.iterator();
        // An empty list executes nothing but still reaches n(). If any entity throws, n() is
        // skipped for the whole batch, not only for that entity.
        while (iterator.hasNext()) {
          this.insertionAdapter.e(_stmt, iterator.next());
          _stmt.r0();
        }
      } finally {
        // The statement is handed back in this inner finally, so it is released before j() runs.
        this.insertionAdapter.d(_stmt);
      }
      this.database.n();
    } finally {
      this.database.j();
    }
  }

  @Override
  public void deleteBookmarkFiles(final TblImages tblRecentFile) {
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
  public void deleteAllBookmarkFiles() {
    this.database.b();
    // The statement is taken before a() and handed back with d() only after j(), in the same
    // finally. With no WHERE clause, every row is removed.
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
  public void updateImageByImageid(final long imageId, final String originalImagePath,
      final String editedImagePath, final String filterName, final String croppingPoints) {
    this.database.b();
    final d.z.a.f_2 _stmt = this.updateStatement.a();
    int _argIndex = 1;
    // A null argument is bound as NULL, which clears that column in the row rather than keeping
    // its old value.
    if (originalImagePath == null) {
      _stmt.B(_argIndex);
    } else {
      _stmt.q(_argIndex, originalImagePath);
    }
    _argIndex = 2;
    if (editedImagePath == null) {
      _stmt.B(_argIndex);
    } else {
      _stmt.q(_argIndex, editedImagePath);
    }
    _argIndex = 3;
    if (filterName == null) {
      _stmt.B(_argIndex);
    } else {
      _stmt.q(_argIndex, filterName);
    }
    _argIndex = 4;
    if (croppingPoints == null) {
      _stmt.B(_argIndex);
    } else {
      _stmt.q(_argIndex, croppingPoints);
    }
    _argIndex = 5;
    // If no row has this imageId, nothing changes and no error is raised.
    _stmt.b0(_argIndex, imageId);
    this.database.a();
    this.database.i();
    try {
      _stmt.u();
      this.database.n();
    } finally {
      this.database.j();
      this.updateStatement.d(_stmt);
    }
  }

  @Override
  public void deletePicturesFromDb(final long pictureId) {
    this.database.b();
    final d.z.a.f_2 _stmt = this.deleteByFileIdStatement.a();
    int _argIndex = 1;
    // The parameter name says picture, but the value is matched against fileId. Every image
    // belonging to that file is removed by one statement.
    _stmt.b0(_argIndex, pictureId);
    this.database.a();
    this.database.i();
    try {
      _stmt.u();
      this.database.n();
    } finally {
      this.database.j();
      this.deleteByFileIdStatement.d(_stmt);
    }
  }

  @Override
  public List<TblImages> getAllImagesByFileId(final long fileId) {
    // Rows come back sorted by imageId. A fileId with no images gives an empty list, not null.
    final String _sql = "select * from TblImages where fileId =? order by imageId";
    final m_2 _statement = m_2.n(_sql, 1);
    int _argIndex = 1;
    _statement.b0(_argIndex, fileId);
    this.database.b();
    final Cursor _cursor = d.x.q.b.b(this.database, _statement, false, 
            null);
    try {
      final int _cursorIndexOfImageId = d.q.a.o(_cursor, "imageId");
      final int _cursorIndexOfFileId = d.q.a.o(_cursor, "fileId");
      final int _cursorIndexOfFilterName = d.q.a.o(_cursor, "filterName");
      final int _cursorIndexOfAngle = d.q.a.o(_cursor, "angle");
      final int _cursorIndexOfOrigionalImagePath = d.q.a.o(_cursor, "origionalImagePath");
      final int _cursorIndexOfEditedImagePath = d.q.a.o(_cursor, "editedImagePath");
      final int _cursorIndexOfCroppingPoints = d.q.a.o(_cursor, "croppingPoints");
      // The list is presized to the row count so it doesn't grow while it is filled.
      final List<TblImages> _result = new ArrayList<TblImages>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TblImages _item;
        _item = new TblImages();
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        _item.setImageId(_tmpImageId);
        final Long _tmpFileId;
        // fileId is nullable and read as a Long, whereas angle below is read as a primitive float.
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
      _statement.t();
    }
  }

  @Override
  public List<TblImages> getAllBookmarkFiles() {
    // There is no ORDER BY here, so row order is whatever SQLite returns and can change between
    // calls.
    final String _sql = "select * from TblImages";
    final m_2 _statement = m_2.n(_sql, 0);
    this.database.b();
    final Cursor _cursor = d.x.q.b.b(this.database, _statement, false, 
            null);
    try {
      final int _cursorIndexOfImageId = d.q.a.o(_cursor, "imageId");
      final int _cursorIndexOfFileId = d.q.a.o(_cursor, "fileId");
      final int _cursorIndexOfFilterName = d.q.a.o(_cursor, "filterName");
      final int _cursorIndexOfAngle = d.q.a.o(_cursor, "angle");
      final int _cursorIndexOfOrigionalImagePath = d.q.a.o(_cursor, "origionalImagePath");
      final int _cursorIndexOfEditedImagePath = d.q.a.o(_cursor, "editedImagePath");
      final int _cursorIndexOfCroppingPoints = d.q.a.o(_cursor, "croppingPoints");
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
      _statement.t();
    }
  }
}
