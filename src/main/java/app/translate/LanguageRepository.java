/*
 * Builds the catalogue of languages: each call to getLanguages creates a new ArrayList of 95
 * LanguageInfo entries, in the order added, mostly alphabetical by English name. Each entry pairs
 * an English name, a name in the language itself, a translation code and a speech-recognizer
 * locale tag. Every entry passes a null status and a mask of 16, which the LanguageInfo
 * constructor discards. Because the list is rebuilt per call, callers may change entries or the
 * list without affecting later calls.
 */
package app.translate;

import java.util.ArrayList;

public final class LanguageRepository {
    /**
     * Nothing is cached: two calls return different list and entry objects, so a selected flag set
     * on one result does not show up in the next.
     */
    public final ArrayList<LanguageInfo> getLanguages() {
        ArrayList<LanguageInfo> list = new ArrayList<>();
        list.add(new LanguageInfo("Afrikaans", "Afrikaans", "af", "af-ZA", null, 16));
        list.add(new LanguageInfo("Albanian", "shqiptar", "sq", "sq-AL", null, 16));
        list.add(new LanguageInfo("Amharic", "አማርኛ", "am", "am-ET", null, 16));
        list.add(new LanguageInfo("Arabic", "العربية", "ar", "ar-SA", null, 16));
        list.add(new LanguageInfo("Armenian", "հայերեն", "hy", "hy-AM", null, 16));
        list.add(new LanguageInfo("Azeerbaijani", "Azərbaycan", "az", "az-AZ", null, 16));
        list.add(new LanguageInfo("Basque", "Euskara", "eu", "eu-ES", null, 16));
        // Bengali appears twice with the same code bn, differing only in the recognizer tag (bn-BD
        // versus bn-IN), so a lookup by code finds two entries and only the list position tells
        // them apart.
        list.add(new LanguageInfo("Bengali", "বাংলা", "bn", "bn-BD", null, 16));
        list.add(new LanguageInfo("Bengali", "বাংলা", "bn", "bn-IN", null, 16));
        list.add(new LanguageInfo("Bosnian", "Bosanski", "bs", "bs-BA", null, 16));
        list.add(new LanguageInfo("Bulgarian", "български", "bg", "bg-BG", null, 16));
        // Burmese here and Myanmar further down share the code my but carry different recognizer
        // tags, my-MM and my-MMR.
        list.add(new LanguageInfo("Burmese", "ဗမာ", "my", "my-MM", null, 16));
        list.add(new LanguageInfo("Catalan", "Català", "ca", "ca-ES", null, 16));
        // Translation codes are not always two letters: ceb here, and fil, haw and hmn below, use
        // three.
        list.add(new LanguageInfo("Cebuano", "Cebuano", "ceb", "ceb-PHL", null, 16));
        list.add(new LanguageInfo("Chinese Simplified", "中文简体", "zh", "zh-CN", null, 16));
        list.add(new LanguageInfo("Croatian", "Croatian", "hr", "hr-HR", null, 16));
        list.add(new LanguageInfo("Czech", "\u010de\u0161ki", "cs", "cs-CZ", null, 16));
        list.add(new LanguageInfo("Danish", "Danish", "da", "da-DK", null, 16));
        list.add(new LanguageInfo("Dutch", "Nederlands", "nl", "nl-BE", null, 16));
        // The English entry's native name is the short form En, not a full word like the other
        // entries.
        list.add(new LanguageInfo("English", "En", "en", "en-US", null, 16));
        list.add(new LanguageInfo("Esperanto", "Esperanto", "eo", "eo-DZ", null, 16));
        list.add(new LanguageInfo("Estonian", "Estonian", "et", "et-EE", null, 16));
        list.add(new LanguageInfo("Filipino", "Pilipino", "fil", "fil-PH", null, 16));
        list.add(new LanguageInfo("Finnish", "Finnish", "fi", "fi-FI", null, 16));
        list.add(new LanguageInfo("French", "français", "fr", "fr-FR", null, 16));
        // Several recognizer tags carry a three-letter region (fy-DEU, ht-HTI, ha-HUA and others),
        // so code that splits tags must not assume a two-letter region.
        list.add(new LanguageInfo("Frisian", "Frisian", "fy", "fy-DEU", null, 16));
        list.add(new LanguageInfo("Galician", "Galician", "gl", "gl-ES", null, 16));
        list.add(new LanguageInfo("Georgian", "ქართული", "ka", "ka-GE", null, 16));
        list.add(new LanguageInfo("German", "Deutsch", "de", "de-DE", null, 16));
        list.add(new LanguageInfo("Greek", "Ελληνικά", "el", "el-GR", null, 16));
        list.add(new LanguageInfo("Gujarati", "ગુજરાતી", "gu", "gu-IN", null, 16));
        list.add(new LanguageInfo("Haitian", "Ayisyen", "ht", "ht-HTI", null, 16));
        list.add(new LanguageInfo("Hausa", "Hausa", "ha", "ha-HUA", null, 16));
        list.add(new LanguageInfo("Hawaiian", "\u014clelo Hawai\u02bbi", "haw", "haw-US", null, 16));
        // Hebrew uses the code iw, alone and in its tag iw-IL, so a lookup that starts from he
        // will not find this entry.
        list.add(new LanguageInfo("Hebrew", "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "iw", "iw-IL", null, 16));
        list.add(new LanguageInfo("Hindi", "हिंदी", "hi", "hi-IN", null, 16));
        // The tag hmn-Hm has a mixed-case region, as does sd-Pk below, so case-sensitive tag
        // comparisons must allow for these two.
        list.add(new LanguageInfo("Hmong", "Hmoob", "hmn", "hmn-Hm", null, 16));
        list.add(new LanguageInfo("Hungarian", "Magyar", "hu", "hu-HU", null, 16));
        list.add(new LanguageInfo("Icelandic", "izlandi", "is", "is-IS", null, 16));
        list.add(new LanguageInfo("Indonesian", "Indonesian", "id", "id-ID", null, 16));
        list.add(new LanguageInfo("Italian", "Italiano", "it", "it-IT", null, 16));
        list.add(new LanguageInfo("Japanese", "日本語", "ja", "ja-JP", null, 16));
        list.add(new LanguageInfo("Javanese", "Basa jawa", "jv", "jv-ID", null, 16));
        list.add(new LanguageInfo("Kannada", "ಕನ್ನಡ", "kn", "kn-IN", null, 16));
        list.add(new LanguageInfo("Khmer", "ភាសាខ្មែរ", "km", "km-IN", null, 16));
        list.add(new LanguageInfo("Korean", "한국어", "ko", "ko-KR", null, 16));
        list.add(new LanguageInfo("Kurdish", "Kurdî", "ku", "ku-KUR", null, 16));
        list.add(new LanguageInfo("Kyrgyz", "Кыргызча", "ky", "ky-KGZ", null, 16));
        list.add(new LanguageInfo("Lao", "ລາວ", "lo", "lo-LA", null, 16));
        list.add(new LanguageInfo("Latvian", "Latviešu valoda", "lv", "lv-LV", null, 16));
        list.add(new LanguageInfo("Lithuanian", "Lietuvių", "lt", "lt-LT", null, 16));
        list.add(new LanguageInfo("Macedonian", "Македонски", "mk", "mk-MK", null, 16));
        list.add(new LanguageInfo("Malagasy", "Малгашки", "mg", "mg-MGD", null, 16));
        list.add(new LanguageInfo("Malay", "Bahasa Melayu", "ms", "ms-MY", null, 16));
        list.add(new LanguageInfo("Malayalam", "മലയാളം", "ml", "ml-IN", null, 16));
        list.add(new LanguageInfo("Maltese", "Malti", "mt", "mt-MLT", null, 16));
        list.add(new LanguageInfo("Maori", "Maori", "mi", "mi-MIO", null, 16));
        list.add(new LanguageInfo("Marathi", "मराठी", "mr", "mr-IN", null, 16));
        list.add(new LanguageInfo("Mongolian", "Монгол хэл дээр", "mn", "mn-MN", null, 16));
        list.add(new LanguageInfo("Myanmar", "Myanmar", "my", "my-MMR", null, 16));
        list.add(new LanguageInfo("Nepali", "नेपाली", "ne", "ne-NP", null, 16));
        list.add(new LanguageInfo("Norwegian", "norsk", "no", "no-NO", null, 16));
        list.add(new LanguageInfo("Pashto", "پښتو", "ps", "ps-PK", null, 16));
        list.add(new LanguageInfo("Persian", "فارسي", "fa", "fa-FA", null, 16));
        list.add(new LanguageInfo("Polish", "Polskie", "pl", "pl-PL", null, 16));
        // Portuguese takes pt-BR, Spanish es-US and Dutch nl-BE; these are the only regional
        // variants listed for those languages.
        list.add(new LanguageInfo("Portuguese", "Português", "pt", "pt-BR", null, 16));
        list.add(new LanguageInfo("Punjabi", "ਪੰਜਾਬੀ", "pa", "pa-IN", null, 16));
        list.add(new LanguageInfo("Romanian", "Română", "ro", "ro-RO", null, 16));
        list.add(new LanguageInfo("Russian", "русский", "ru", "ru-RU", null, 16));
        list.add(new LanguageInfo("Samoan", "Samoa", "sm", "sm-WSM", null, 16));
        list.add(new LanguageInfo("Scots", "Scots", "gd", "gd-GBR", null, 16));
        list.add(new LanguageInfo("Serbian", "Српски", "sr", "sr-RS", null, 16));
        list.add(new LanguageInfo("Shona", "Shona", "sn", "sn-SNA", null, 16));
        list.add(new LanguageInfo("Sindhi", "سنڌي", "sd", "sd-Pk", null, 16));
        list.add(new LanguageInfo("Sinhala", "සිංහල", "si", "si-LK", null, 16));
        list.add(new LanguageInfo("Slovak", "slovenský", "sk", "sk-SK", null, 16));
        list.add(new LanguageInfo("Slovenian", "Slovenščina", "sl", "sl-SI", null, 16));
        // Somali is the one entry whose translation code equals its recognizer tag, so-SOM, rather
        // than a bare language code.
        list.add(new LanguageInfo("Somali", "Somali", "so-SOM", "so-SOM", null, 16));
        list.add(new LanguageInfo("Spanish", "Español", "es", "es-US", null, 16));
        list.add(new LanguageInfo("Sundanese", "Sunda", "su", "su-ID", null, 16));
        list.add(new LanguageInfo("Swahili", "Swahili", "sw", "sw-KE", null, 16));
        list.add(new LanguageInfo("Swedish", "svenska", "sv", "sv-SE", null, 16));
        list.add(new LanguageInfo("Tagalog", "Tagalog", "tl", "tl-TGL", null, 16));
        list.add(new LanguageInfo("Tajik", "Тоҷикӣ", "tg", "tg-TJK", null, 16));
        list.add(new LanguageInfo("Tamil", "தமிழ்", "ta", "ta-IN", null, 16));
        list.add(new LanguageInfo("Telugu", "తెలుగు", "te", "te-IN", null, 16));
        list.add(new LanguageInfo("Thai", "ไทย", "th", "th-TH", null, 16));
        list.add(new LanguageInfo("Turkish", "Türk", "tr", "tr-TR", null, 16));
        list.add(new LanguageInfo("Ukrainian", "Українська", "uk", "uk-UA", null, 16));
        list.add(new LanguageInfo("Urdu", "اردو", "ur", "ur-PK", null, 16));
        list.add(new LanguageInfo("Uzbek", "O zbek", "uz", "uz-UZ", null, 16));
        list.add(new LanguageInfo("Vietnamese", "Tiếng Việt", "vi", "vi-VN", null, 16));
        list.add(new LanguageInfo("Welsh", "Welsh", "cy", "cy-GBR", null, 16));
        list.add(new LanguageInfo("Xhosa", "Xhosa", "xh", "xh-XHO", null, 16));
        // Zulu is last; appending after it keeps existing positions, while inserting earlier
        // shifts every later index.
        list.add(new LanguageInfo("Zulu", "IsiZulu", "zu", "zu-ZA", null, 16));
        return list;
    }
}
