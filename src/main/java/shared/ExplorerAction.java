package shared;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.FileExplorerActivity;

import java.util.ArrayList;

import app.crop.adapter.CountryAdapter;
import imagepicker.model.CountryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The picker's actions by number: 0 shows the loaded image folders, with the "All" row first; 1 and
 * 2 run once the read permission is granted, loading the folders and setting up the screen.
 */
public final class ExplorerAction implements Function1<Object, Unit> {
    public final FileExplorerActivity activity;
    public final int action;

    public ExplorerAction(FileExplorerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Unit invoke(Object value) {
        if (action == 0) {
            @SuppressWarnings("unchecked")
            ArrayList<CountryData> folders = (ArrayList<CountryData>) value;
            CountryAdapter adapter = activity.fileAdapter;
            adapter.items.clear();
            if (folders != null && !folders.isEmpty()) {
                // The "All" row: the adapter shows position 0 as "All", with this folder's cover.
                adapter.items.add(new CountryAdapter.CountryItem(folders.get(0), 0));
                for (CountryData folder : folders) {
                    adapter.items.add(new CountryAdapter.CountryItem(folder, 0));
                }
            }
            adapter.notifyDataSetChanged();
            activity.getBinding().pbLoading.setVisibility(View.GONE);
            activity.getBinding().tvNoWifiFound.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            activity.getViewModel().launchPurchase(activity);
            activity.setupViews();
        }
        return Unit.INSTANCE;
    }
}
