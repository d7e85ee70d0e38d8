package app.ui.listener;

import app.translate.PdfFile;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Orders files by size, smallest first. Both sizes must be non-null, because each is passed
 * through Intrinsics.checkNotNull and then unboxed.
 */
public final class AscendingFileComparator implements Comparator {

    public static final AscendingFileComparator INSTANCE = new AscendingFileComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        PdfFile pdfFile = (PdfFile) obj;
        PdfFile pdfFile2 = (PdfFile) obj2;
        int i = MyFilesActivity.NO_REQUEST_CODE;
        Long l3 = pdfFile.size;
        Intrinsics.checkNotNull(l3);
        long longValue = l3.longValue();
        Long l4 = pdfFile2.size;
        Intrinsics.checkNotNull(l4);
        return Intrinsics.compare(longValue, l4.longValue());
    }
}
