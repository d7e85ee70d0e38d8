/*
 * Handles a search result on the search screen. Each PdfFile in the result is appended to the
 * screen's files list. The repository is then asked for all stored files, with a
 * SearchResultsCallback that appends those as well. After that the adapter receives the list and
 * the results view is refreshed.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SearchActivity;

import app.translate.PdfFile;
import app.ui.adapter.RecentFilesAdapter;
import app.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchLoadCallback {
    public final SearchActivity activity;

    public SearchLoadCallback(SearchActivity activity) {
        this.activity = activity;
    }

    public void f(Object searchResult) {
        ArrayList<PdfFile> list;
        PdfFile pdfFile;
        Iterable items = (Iterable) searchResult;
        if (items != null) {
            SearchActivity activity = this.activity;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                pdfFile = (PdfFile) it.next();
                // If files is null, every item is skipped; a null result skips the loop, but the
                // repository query and refresh below still run.
                if ((list = activity.files) == null) continue;
                list.add(pdfFile);
            }
        }
        HomeViewModel viewModel = (HomeViewModel)this.activity.homeViewModel.getValue();
        SearchResultsCallback callback = new SearchResultsCallback(this.activity);
        viewModel.repository.getAllFiles(callback);
        SearchActivity searchActivity = this.activity;
        RecentFilesAdapter adapter = searchActivity.adapter;
        if (adapter != null) {
            int n = 0;
            adapter.setFiles(searchActivity.files, n);
        }
        SearchActivity.updateResultsView(this.activity);
    }
}
