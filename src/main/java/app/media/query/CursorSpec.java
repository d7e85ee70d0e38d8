package app.media.query;

import android.net.Uri;

/**
 * Supplies the four query parts a cursor loader needs; FileCursorLoader reads all of them once, at
 * construction.
 */
public interface CursorSpec {

  /**
   * @return the Uri to content provider query with.
   */
  public Uri getUri();

  /**
   * @return a formatted sort order for the cursor.
   */
  public String getSortOrder();

  /**
   * @return a formatted projection list for the cursor.
   */
  public String[] getProjection();

  /**
   * @return a list of selection arguments for the cursor.
   */
  public String[] getSelectionArgs();
}
