/*
 * Describes one language by English name, native name, translation code and speech-recognizer
 * locale tag.
 */
package app.translate;

public final class LanguageInfo {

    public String name;
    public String organicName;
    public String code;
    public String codeForSpeechRecognizer;
    /**
     * The constructor never sets selected, so every new instance starts false.
     */
    public boolean selected;

    // languageStatus and defaultsMask are accepted but not stored
    public LanguageInfo(String name, String organicName, String code, String codeForSpeechRecognizer, String languageStatus, int defaultsMask) {
        this.name = name;
        this.organicName = organicName;
        this.code = code;
        this.codeForSpeechRecognizer = codeForSpeechRecognizer;
    }
}
