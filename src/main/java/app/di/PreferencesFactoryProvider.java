package app.di;

import app.translate.LanguageRepository;

/**
 * Despite its name, this provider builds a LanguageRepository. AppModule registers it as the
 * single LanguageRepository definition in the root scope.
 */
public final class PreferencesFactoryProvider extends h.r.b.i_2 implements h.r.a.p {
    public static final PreferencesFactoryProvider instance = new PreferencesFactoryProvider();

    @Override
    public Object h(Object receiver, Object params) {
        m.c.c.o.a scope = (m.c.c.o.a) receiver;
        m.c.c.l.a parameters = (m.c.c.l.a) params;
        h.r.b.h_2.f(scope, "$this$single");
        h.r.b.h_2.f(parameters, "it");
        return new LanguageRepository();
    }

    public PreferencesFactoryProvider() {
        super(2);
    }
}
