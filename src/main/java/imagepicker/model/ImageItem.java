package imagepicker.model;

/** One image on the device, as the media store lists it. */
public class ImageItem {
    public final int id;
    public final String name;
    public final String path;
    public final long size;
    public final long date;

    public ImageItem(int id, String name, String path, long size, long date) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
    }
}
