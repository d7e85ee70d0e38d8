/*
 * Serves asset URIs: c accepts file URIs whose first path segment is android_asset, and f opens
 * the named asset, reporting its source as t.d_2.DISK.
 */
package e.m.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

/** 拉取资源。*/
public class b extends z {

    public final Object b = new Object();
    public final Context a;
    public AssetManager c;

    public b(Context context) {
        this.a = context;
    }

    @Override public boolean c(x data) {
        Uri uri = data.c;
        return ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0))); //$NON-NLS-1$
    }

    /** 加载图片。*/
    @Override public z.a f(x request, int networkPolicy) throws IOException {
        // Fetches the AssetManager once under lock b; the inner check stops a second thread from
        // repeating the fetch.
        if (c == null) {
            synchronized (b) {
                if (c == null) {
                    c = a.getAssets();
                }
            }
        }
        l.a0 source = l.o.f(c.open(request.c.toString().substring(22)));
        return new z.a(source, t.d_2.DISK);
    }
}
