package com.tordania.pdfreader.pdfeditor.pdfscanner;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's printer, which Robolectric lacks (it has no print service): a print job runs the app's
 * adapter as the print spooler would (start, layout, write, finish) into a file of its own, kept by
 * job name so that a test can look at what was printed. Registered in robolectric.properties.
 */
@Implements(PrintManager.class)
public class PrintManagerShadow {
    public static final Map<String, File> printed = new LinkedHashMap<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) throws IOException {
        File output = File.createTempFile("print", ".pdf");
        documentAdapter.onStart();
        documentAdapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() { }, new Bundle());
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE)) {
            documentAdapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, descriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() { });
        }
        documentAdapter.onFinish();
        printed.put(printJobName, output);
        return null;
    }
}
