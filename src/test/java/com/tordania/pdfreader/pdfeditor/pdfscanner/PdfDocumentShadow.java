/*
 * This Robolectric shadow replaces PdfDocument so that the app's PDF export runs on the host.
 * startPage gives the app a Canvas over a white bitmap of the page's size, and the app draws into
 * it. writeTo later turns every collected bitmap into one PDFBox page and saves the document to
 * the stream. finishPage and close do nothing, because the drawing is already in the bitmaps.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's PdfDocument, whose native part Robolectric lacks: each page is drawn on a bitmap of the
 * page's size, and writeTo hands the pages to PDFBox, which writes a real PDF with one page picture
 * a page. Registered in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class PdfDocumentShadow {
    /**
     * The bitmaps are kept in the order startPage was called, which becomes the page order in
     * writeTo. They are read only when writeTo runs, so drawing done after startPage is included.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    /**
     * Empty on purpose, so no native document is created.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        // Any area the app does not paint stays white, like paper.
        bitmap.eraseColor(Color.WHITE);
        // Page's constructor is not public, so it is reached by reflection and opened with
        // setAccessible.
        Constructor<PdfDocument.Page> constructor = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        constructor.setAccessible(true);
        pages.add(bitmap);
        return constructor.newInstance(new Canvas(bitmap), pageInfo);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : pages) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // getPixels fills ARGB ints row by row. Setting them into a TYPE_INT_RGB image
                // drops the alpha.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, width, height, pixels, 0, width);
                // One PDF point is one bitmap pixel, so a 595 by 842 page info gives a 595 by 842
                // point page.
                PDPage page = new PDPage(new PDRectangle(width, height));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // LosslessFactory keeps the pixels exact in the PDF image.
                    content.drawImage(LosslessFactory.createFromImage(document, image), 0, 0, width, height);
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected void close() {
    }
}
