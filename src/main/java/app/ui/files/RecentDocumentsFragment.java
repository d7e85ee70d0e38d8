/*
 * Shows the recent documents list. When the view is created, the fragment builds the adapter with
 * an open callback and an options callback and picks a layout manager from the view model. It then
 * starts the repository's recent-files load, whose ResultCallback replaces files, toggles the
 * empty-state text and rebuilds the adapter items. Tapping a file opens PdfViewerActivity. The
 * options callback shows a bottom sheet with bookmark, share, remove and detail actions. View
 * lookups go through a per-view cache that onDestroyView clears.
 */
package app.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.di.AppRepository;
import app.di.RecentFilesLoader;
import app.translate.PdfFile;
import app.ui.adapter.RecentFilesAdapter3;
import app.viewmodel.FileViewModel;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RecentDocumentsFragment extends Fragment {

    /**
     * Built in the constructor with LazyThreadSafetyMode.NONE, which does no locking, so the first
     * getViewModel call should come from one thread.
     */
    public final Lazy viewModel$delegate;
    public RecentFilesAdapter3 adapter;
    public ArrayList<PdfFile> files = new ArrayList();
    /**
     * Maps view ids to views found in the current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final int INITIAL_STATE = 0;

    /**
     * Returns the cached view, or looks it up in getView() and caches it. A null result is not
     * cached, so before the view exists, or after it is destroyed, the lookup returns null and is
     * retried next time.
     */
    public View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            view = rootView != null ? rootView.findViewById(id) : null;
            if (view != null) {
                viewCache.put(id, view);
                return view;
            }
        }
        return view;
    }

    public final FileViewModel getViewModel() {
        return (FileViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * maxAttempts selects the layout: 3 gives a list, 4 a two-column grid, 5 a three-column grid,
     * and any other value a list; a null RecyclerView is left alone.
     */
    public final void applyLayoutManager(final RecyclerView recyclerView) {
        if (recyclerView != null) {
            int viewType = getViewModel().maxAttempts;
            recyclerView.setLayoutManager(viewType == 3 ? new LinearLayoutManager(getContext())
                    : viewType == 4 ? new GridLayoutManager(getContext(), 2)
                    : viewType == 5 ? new GridLayoutManager(getContext(), 3) : new LinearLayoutManager(getContext()));
        }
    }

    public final void loadRecentFiles() {
        // Loads only while attached, because resolving the view model calls requireActivity and
        // the results update this fragment's views.
        if (isAdded()) {
            FileViewModel viewModel = getViewModel();
            ResultCallback resultCallback = new ResultCallback(this);
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(resultCallback, "onResult");
            AppRepository repository = viewModel.repository;
            // Starts the repository's recent-files query; resultCallback receives the list
            org.jetbrains.anko.AsyncKt.doAsync(repository, null, new RecentFilesLoader(repository, resultCallback));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so views from a destroyed hierarchy are not returned after the view is
        // recreated.
        viewCache.clear();
    }

    public RecentDocumentsFragment() {
        // Nothing is resolved here; the view model is fetched from Koin on the first getViewModel
        // call, through ViewModelLazyProvider and ViewModelStoreSupplier.
        Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyProvider(this, null, new ViewModelStoreSupplier(this), null));
        this.viewModel$delegate = lazy;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_recent_documents, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter is created before loadRecentFiles, because ResultCallback skips filling
        // items when adapter is still null.
        this.adapter = new RecentFilesAdapter3(new PdfViewListener(this), new OpenDetailCallback(this), "");

        // Runs in onViewCreated, where getView() already returns the inflated layout, so
        // rvRecentFiles can be found and cached.
        applyLayoutManager((RecyclerView) this.getCachedView(R.id.rvRecentFiles));
        ((RecyclerView) this.getCachedView(R.id.rvRecentFiles)).setAdapter(this.adapter);
        loadRecentFiles();

    }

    /**
     * Receives the loaded recent files, or null. It updates the empty-state text and the files
     * list, then rebuilds the adapter items from files using the current view type.
     */
    public static final class ResultCallback extends Lambda implements Function1 {
        public final RecentDocumentsFragment owner;

        public ResultCallback(RecentDocumentsFragment recentDocumentsFragment) {
            super(1);
            this.owner = recentDocumentsFragment;
        }

        @Override
        public Object invoke(final Object obj) {
            ArrayList arrayList = (ArrayList) obj;
            // The old list is cleared first, so a null or empty result leaves files empty and the
            // adapter shows nothing.
            this.owner.files.clear();
            if (arrayList == null || arrayList.size() <= 0) {
                ((TextView) this.owner.getCachedView(R.id.tvNoFileFound)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) this.owner.getCachedView(R.id.tvNoFileFound)).setVisibility(View.GONE);
                RecentDocumentsFragment recentDocumentsFragment = this.owner;
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                // The result list itself replaces files; later changes to it are visible through
                // files.
                recentDocumentsFragment.files = arrayList;
                RecentDocumentsFragment layoutOwner = this.owner;
                ArrayList<PdfFile> loadedFiles = this.owner.files;
                // The layout manager is applied again so it reflects the view model's current
                // maxAttempts.
                layoutOwner.applyLayoutManager((RecyclerView) this.owner.getCachedView(R.id.rvRecentFiles));
            }
            RecentDocumentsFragment fragment = this.owner;
            RecentFilesAdapter3 adapter = fragment.adapter;
            if (adapter != null) {
                ArrayList<PdfFile> currentFiles = fragment.files;
                // The same view type goes into every item, so each item matches the layout manager
                // chosen above.
                int viewType = fragment.getViewModel().maxAttempts;
                adapter.items.clear();
                if (currentFiles != null) {
                    for (PdfFile pdfFile : currentFiles) {
                        // An item that throws while being built is skipped, and the remaining
                        // files still appear.
                        try {
                            adapter.items.add(new RecentFilesAdapter3.RecentFileItem(pdfFile, viewType));
                        } catch (Exception ignored) {
                            // a file that cannot be shown is skipped
                        }
                    }
                }
                // A full refresh, since the whole item list was rebuilt.
                adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds and shows the options sheet for one recent file; the position argument is read but
     * not used.
     */
    public static final class OpenDetailCallback extends Lambda implements Function2 {
        public final RecentDocumentsFragment owner;

        public OpenDetailCallback(RecentDocumentsFragment recentDocumentsFragment) {
            super(2);
            this.owner = recentDocumentsFragment;
        }

        @Override
        public Object invoke(final Object obj, final Object obj2) {
            PdfFile pdfFile = (PdfFile) obj;
            ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(pdfFile, "pdfFile");
            RecentDocumentsFragment owner = this.owner;
            // The sheet is inflated without a parent; its buttons are wired below, and rename is
            // hidden for recent files.
            View inflate = owner.getLayoutInflater().inflate(R.layout.item_file_more_options, null, false);
            ((ImageView) inflate.findViewById(R.id.ivCancel)).setOnClickListener(new ShowOptionsListener(owner));
            ((TextView) inflate.findViewById(R.id.tvHeader)).setText(pdfFile.name);
            TextView headerDate = (TextView) inflate.findViewById(R.id.tvHeaderDate);
            FragmentActivity activity = owner.getActivity();
            headerDate.setText(activity == null ? null : AppUtils.formatDate(activity, pdfFile.date, true));
            ((AppCompatButton) inflate.findViewById(R.id.btnRename)).setVisibility(View.GONE);
            // The bookmark button's label and icon are set later by BookmarkStateLambda, once
            // getFileInfo returns the stored record for this path.
            owner.getViewModel().getFileInfo(pdfFile.path, new BookmarkStateLambda(pdfFile, inflate, owner));
            ((AppCompatButton) inflate.findViewById(R.id.btnBookmark)).setOnClickListener(new BookmarkListener(pdfFile, owner, inflate));
            ((AppCompatButton) inflate.findViewById(R.id.btnShare)).setOnClickListener(new ShareFileClickListener(owner, pdfFile));
            ((AppCompatButton) inflate.findViewById(R.id.btnDelete)).setText(owner.getString(R.string.remove));
            ((AppCompatButton) inflate.findViewById(R.id.btnDelete)).setOnClickListener(new DeleteDialogClickListener(owner, pdfFile));
            ((AppCompatButton) inflate.findViewById(R.id.btnDetail)).setOnClickListener(new FileDetailClickListener2(owner, pdfFile));
            // Same singleton setup as elsewhere: the helper's static activity is set, and the
            // instance is created on first use.
            BottomSheetDialogHelper.activity = owner.getActivity();
            BottomSheetDialogHelper instance = BottomSheetDialogHelper.instance;
            if (instance == null) {
                instance = new BottomSheetDialogHelper(null);
                BottomSheetDialogHelper.instance = instance;
            }

            // A null result from show means the sheet is not displayed.
            BottomSheetDialogHelper dialogHelper = BottomSheetDialogHelper.show(instance, inflate, true, false, 0.0F, 12);
            if (dialogHelper != null) {
                dialogHelper.showDialog();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the tapped file in PdfViewerActivity; the position argument is ignored.
     */
    public static final class PdfViewListener extends Lambda implements Function2 {
        public final RecentDocumentsFragment owner;

        public PdfViewListener(RecentDocumentsFragment recentDocumentsFragment) {
            super(2);
            this.owner = recentDocumentsFragment;
        }

        @Override
        public Object invoke(final Object obj, final Object obj2) {
            PdfFile pdfFile = (PdfFile) obj;
            ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(pdfFile, "pdfFile");
            Intent intent = new Intent(this.owner.getActivity(), PdfViewerActivity.class);
            // The PdfFile travels under the "pdf_file" key as a Serializable, so PdfFile must
            // implement Serializable or this cast throws.
            intent.putExtra("pdf_file", (java.io.Serializable) pdfFile);
            this.owner.startActivity(intent);
            return Unit.INSTANCE;
        }
    }
}
