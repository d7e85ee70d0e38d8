/*
 * Carries one request's policies, resource id, error Drawable, key and tag, and holds the target
 * only through a weak reference; subclasses implement b for a delivered Bitmap and c for an
 * Exception.
 */
package e.m.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** 动作基类*/
public abstract class a<T> {
    public final t a;
    public final x b;
    public final WeakReference<T> c;
    public final boolean d;
    public final int e_4;
    public final int f;
    public final int g;
    public final Drawable h;
    public final String i;
    public final Object j;

    public boolean k;
    public boolean l;

    public a(t picasso, T target, x request, int memoryPolicy, int networkPolicy,
           int resourceId, Drawable errorDrawable, String key, Object tag,
           boolean noFade) {
        this.a = picasso;
        this.b = request;
        // The a_2 wrapper is registered with the queue picasso.k and carries this action, so once
        // the target is collected the dequeued reference still names its action; a null target
        // leaves c null.
        this.c =
                target == null ? null : new a_2<>(this, target, picasso.k);
        this.e_4 = memoryPolicy;
        this.f = networkPolicy;
        this.d = noFade;
        this.g = resourceId;
        this.h = errorDrawable;
        this.i = key;
        // Falls back to the action itself, so j is never null.
        this.j = (tag != null ? tag : this);
    }

    public void a() {
        // Only sets l; nothing else is released here.
        l = true;
    }

    public abstract void b(Bitmap result, t.d_2 from);

    public abstract void c(Exception e);

    public T d() {
        // Null both when no target was given and when it has been collected.
        return c == null ? null : c.get();
    }

    public static class a_2<M> extends WeakReference<M> {
        public final a a;

        public a_2(a action, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.a = action;
        }
    }
}
