/*
 * Callback that reports the list position of a language the user picked.
 */
package app.translate;

public interface OnLanguageSelectedListener {
    public void onLanguageSelected(int position);
}
