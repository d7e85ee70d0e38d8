// Working replacement for ML Kit's recognizer options (see internal/TextRecognizerImpl).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
