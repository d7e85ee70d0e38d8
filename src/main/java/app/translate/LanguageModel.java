/*
 * Holds one language as name, code and a selected flag, with equality, hashing and toString over
 * all three fields.
 */
package app.translate;

import java.util.Objects;

public final class LanguageModel {
    public String code;
    public String name;
    public boolean selected;

    /**
     * With no arguments the model stands for English, code en, not selected.
     */
    public LanguageModel() {
        this.name = "English";
        this.code = "en";
        this.selected = false;
    }

    public LanguageModel(String name, String code, boolean isSelected) {
        this.name = name;
        this.code = code;
        this.selected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageModel)) {
            return false;
        }
        LanguageModel other = (LanguageModel) obj;
        // Because selected takes part, the same language selected and unselected compares unequal,
        // which matters in sets or list searches.
        return Objects.equals(this.name, other.name) && Objects.equals(this.code, other.code) && this.selected == other.selected;
    }

    @Override
    public int hashCode() {
        int nameHash = this.name.hashCode() * 31;
        // The hash is (nameHash*31 + codeHash)*31, plus 1 when selected; name and code must be
        // non-null here.
        return ((nameHash + this.code.hashCode()) * 31) + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LanguageModel(name=");
        builder.append(this.name);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", isSelected=");
        builder.append(this.selected);
        builder.append(')');
        return builder.toString();
    }
}
