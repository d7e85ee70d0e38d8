/*
 * Print adapter that sends a PDF stored at a path to the print system. Layout describes one
 * document whose page count is left unknown. onWrite copies the file into the supplied descriptor
 * in 16 KiB chunks and stops early if the job is cancelled. The result goes to the write callback:
 * cancelled, finished with all pages, or failed with the exception message. The streams are closed
 * afterwards, and close errors are only logged.
 */
package app.ads;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;


import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Sends an existing PDF file to the print framework. A non-empty password makes the file pass
 * through PDFBox first, which removes its security.
 */
public final class PdfPrintAdapter extends PrintDocumentAdapter {
    /**
     * Path of the PDF to print; a new input stream is opened on it for each onWrite.
     */
    public String pathName;
    /**
     * An empty password sends the file through the plain copy only; any other value first goes
     * through the PDFBox branch.
     */
    public String password;

    public PdfPrintAdapter(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "pathName");
        Intrinsics.checkNotNullParameter(str2, "password");
        this.pathName = str;
        this.password = str2;
    }

    @Override // android.print.PrintDocumentAdapter
    public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A cancelled signal ends layout with onLayoutCancelled and no document info.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            if (layoutResultCallback != null) {
                layoutResultCallback.onLayoutCancelled();
            }
        } else {
            // Content type 0 is CONTENT_TYPE_DOCUMENT and page count -1 is PAGE_COUNT_UNKNOWN, so
            // the print system determines the page total itself.
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(" file name");
            builder.setContentType(0).setPageCount(-1).build();
            if (layoutResultCallback != null) {
                // Layout counts as changed only when the new attributes exist and differ from the
                // old ones. A first call with old attributes null and new ones set reports true;
                // identical attributes report false.
                layoutResultCallback.onLayoutFinished(builder.build(), printAttributes2 != null && !printAttributes2.equals(printAttributes));
            }
        }
    }

    @Override // android.print.PrintDocumentAdapter
    public void onWrite(PageRange[] pageRangeArr, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The stream variables are declared outside the try, so every catch block can close
            // whatever was opened before the failure.
            File file = new File(this.pathName);
            fileInputStream = new FileInputStream(file);
            boolean hasPassword = false;
            if (this.password.length() > 0) {
                hasPassword = true;
            }
            if (hasPassword) {
                String str = this.password;
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // PDFBox reads the encrypted document from the input stream using the password. A
                // wrong password throws, which lands in the outer catch and reports onWriteFailed.
                org.apache.pdfbox.pdmodel.PDDocument reader = org.apache.pdfbox.pdmodel.PDDocument.load(fileInputStream, new String(bytes, Charsets.UTF_8));
                FileDescriptor fileDescriptor = null;
                if (parcelFileDescriptor != null) {
                    fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                }
                try {
                    // Marking all security for removal makes save write an unencrypted copy.
                    reader.setAllSecurityToBeRemoved(true);
                    FileOutputStream decryptedStream = new FileOutputStream(fileDescriptor);
                    // The nested finally blocks close the output stream and then the document,
                    // even when save throws.
                    try {
                        reader.save(decryptedStream);
                    } finally {
                        decryptedStream.close();
                    }
                } finally {
                    reader.close();
                }
            }
            // A null descriptor fails this check, and the failure is reported through
            // onWriteFailed.
            Intrinsics.checkNotNull(parcelFileDescriptor);
            FileDescriptor fileDescriptor2 = parcelFileDescriptor.getFileDescriptor();
            fileOutputStream = new FileOutputStream(fileDescriptor2);
            // For example, a 40000-byte file is written as 16384 + 16384 + 7232 bytes.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = fileInputStream.read(buffer);
                // Cancellation is checked after each read and before its write, so no chunk is
                // written once a cancel is seen.
                if (read < 0 || (cancellationSignal != null && cancellationSignal.isCanceled())) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Cancellation is checked again after the loop, so a copy stopped by a cancel is
            // reported as cancelled rather than finished.
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                Intrinsics.checkNotNull(writeResultCallback);
                writeResultCallback.onWriteCancelled();
            } else {
                Intrinsics.checkNotNull(writeResultCallback);
                // ALL_PAGES reports the whole document as written, whatever ranges were requested.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
            try {
                fileInputStream.close();
                fileOutputStream.close();
            } catch (IOException e3) {
                timber.log.Timber.d(e3.getMessage());
            }
        } catch (Exception e2) {
            try {
                Intrinsics.checkNotNull(writeResultCallback);
                writeResultCallback.onWriteFailed(e2.getMessage());
                timber.log.Timber.d(e2.getMessage());
            } catch (Throwable th) {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e6) {
                    timber.log.Timber.d(e6.getMessage());
                }
                throw th;
            }
            // After a reported failure the streams are closed here, and close errors are only
            // logged.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e5) {
                timber.log.Timber.d(e5.getMessage());
            }
        } catch (Throwable th) {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e6) {
                timber.log.Timber.d(e6.getMessage());
            }
            throw th;
        }
    }
}
