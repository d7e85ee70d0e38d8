package app.di;

import android.content.Context;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.ReaderDb;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ReaderDbProvider extends Lambda implements Function2 {
    public static final ReaderDbProvider INSTANCE = new ReaderDbProvider();

    @Override
    public Object invoke(Object o1, Object o2) {
        try {
            m.c.c.o.a scope = (m.c.c.o.a) o1;
            Context context;
            // Any failure to resolve Context is replaced by an error saying how to register one;
            // the original exception is dropped.
            try {
                context = (Context) scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception exception) {
                throw new m.c.a.a.a("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            d.x.k_2.a builder = d.q.a.l(context, ReaderDb.class, "ReaderDb");
            // Room builder migration flags
            builder.i = false;
            builder.j = true;
            return (ReaderDb) builder.b();
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, unchanged and unwrapped, including the error
            // thrown above.
            throw sneakyThrow(thrown);
        }
    }

    public ReaderDbProvider() {
        super(2);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
