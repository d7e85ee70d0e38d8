package imagepicker.model;

import java.util.ArrayList;
import java.util.Objects;

/** One image folder (a media store bucket) with its images; folders are equal by bucket id. */
public class CountryData {
    public String bucketId;
    public String bucketName;
    public String coverPath;
    public final ArrayList<ImageItem> image = new ArrayList<>();

    @Override
    public boolean equals(Object other) {
        return other instanceof CountryData && Objects.equals(bucketId, ((CountryData) other).bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bucketId);
    }
}
