/*
 * Carries source and destination language codes plus the text to translate; showProgress is not
 * kept.
 */
package app.translate;

public final class TranslationRequest {
    public String destLanguageCode;
    public String sourceLanguageCode;
    public String text;

    public TranslationRequest(String sourceLanCode, String destLanCode, String textToTranslate, boolean showProgress) {
        this.sourceLanguageCode = sourceLanCode;
        this.destLanguageCode = destLanCode;
        this.text = textToTranslate;
    }
}
