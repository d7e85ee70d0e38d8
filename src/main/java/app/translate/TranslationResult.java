/*
 * Gson fills translatedText from the JSON key translatedText when parsing a response.
 */
package app.translate;

public class TranslationResult {

    @com.google.gson.annotations.SerializedName("translatedText")
    public String translatedText;

}
