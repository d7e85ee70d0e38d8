/*
 * A Glide bitmap transformation. It fits the image into the requested size, runs each sub-filter
 * of a photo filter chain in order, and passes the final bitmap to an optional listener. Its cache
 * identity is a fixed prefix plus the filter's name, which is used for both the disk-cache key and
 * the hash code.
 */
package filter.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class FilterTransformation extends BitmapTransformation {

  public String cacheKey = "com.example.filters.utils.transformations.FilterTransformation";
  public com.zomato.photofilters.imageprocessors.Filter chain;
  public BitmapListener listener;
  public byte[] keyBytes;

  public FilterTransformation(com.zomato.photofilters.imageprocessors.Filter chain, BitmapListener listener) {
    this.chain = chain;
    this.listener = listener;
    // Filters with the same name produce the same key, so Glide's caches treat them as the same
    // transformation.
    cacheKey += chain.name;
    keyBytes = cacheKey.getBytes(Key.CHARSET);
  }

  @Override
  public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

    Bitmap bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);

    Bitmap previous = bitmap;
    for (int i = 0; i < chain.subFilters.size(); i++) {
      bitmap = chain.subFilters.get(i).process(bitmap);
      // From the second sub-filter on, the previous output is recycled when the new output is a
      // different bitmap and not the source; at i = 0 the fitted bitmap is never recycled.
      if (i != 0 && previous != bitmap && previous != toTransform) {
        previous.recycle();
      }
      previous = bitmap;
    }

    if (listener != null) {
      listener.onTransformed(bitmap);
    }

    return bitmap;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || FilterTransformation.class != o.getClass())
      return false;

    FilterTransformation that = (FilterTransformation) o;

    // equals also compares the chain while hashCode uses only the key, so equal objects always
    // share a hash.
    return (cacheKey != null ? cacheKey.equals(that.cacheKey) : that.cacheKey == null) && (chain != null ? chain.equals(that.chain) : that.chain == null);

  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The same bytes, built once in the constructor, go into every disk-cache key.
    messageDigest.update(keyBytes);
  }

  @Override
  public int hashCode() {
    return cacheKey.hashCode();
  }

  public interface BitmapListener {
    void onTransformed(Bitmap bitmap);
  }
}
