/*
 * Groups device images from a MediaStore cursor by bucket and publishes the groups to the
 * repository's recentLanguagesLiveData. getContentUri and getProjection define what the loader
 * reads, and onLoadFinished turns cursor rows into CountryData buckets holding ImageItem entries.
 * onResult publishes a ready-made folder list to the same LiveData, and both paths replace the
 * whole list with setValue.
 */
package app.di;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import imagepicker.loader.MediaLoaderCallbacks;
import imagepicker.model.CountryData;
import imagepicker.model.ImageItem;
import imagepicker.model.MediaResult;

public final class MediaImagesLoaderCallbacks extends MediaLoaderCallbacks {
    public final AppRepository repository;

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor data) {
        ArrayList<CountryData> countries = new ArrayList<>();
        ArrayList<ImageItem> allImages = new ArrayList<>();
        // A null cursor publishes an empty list rather than leaving the previous value in place.
        if (data != null) {
            while (data.moveToNext()) {
                // getColumnIndexOrThrow throws for any column missing from the cursor, so every
                // column read here must stay in getProjection.
                String bucketId =
                        data.getString(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID));
                String bucketName =
                        data.getString(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                int fileId = data.getInt(data.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                String fileName =
                        data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                long fileSize = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                String filePath =
                        data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                long fileDate =
                        data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED));
                // only jpg, png and jpeg files are taken
                boolean isFileAvail = false;
                // The extension is whatever follows the last dot and is compared case-sensitively:
                // "scan.v2.png" gives "png" and is kept, "IMG.JPG" gives "JPG" and is dropped, and
                // a name with no dot or ending in a dot is skipped.
                if ((fileName == null ? false : fileName.contains(".")) && fileName != null) {
                    String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                    isFileAvail = extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg");
                }
                if (isFileAvail) {
                    CountryData country = new CountryData();
                    country.bucketId = bucketId;
                    country.bucketName = bucketName;
                    ImageItem image = new ImageItem(fileId, fileName, filePath, fileSize, fileDate);
                    // Buckets are matched through contains and indexOf, so grouping relies on
                    // CountryData's equals; the first image seen for a bucket also becomes its
                    // coverPath.
                    if (countries.contains(country)) {
                        countries.get(countries.indexOf(country)).image.add(image);
                    } else {
                        country.coverPath = filePath;
                        country.image.add(image);
                        countries.add(country);
                    }
                    allImages.add(image);
                }
            }
        }
        // LiveData.setValue must be called on the main thread.
        repository.recentLanguagesLiveData.setValue(countries);
    }

    @Override
    public void onResult(MediaResult result) {
        if (result != null) {
            List<CountryData> folders = result.folders;
            if (folders != null) {
                repository.recentLanguagesLiveData.setValue((ArrayList<CountryData>) folders);
            }
        }
    }

    public MediaImagesLoaderCallbacks(AppRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    public String[] getProjection() {
        // These seven columns are exactly the ones onLoadFinished reads.
        return new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_MODIFIED
        };
    }

    @Override
    public Uri getContentUri() {
        // Queries the external files table, so the URI alone does not limit rows to images; the
        // name filter in onLoadFinished decides what is kept.
        return MediaStore.Files.getContentUri("external");
    }
}
