/*
 * Runs a CursorLoader over the subclass's content URI and projection with no selection or sort
 * order, so every row the provider returns comes back. Callers start it with load. Subclasses read
 * the cursor in onLoadFinished and may report folders through onResult, which does nothing by
 * default.
 */
package imagepicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import imagepicker.model.MediaResult;

/** Queries the media store through a loader; subclasses name the rows and read the cursor. */
public abstract class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    private Context context;

    public static void load(FragmentActivity activity, MediaLoaderCallbacks callbacks) {
        // Set before the loader starts because onCreateLoader needs it; the application context
        // outlives the activity.
        callbacks.context = activity.getApplicationContext();
        // Restarting loader 0 drops any earlier loader with that id, so each load runs a fresh
        // query.
        LoaderManager.getInstance(activity).restartLoader(0, null, callbacks);
    }

    public abstract String[] getProjection();

    public abstract Uri getContentUri();

    public void onResult(MediaResult result) {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context, getContentUri(), getProjection(), null, null, null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
