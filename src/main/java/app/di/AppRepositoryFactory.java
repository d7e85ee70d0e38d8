package app.di;

import app.translate.LanguageRepository;
import com.tordania.pdfreader.pdfeditor.pdfscanner.ApplicationClass;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.ReaderDb;

/**
 * Builds the AppRepository singleton from the application plus four definitions looked up in the
 * scope. AppModule registers each of those four types as a root-scope singleton.
 */
public final class AppRepositoryFactory extends h.r.b.i_2 implements h.r.a.p {
    public final ApplicationClass application;

    @Override
    public Object h(Object receiver, Object params) {
        m.c.c.o.a scope = (m.c.c.o.a) receiver;
        m.c.c.l.a parameters = (m.c.c.l.a) params;
        h.r.b.h_2.f(scope, "$this$single");
        h.r.b.h_2.f(parameters, "it");
        return new AppRepository(application, (e.g.d.z.k_2) scope.a(h.r.b.o.a(e.g.d.z.k_2.class), null, null), (e.k.a.b.a) scope.a(h.r.b.o.a(e.k.a.b.a.class), null, null), (LanguageRepository) scope.a(h.r.b.o.a(LanguageRepository.class), null, null), (ReaderDb) scope.a(h.r.b.o.a(ReaderDb.class), null, null));
    }

    public AppRepositoryFactory(ApplicationClass application) {
        super(2);
        this.application = application;
    }
}
