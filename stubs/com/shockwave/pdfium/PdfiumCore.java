// Working replacement for pdfium (native, not served): opens, measures and renders PDF pages with
// Apache PDFBox (pure Java; rendering goes through java.awt, which the Robolectric host has).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfiumCore {
    /** The screen's density: page sizes are given in its pixels (a point is 1/72 inch). */
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        try {
            return new PdfDocument(PDDocument.load(bytes.toByteArray(), password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /**
     * This does nothing here. Pdfium opens the page at this call and needs it open before
     * rendering it, while this stub reads the page at each render.
     */
    public void openPage(PdfDocument doc, int pageIndex) {
    }

    public Size getPageSize(PdfDocument doc, int pageIndex) {
        PDRectangle box = doc.document.getPage(pageIndex).getMediaBox();
        return new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72));
    }

    /** Draws the page scaled to drawSizeX by drawSizeY at startX, startY of the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        try {
            PDRectangle box = doc.document.getPage(pageIndex).getMediaBox();
            // The page keeps its shape, fitted inside drawSizeX by drawSizeY by the smaller scale;
            // pdfium stretches it to fill that size.
            float scale = Math.min(drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
            BufferedImage image = new PDFRenderer(doc.document).renderImage(pageIndex, scale);
            int width = Math.min(image.getWidth(), bitmap.getWidth() - startX);
            int height = Math.min(image.getHeight(), bitmap.getHeight() - startY);
            if (width <= 0 || height <= 0) {
                return;
            }
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }
}
