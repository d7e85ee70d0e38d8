package app.translate;

/**
 * No constructor sets the field, so translatedText stays null until something assigns it.
 */
public class TranslationResult {

    @e.g.e.b0.b("translatedText")
    public String translatedText;

}
