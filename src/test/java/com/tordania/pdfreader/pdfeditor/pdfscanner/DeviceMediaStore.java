package com.tordania.pdfreader.pdfeditor.pdfscanner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The host's media store, which Robolectric lacks: answers the app's file query with the path of
 * every file under the device's shared storage (its _data, title, _display_name, its folder as bucket,
 * date_modified in seconds, _size and mime_type; its _id is the row number), keeping only PDFs when
 * the query asks for them. Its cursors are told of changes the scanner reports, as the device's are.
 */
public class DeviceMediaStore extends ContentProvider {

    /** Registers the store for the current test's application; returns the device's storage. */
    public static File install() {
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        return storage;
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        boolean pdfOnly = (selection + java.util.Arrays.toString(args)).contains(".pdf");
        add(cursor, Environment.getExternalStorageDirectory(), pdfOnly);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private static void add(MatrixCursor cursor, File dir, boolean pdfOnly) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                add(cursor, file, pdfOnly);
            } else if (!pdfOnly || file.getName().endsWith(".pdf")) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = column(cursor.getColumnName(i), file, cursor.getCount() + 1L);
                }
                cursor.addRow(row);
            }
        }
    }

    private static Object column(String name, File file, long id) {
        switch (name) {
            case "_id": return id;
            case "title": return file.getName().replaceFirst("\\.[^.]*$", "");
            case "_display_name": return file.getName();
            case "bucket_id": return String.valueOf(file.getParent().hashCode());
            case "bucket_display_name": return file.getParentFile().getName();
            case "date_modified": return file.lastModified() / 1000;
            case "_size": return file.length();
            case "mime_type": return file.getName().endsWith(".pdf") ? "application/pdf" : "image/jpeg";
            default: return file.getPath();
        }
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
