package app.viewmodel;

import d.t.l0;

import app.di.AppRepository;
import app.di.DeleteRecentFileTask;

import java.util.Objects;

/**
 * Holds only the add step and the existence check that renaming needs.
 */
public final class RenameViewModel extends l0 {

    public AppRepository repository;

    public RenameViewModel(AppRepository dataRepository) {
        h.r.b.h_2.f(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }


    /**
     * The outcome arrives later through onResult, not as a return value.
     */
    public final void addFile(String path, h.r.a.l_2<? super Boolean, h.m_2> onResult) {
        h.r.b.h_2.f(path, "path");
        h.r.b.h_2.f(onResult, "onResult");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        h.r.b.h_2.f(path, "path");
        h.r.b.h_2.f(onResult, "onResult");
        // runs the task in the background
        m.b.a.b.a(repo, null, new DeleteRecentFileTask(repo, path, onResult), 1);
    }


    /**
     * Whether the path exists is reported through the callback, not returned.
     */
    public final void checkFileExists(String path, h.r.a.l_2<? super Boolean, h.m_2> onResult) {
        h.r.b.h_2.f(path, "path");
        h.r.b.h_2.f(onResult, "onResult");
        repository.checkFileExists(path, onResult);
    }
}
