/*
 * Describes one PDF document by path, display name, optional date and size, a bookmark flag and a
 * numeric id, with value equality over all six fields. The constructors funnel into the
 * six-argument one, which stores the fields as given; the masked form swaps chosen arguments for
 * defaults before delegating. The class is Serializable, so instances can pass through Java
 * serialization.
 */
package app.translate;

import java.io.Serializable;
import java.util.Objects;

public final class PdfFile implements Serializable {

    public boolean bookmark;
    public long fileId;
    public Long date;
    public Long size;
    public String name;
    public String path;

    public PdfFile() {
        // Mask 60 is 4+8+16+32, so every maskable field is defaulted: date and size become 0L,
        // bookmark false and fileId 0, and the null arguments are discarded.
        this("", "", null, null, false, 0, 60);
    }

    public PdfFile(String path, String name, Long date, Long size) {
        this(path, name, date, size, false, 0L);
    }

    public PdfFile(String path, String name, Long date, Long size, boolean bookmark, long fileId) {
        this.path = path;
        this.name = name;
        this.date = date;
        this.size = size;
        this.bookmark = bookmark;
        this.fileId = fileId;
    }

    // bits of defaultsMask select default values for date, size, bookmark and fileId
    public PdfFile(String path, String name, Long date, Long size, boolean bookmark, long fileId, int defaultsMask) {
        // Bits 1 and 2 are never tested, so path and name are always taken as passed; for example
        // mask 12 keeps bookmark and fileId but zeroes date and size.
        this(path, name, (defaultsMask & 4) != 0 ? Long.valueOf(0L) : date, (defaultsMask & 8) != 0 ? Long.valueOf(0L) : size, (defaultsMask & 16) != 0 ? false : bookmark, (defaultsMask & 32) != 0 ? 0 : fileId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfFile)) {
            return false;
        }
        PdfFile other = (PdfFile) obj;
        return Objects.equals(this.path, other.path) && Objects.equals(this.name, other.name) && Objects.equals(this.date, other.date) && Objects.equals(this.size, other.size) && this.bookmark == other.bookmark && this.fileId == other.fileId;
    }

    @Override
    public int hashCode() {
        // path is dereferenced directly, so hashCode requires a non-null path, while a null name,
        // date or size hashes to 0.
        int hashCode = this.path.hashCode() * 31;
        String name = this.name;
        int sizeHash = 0;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        Long date = this.date;
        int hashCode3 = (hashCode2 + (date == null ? 0 : date.hashCode())) * 31;
        Long size = this.size;
        if (size != null) {
            sizeHash = size.hashCode();
        }
        // Long.hashCode folds the upper and lower 32 bits of fileId before adding it.
        return Long.hashCode(this.fileId) + ((((hashCode3 + sizeHash) * 31) + (this.bookmark ? 1 : 0)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PdfFile(path=");
        builder.append(this.path);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", bookmark=");
        builder.append(this.bookmark);
        builder.append(", fileId=");
        builder.append(this.fileId);
        builder.append(')');
        return builder.toString();
    }
}
