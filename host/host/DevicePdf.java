/*
 * Keeps one parsed PDFBox document per processor in the document field. create reads the
 * descriptor's bytes into it, the page queries and renderPage read from it, and ensurePdfDestroyed
 * closes it and clears the field. Every call other than ensurePdfDestroyed therefore needs create
 * to have run first. Page indices go to PDFBox unchanged and count from zero.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's PDF engine, for the start host and the tests (src/test/resources/robolectric.properties names it):
 * Robolectric runs no pdfium, so the processor behind android.graphics.pdf.PdfRenderer is played by Apache PDFBox,
 * which opens the document, counts and measures its pages (in points) and draws a page to fill the bitmap.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class DevicePdf {
    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // Reads every remaining byte of the descriptor into memory and parses them; the load
        // params are not used.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int index) {
        // Sizes come from the media box in PDF points, cut to an int: a 595.28-point-wide page
        // reports 595.
        return (int) document.getPage(index).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) document.getPage(index).getMediaBox().getHeight();
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
        try {
            // The scale makes the rendered width equal the bitmap's width. For example, a
            // 595-point page drawn into a 1190-pixel bitmap gives a scale of 2. clip, transform,
            // params and forPrinting are not applied.
            float scale = bitmap.getWidth() / document.getPage(index).getMediaBox().getWidth();
            BufferedImage image = new PDFRenderer(document).renderImage(index, scale);
            // Only the overlap of image and bitmap is copied. Pixels of a taller bitmap below the
            // page keep their old values, and any part of the image past the bitmap's edge is
            // dropped.
            int width = Math.min(bitmap.getWidth(), image.getWidth());
            int height = Math.min(bitmap.getHeight(), image.getHeight());
            // getRGB returns ARGB ints row by row with a stride of width, which is the layout
            // setPixels expects when writing from the bitmap's top-left corner.
            bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
        } catch (IOException e) {
            // The shadowed method declares no checked exception, so PDFBox's IOException leaves
            // unchecked.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * PDFBox keeps no per-page state here, so retaining and releasing a page do nothing.
     */
    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        // Clearing the field makes a second call find null and do nothing.
        if (document != null) document.close();
        document = null;
    }
}
