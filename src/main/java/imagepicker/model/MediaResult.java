package imagepicker.model;

import java.util.List;

/** The image folders found on the device. */
public class MediaResult {
    public List<CountryData> folders;
}
