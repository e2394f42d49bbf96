// Stand-in for the PDF view's native renderer (pdfium), which cannot load on the JVM. It reads each
// document's real page count and page sizes, in points, with Apache PDFBox, and draws nothing.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PdfiumCore {
    /**
     * The context is ignored, while pdfium's takes the screen density from it and scales page
     * sizes by it.
     */
    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Closing the descriptor itself fails under Robolectric on JDK 17; its stream closes it.
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return newDocument(in.readAllBytes(), password);
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        List<Size> pageSizes = new ArrayList<>();
        try (PDDocument document = Loader.loadPDF(data, password)) {
            for (PDPage page : document.getPages()) {
                PDRectangle box = page.getCropBox();
                boolean turned = page.getRotation() % 180 != 0;
                pageSizes.add(new Size(Math.round(turned ? box.getHeight() : box.getWidth()), Math.round(turned ? box.getWidth() : box.getHeight())));
            }
        }
        return new PdfDocument(pageSizes);
    }

    public int getPageCount(PdfDocument document) {
        return document.pageSizes.size();
    }

    public Size getPageSize(PdfDocument document, int index) {
        return document.pageSizes.get(index);
    }

    /**
     * The page index serves as the handle, where pdfium returns a native page pointer.
     */
    public long openPage(PdfDocument document, int index) {
        return index;
    }

    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int index, int startX, int startY, int sizeX, int sizeY, boolean annotations) {
    }

    /**
     * Frees nothing, while pdfium's releases the native document.
     */
    public void closeDocument(PdfDocument document) {
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument document) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int index) {
        return Collections.emptyList();
    }

    /**
     * Maps a rectangle in page points, origin at the bottom left, onto the page drawn at the given
     * place and size.
     */
    public RectF mapRectToDevice(PdfDocument document, int index, int startX, int startY, int sizeX, int sizeY, int rotate, RectF rect) {
        // The rotate argument is ignored, unlike in pdfium, which turns the mapping by it.
        Size page = getPageSize(document, index);
        float scaleX = sizeX / (float) page.getWidth();
        float scaleY = sizeY / (float) page.getHeight();
        return new RectF(startX + rect.left * scaleX, startY + (page.getHeight() - rect.top) * scaleY,
                startX + rect.right * scaleX, startY + (page.getHeight() - rect.bottom) * scaleY);
    }
}
