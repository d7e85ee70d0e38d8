package shared;

import android.os.Bundle;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.FileExplorerActivity;

import app.pdf.batch.ImageGalleryFragment;
import imagepicker.model.CountryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a folder row opens the gallery of that folder over the list ("pos" 0 is the "All" row),
 * passing on whether the caller only wants one picture back ("only_get_bitmap").
 */
public final class FileItemAction implements Function2<CountryData, Integer, Unit> {
    public final int action;
    public final FileExplorerActivity activity;

    public FileItemAction(int action, FileExplorerActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Unit invoke(CountryData folder, Integer position) {
        Bundle arguments = new Bundle();
        arguments.putInt("pos", position);
        arguments.putBoolean("only_get_bitmap", activity.getIntent().getBooleanExtra("only_get_bitmap", false));
        ImageGalleryFragment gallery = new ImageGalleryFragment();
        gallery.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).addToBackStack(null).commit();
        return Unit.INSTANCE;
    }
}
