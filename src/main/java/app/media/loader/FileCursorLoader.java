package app.media.loader;

import android.content.Context;

import app.media.query.CursorSpec;

public class FileCursorLoader extends d.u.b.b {

  public FileCursorLoader(Context context, CursorSpec spec) {
    super(context);
    o = spec.getProjection();
    n = spec.getUri();
    p = null;
    q = spec.getSelectionArgs();
    // This value is the sort order that the spec supplies.
    r = spec.getSortOrder();
  }
}
