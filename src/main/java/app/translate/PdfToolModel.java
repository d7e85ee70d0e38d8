/*
 * Pairs a tool name with an int icon value and compares both for equality.
 */
package app.translate;

import java.util.Objects;

public final class PdfToolModel {
    public int icon;
    public String name;

    public PdfToolModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfToolModel)) {
            return false;
        }
        PdfToolModel other = (PdfToolModel) obj;
        return Objects.equals(this.name, other.name) && this.icon == other.icon;
    }

    @Override
    public int hashCode() {
        // Requires a non-null name; for example name hash h and icon 5 give h*31+5.
        return (this.name.hashCode() * 31) + this.icon;
    }

    @Override
    public String toString() {
        // The toString label is PDFToolsModel, not the class name, so log searches must use that
        // prefix.
        StringBuilder builder = new StringBuilder("PDFToolsModel(name=");
        builder.append(this.name);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(')');
        return builder.toString();
    }
}
