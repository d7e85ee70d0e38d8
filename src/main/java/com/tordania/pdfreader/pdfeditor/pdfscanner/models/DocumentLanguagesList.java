/*
 * Builds the fixed set of language options for document work, creating a fresh ArrayList of
 * LanguageChoice entries on each call with no cached or shared state between calls. Each entry
 * pairs a display label, a short language code and a boolean flag, all passed straight to the
 * LanguageChoice constructor.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.models;

import androidx.annotation.Keep;

import app.translate.LanguageChoice;

import java.util.ArrayList;

/**
 * Keep stops code shrinking from removing or renaming this class, so its name and members survive
 * a minified build.
 */
@Keep
public final class DocumentLanguagesList {
    /**
     * Returns 58 entries: English first, then every other language sorted by its English name. A
     * new list is built per call, so callers may sort, filter or change the result without
     * affecting later calls.
     */
    public final ArrayList<LanguageChoice> getLanguagesList() {

        ArrayList<LanguageChoice> languageList = new ArrayList<>();

        // Labels follow the form 'English name (native name)'. Codes are two-letter ISO 639-1
        // codes except 'fil' for Filipino.
        languageList.add(new LanguageChoice("English", "en", false));
        languageList.add(new LanguageChoice("Afrikaans (Afrikaans)", "af", false));
        languageList.add(new LanguageChoice("Albanian (shqiptar)", "sq", false));
        // In this list the third argument is true exactly for languages written in a non-Latin
        // script (Arabic here, Cyrillic for Russian, Hebrew script for Yiddish). It is false for
        // Latin-script ones such as Vietnamese or Turkish.
        languageList.add(new LanguageChoice("Arabic (العربية)", "ar", true));
        languageList.add(new LanguageChoice("Armenian (Հայ)", "hy", true));
        languageList.add(new LanguageChoice("Belorussian (беларускі)", "be", true));
        languageList.add(new LanguageChoice("Bengali (বাংলা)", "bn", true));
        languageList.add(new LanguageChoice("Bulgarian (български)", "bg", true));
        languageList.add(new LanguageChoice("Catalan (Català)", "ca", false));
        languageList.add(new LanguageChoice("Chinese (普通话)", "zh", true));
        languageList.add(new LanguageChoice("Croatian (Hrvatski)", "hr", false));
        languageList.add(new LanguageChoice("Czech (Čeština)", "cs", false));
        languageList.add(new LanguageChoice("Danish (Dansk)", "da", false));
        languageList.add(new LanguageChoice("Dutch (Nederlands)", "nl", false));
        languageList.add(new LanguageChoice("Estonian (Eesti keel)", "et", false));
        languageList.add(new LanguageChoice("Filipino (Filipino)", "fil", false));
        languageList.add(new LanguageChoice("Finnish (Suomi)", "fi", false));
        languageList.add(new LanguageChoice("French (Français)", "fr", false));
        languageList.add(new LanguageChoice("German (Deutsch)", "de", false));
        languageList.add(new LanguageChoice("Greek (Ελληνικά)", "el", true));
        languageList.add(new LanguageChoice("Gujarati (ગુજરાતી)", "gu", true));
        // Hebrew is listed under 'iw', not 'he', so any code that matches a stored or
        // locale-derived code against this list has to expect 'iw' for it.
        languageList.add(new LanguageChoice("Hebrew (עברית)", "iw", true));
        languageList.add(new LanguageChoice("Hindi (हिन्दी)", "hi", true));
        languageList.add(new LanguageChoice("Hungarian(Magyar)", "hu", false));
        languageList.add(new LanguageChoice("Icelandic(Íslenska)", "is", false));
        languageList.add(new LanguageChoice("Indonesian(Bahasa Indonesia)", "id", false));
        languageList.add(new LanguageChoice("Italian (Italiano)", "it", false));
        languageList.add(new LanguageChoice("Japanese (日本語)", "ja", true));
        languageList.add(new LanguageChoice("Kannada (ಕನ್ನಡ)", "kn", true));
        languageList.add(new LanguageChoice("Khmerb (ភាសាខ្មែរ)", "km", true));
        languageList.add(new LanguageChoice("Korean (한국어)", "ko", true));
        languageList.add(new LanguageChoice("Lao (ລາວ)", "lo", true));
        languageList.add(new LanguageChoice("Latvian (Latviešu)", "lv", false));
        languageList.add(new LanguageChoice("Lithuanian (Lietuvių)", "lt", false));
        languageList.add(new LanguageChoice("Macedonian (Македонски)", "mk", true));
        languageList.add(new LanguageChoice("Malay (Bahasa Melayu)", "ms", false));
        languageList.add(new LanguageChoice("Malayalam (മലയാളം)", "ml", true));
        languageList.add(new LanguageChoice("Marathi (मराठी)", "mr", true));
        languageList.add(new LanguageChoice("Nepali (नेपाली)", "ne", true));
        languageList.add(new LanguageChoice("Norwegian (Norsk)", "no", false));
        languageList.add(new LanguageChoice("Persian (فارسی)", "fa", true));
        languageList.add(new LanguageChoice("Polish (Polski)", "pl", false));
        languageList.add(new LanguageChoice("Portuguese (Português)", "pt", false));
        languageList.add(new LanguageChoice("Punjabi (ਪੰਜਾਬੀ)", "pa", true));
        languageList.add(new LanguageChoice("Romanian (Română)", "ro", false));
        languageList.add(new LanguageChoice("Russian (Русский)", "ru", true));
        languageList.add(new LanguageChoice("Serbian (Српски)", "sr", true));
        languageList.add(new LanguageChoice("Slovak (Slovenčina)", "sk", false));
        languageList.add(new LanguageChoice("Slovenian (Slovenščina)", "sl", false));
        languageList.add(new LanguageChoice("Spanish (Español)", "es", false));
        languageList.add(new LanguageChoice("Swedish (Svenska)", "sv", false));
        languageList.add(new LanguageChoice("Tamil (தமிழ்)", "ta", true));
        languageList.add(new LanguageChoice("Telugu (తెలుగు)", "te", true));
        languageList.add(new LanguageChoice("Thai (ไทย)", "th", true));
        languageList.add(new LanguageChoice("Turkish (Türkçe)", "tr", false));
        languageList.add(new LanguageChoice("Ukrainian (Українська)", "uk", true));
        languageList.add(new LanguageChoice("Vietnamese (Tiếng Việt)", "vi", false));
        languageList.add(new LanguageChoice("Yiddish (Yiddish)", "yi", true));
        return languageList;
    }
}
