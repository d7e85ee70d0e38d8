/*
 * Koin definition body that builds the Room database ReaderDb, stored under the name "ReaderDb",
 * using the Context resolved from the scope.
 */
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
            org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
            Context context;
            try {
                // Any failure resolving the Context is replaced by Koin's
                // MissingAndroidContextException, so the original cause is not kept.
                context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception exception) {
                throw new org.koin.android.error.MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, ReaderDb.class, "ReaderDb");
            // Room builder migration flags
            builder.fallbackToDestructiveMigration();
            return (ReaderDb) builder.build();
        } catch (Throwable thrown) {
            // Every throwable, including the exception above, leaves through sneakyThrow with its
            // type unchanged.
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
