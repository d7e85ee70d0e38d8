package app.media.loader;

import android.content.Context;
import android.provider.MediaStore;

import app.media.query.CursorSpec;

public class FileCursorLoader extends d.u.b.b {

  public FileCursorLoader(Context context, CursorSpec spec) {
    super(context);
    o = spec.getProjection();
    n = spec.getUri();
    p = spec.getSortOrder();
    q = spec.getSelectionArgs();
    // This value is fixed to DATE_MODIFIED descending, whatever the spec supplies.
    r = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
  }
}
