package com.tordania.pdfreader.pdfeditor.pdfscanner;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The host's PdfRenderer, which Robolectric lacks (its constructor fails there): opens the
 * descriptor's PDF with PDFBox, so a protected file is refused with SecurityException and a file
 * that is no PDF with IOException, as on a device. Registered in robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class PdfRendererShadow {

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        try (PDDocument document = PDDocument.load(new FileInputStream(input.getFileDescriptor()))) {
            document.getNumberOfPages();
        } catch (InvalidPasswordException e) {
            throw new SecurityException(e.getMessage());
        }
    }

    @Implementation
    protected void close() {
    }
}
