/*
 * Holds a language's display name and enabled flag; the code argument is dropped.
 */
package app.translate;

public final class LanguageChoice {
    public boolean enabled;
    public String name;

    public LanguageChoice(String name, String code, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
