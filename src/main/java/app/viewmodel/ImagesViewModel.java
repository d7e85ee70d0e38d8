package app.viewmodel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import d.t.l0;

import app.di.AppRepository;

import java.util.List;

public final class ImagesViewModel extends l0 {

    public AppRepository repository;

    public ImagesViewModel(AppRepository dataRepository) {
        h.r.b.h_2.f(dataRepository, "dataRepository");
        repository = dataRepository;
    }

    /**
     * The images for the given file id arrive through the callback rather than as a return value.
     */
    public final void loadImages(long fileId, final h.r.a.l_2<? super List<TblImages>, h.m_2> function) {
        h.r.b.h_2.f(function, "function");
        repository.getImagesByFileId(fileId, function);
    }
}
