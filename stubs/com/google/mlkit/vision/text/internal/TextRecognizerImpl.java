// Working replacement for ML Kit's on-device recognizer (native, Android-only): recognizes Latin
// text with Tesseract through tess4j (Debian's libtesseract and English data, see README).
package com.google.mlkit.vision.text.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;

import net.sourceforge.tess4j.Tesseract;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognizerImpl implements TextRecognizer {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final String[] TESSDATA = {"/usr/share/tesseract-ocr/5/tessdata", "/usr/share/tesseract-ocr/4.00/tessdata"};

    @Override
    public Task<Text> process(InputImage image) {
        return Tasks.call(WORKER, () -> {
            Tesseract tesseract = new Tesseract();
            for (String dir : TESSDATA) {
                if (new File(dir, "eng.traineddata").isFile()) {
                    tesseract.setDatapath(dir);
                }
            }
            tesseract.setLanguage("eng");
            return new Text(tesseract.doOCR(image.getFile()));
        });
    }

    /** Each recognition makes its own Tesseract, so there is nothing to release. */
    @Override
    public void close() {
    }
}
