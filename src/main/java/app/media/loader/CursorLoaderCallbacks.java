/*
 * Base for loader callbacks over a media cursor. It keeps the context only weakly. When b is
 * called with a loader id, it records that id and returns a FileCursorLoader built from the stored
 * spec.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import app.media.spec.MediaSpec;

import d.u.b.c_2;

import java.lang.ref.WeakReference;

public abstract class CursorLoaderCallbacks implements d.u.a.a.a_2<Cursor> {

  public MediaSpec spec;
  public WeakReference<Context> contextRef;

  public int loaderId;

  public CursorLoaderCallbacks(Context context, MediaSpec spec) {
    contextRef = new WeakReference<>(context);
    this.spec = spec;
  }

  @Override
  public c_2<Cursor> b(final int id, Bundle args) {
    this.loaderId = id;
    // If the context has already been collected, get() yields null and that null is passed to the
    // loader.
    return new FileCursorLoader(contextRef.get(), spec);
  }
}
