// Working replacement for ML Kit's input image (its recognizer's native code is Android-only).
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class InputImage {
    private final File file;

    private InputImage(File file) {
        this.file = file;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        File file = new File(uri.getPath());
        if (!file.isFile()) {
            throw new IOException("No image at " + uri);
        }
        return new InputImage(file);
    }

    public File getFile() {
        return file;
    }
}
