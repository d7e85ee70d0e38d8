/*
 * Lists every external-storage file whose path ends in .pdf, sorts it, and shows it in a
 * RecyclerView with an empty-state label. loadFiles either asks for storage permission through
 * AppUtils or starts loader 1 via queryPdfFiles. Each cursor the loader delivers is copied on the
 * main thread and handed to a coroutine on the IO dispatcher, which reports the list to a
 * callback. That callback stores pdfFiles, and sortFiles then orders the list by the view model's
 * attempts value, pushes it to the adapter and picks a layout manager from maxAttempts. Loader 1
 * is destroyed in onStop and the coroutine scope is cancelled in onDestroy.
 */
package app.ui.files;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;
import app.ui.adapter.RecentFilesAdapter;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.ContentListBinding;
import app.viewmodel.FileViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as its own CoroutineScope by forwarding getCoroutineContext to a MainScope, so every
 * coroutine launched with this fragment as scope is cancelled together in onDestroy.
 */
public final class AllFilesFragment extends androidx.fragment.app.Fragment implements kotlinx.coroutines.CoroutineScope {
    /**
     * Equal to the attempts value that makes sortFiles use NameComparator.
     */
    public static final int DEFAULT_SORT = 0;

    /**
     * Set in onCreateView, and every reader checks it for null, so a callback that runs before the
     * view is created leaves the UI untouched.
     */
    public ContentListBinding binding;
    /**
     * Null until the first load callback stores a list. sortFiles sorts this same list in place
     * and hands it to the adapter, and updateEmptyView treats null like an empty list.
     */
    public ArrayList<PdfFile> pdfFiles;
    public RecentFilesAdapter adapter;

    /**
     * MainScope combines a SupervisorJob with the main dispatcher, so one failed child does not
     * cancel the others; onLoadFinished replaces the dispatcher with IO for each launch.
     */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /**
     * Resolved on the first getFileViewModel call. LazyThreadSafetyMode.NONE does no locking, so
     * that first access must come from a single thread, and the store factory's requireActivity
     * throws if the fragment is not attached at that moment.
     */
    public final kotlin.Lazy viewModel$delegate;

    /**
     * Both actions are handed to AppUtils.requestStoragePermission together: loadFilesAction
     * starts the PDF query, and requestPermissionAction repeats the request with the same pair.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> loadFilesAction;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> requestPermissionAction;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public AllFilesFragment() {
        FragmentViewModelStoreFactory storeFactory = new FragmentViewModelStoreFactory(this);
        // The store factory supplies the activity's ViewModelStore as the owner, so the
        // FileViewModel is looked up in the activity's scope rather than in the fragment's own
        // store.
        viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FileViewModelProvider(this, null, storeFactory, null));
        loadFilesAction = new LoadFilesAction(this);
        requestPermissionAction = new RequestPermissionAction(this);
    }

    /**
     * Builds the callbacks for loader 1. The loader queries MediaStore, and each finished cursor
     * is copied and processed off the main thread; both the coroutine and its exception handler
     * receive the given callback.
     */
    private androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> createLoaderCallback(final kotlin.jvm.functions.Function1<? super ArrayList<PdfFile>, kotlin.Unit> callback) {
        return new androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public androidx.loader.content.Loader<Cursor> onCreateLoader(
                    int id,
                    Bundle args
            ) {
                // Only the _data column, which holds the file path, is requested, so each copied
                // row carries a single string.
                Uri uri = MediaStore.Files.getContentUri("external");
                String[] projection = {"_data"};

                // Only files whose path ends in .pdf
                String selection = "_data LIKE '%.pdf'";

                androidx.fragment.app.FragmentActivity w = AllFilesFragment.this.getActivity();
                // Throws if getActivity() is null when the loader is created. queryPdfFiles checks
                // this first, but a later restart of loader 1 does not.
                Objects.requireNonNull(w);
                return new androidx.loader.content.CursorLoader(
                        w,
                        uri,
                        projection,
                        selection, null, null
                );
            }

            @Override
            public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor data) {
                // The coroutine reads its own copy, since the loader owns data and may close or
                // deliver it again.
                Cursor cursor = data == null ? null : copyCursor(data);
                // A new handler is built for each delivery. Because a CoroutineExceptionHandler in
                // a launch context receives that coroutine's uncaught exceptions, a failure in the
                // load goes here rather than to the thread.
                FileLoadExceptionHandler handler = new FileLoadExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key, AllFilesFragment.this, callback);
                // The coroutine is launched in the fragment's own scope, so onDestroy cancels it.
                // When data is null the coroutine receives a null cursor.
                kotlinx.coroutines.BuildersKt.launch(
                        AllFilesFragment.this,
                        kotlinx.coroutines.Dispatchers.getIO().plus(handler),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new LoadFilesCoroutine(cursor, AllFilesFragment.this, callback, null));
            }

            @Override
            public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {
            }
        };
    }

    /**
     * Copies the rows one by one into a MatrixCursor with the same column names, reading every
     * column with getString, so all values arrive as strings. An empty source yields an empty
     * cursor that keeps the columns. The source is left at its end and is not closed, because the
     * loader owns it. Example: two matching rows of the single _data column give a 2x1 copy.
     */
    private static Cursor copyCursor(Cursor source) {
        MatrixCursor copy = new MatrixCursor(source.getColumnNames());
        if (source.moveToFirst()) {
            do {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = source.getString(i);
                }
                copy.addRow(row);
            } while (source.moveToNext());
        }
        return copy;
    }

    /**
     * Nothing happens when getActivity() is null, and then the callback is never called. Loader id
     * 1 must match the id released in onStop.
     */
    public final void queryPdfFiles(final kotlin.jvm.functions.Function1<? super ArrayList<PdfFile>, kotlin.Unit> callback) {
        androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = createLoaderCallback(callback);
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // initLoader reuses loader 1 while it still exists. Because onStop destroys it, the
            // first query after a stop creates a new CursorLoader and queries MediaStore again.
            androidx.loader.app.LoaderManager.getInstance(activity).initLoader(1, null, loaderCallbacks);
        }
    }

    /**
     * Action run once permission is granted: it queries the files and passes the result to
     * ListUpdateLambda.
     */
    static final class LoadFilesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final AllFilesFragment fragment;

        LoadFilesAction(AllFilesFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            ListUpdateLambda callback = new ListUpdateLambda(fragment);
            fragment.queryPdfFiles(callback);
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class RequestPermissionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final AllFilesFragment fragment;

        RequestPermissionAction(AllFilesFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // Requests permission again with the same two actions, so it repeats each time
            // AppUtils invokes it. Once the fragment is detached it does nothing.
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                AppUtils.requestStoragePermission(activity, fragment.loadFilesAction, fragment.requestPermissionAction);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // arguments are not used. The root must be a ConstraintLayout, because it is cast below.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_all_files, null, false);
        int id = R.id.rvFiles;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.tvNoFileFound;
            TextView emptyText = (TextView) view.findViewById(id);
            if (emptyText != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                binding = new ContentListBinding(rootView, recyclerView, emptyText);
                return rootView;
            }
        }
        // id still holds the lookup that failed, so the message names the first missing view,
        // either rvFiles or tvNoFileFound.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Cancels the MainScope job, which stops any running load coroutine; any later launch in
        // this scope is cancelled at once.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        this.viewCache.clear();
    }

    @Override
    public void onStop() {
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        Objects.requireNonNull(activity);
        // Id 1 is the loader id used in queryPdfFiles. Throws if getActivity() is already null at
        // this point.
        androidx.loader.app.LoaderManager.getInstance(activity).destroyLoader(1);
        // The loader is destroyed before super.onStop, so no cursor is delivered to this fragment
        // while it is stopped.
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new adapter is built for each view. Tapping a row runs OpenFileCallback, and the
        // more-options action runs MoreOptionsCallback.
        adapter = new RecentFilesAdapter(
                new OpenFileCallback(),
                new MoreOptionsCallback(),
                "", true);
        ContentListBinding binding = this.binding;
        RecyclerView recyclerView = binding == null ? null : binding.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // Loading starts only after the adapter is attached, so sortFiles finds an adapter to hand
        // the files to.
        loadFiles();
    }

    public final void loadFiles() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // The two branches are decided only by whether getActivity() is present and by
        // AppUtils.isFinishingOrDestroyed.
        if (activity != null && !AppUtils.isFinishingOrDestroyed(activity)) {
            androidx.fragment.app.FragmentActivity w = this.getActivity();

            if (w != null) {
                AppUtils.requestStoragePermission(w, loadFilesAction, requestPermissionAction);
            }
        } else {
            // Local callback used in this branch. It stores the list first, because both sortFiles
            // and updateEmptyView read pdfFiles, then sorts and displays it, and then toggles the
            // empty label.
            final class FilesLoadedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                final AllFilesFragment this$0;

                FilesLoadedCallback(AllFilesFragment fragment) {
                    super(1);
                    this.this$0 = fragment;
                }

                @Override
                public Object invoke(Object p1) {
                    ArrayList<PdfFile> list = (ArrayList<PdfFile>) p1;
                    this.this$0.pdfFiles = list;
                    this.this$0.sortFiles();
                    updateEmptyView(this.this$0);
                    return kotlin.Unit.INSTANCE;
                }
            }
            queryPdfFiles(new FilesLoadedCallback(this));
        }
    }

    /**
     * Builds the options sheet for one file: it inflates item_file_more_options, binds every
     * required view, wires each button to a listener for pdfFile and shows the result in a bottom
     * sheet. The position argument is not read.
     */
    public class MoreOptionsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        public MoreOptionsCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object data, Object position) {
            PdfFile pdfFile = (PdfFile) data;
            View itemView = getLayoutInflater().inflate(R.layout.item_file_more_options, null, false);
            // As in onCreateView, id tracks the current lookup so that a missing view is named in
            // the exception.
            int id = R.id.btnBookmark;
            AppCompatButton btnBookmark = (AppCompatButton) itemView.findViewById(id);
            if (btnBookmark != null) {
                id = R.id.btnDelete;
                AppCompatButton btnDelete = (AppCompatButton) itemView.findViewById(id);
                if (btnDelete != null) {
                    id = R.id.btnDetail;
                    AppCompatButton btnDetail = (AppCompatButton) itemView.findViewById(id);
                    if (btnDetail != null) {
                        id = R.id.btnRename;
                        AppCompatButton btnRename = (AppCompatButton) itemView.findViewById(id);
                        if (btnRename != null) {
                            id = R.id.btnShare;
                            AppCompatButton btnShare = (AppCompatButton) itemView.findViewById(id);
                            if (btnShare != null) {
                                id = R.id.btnUploadToDrive;
                                AppCompatButton btnUploadToDrive = (AppCompatButton) itemView.findViewById(id);
                                if (btnUploadToDrive != null) {
                                    id = R.id.clTop;
                                    ConstraintLayout clTop = (ConstraintLayout) itemView.findViewById(id);
                                    if (clTop != null) {
                                        id = R.id.ivCancel;
                                        ImageView ivCancel = (ImageView) itemView.findViewById(id);
                                        if (ivCancel != null) {
                                            id = R.id.ivLogo;
                                            ImageView ivLogo = (ImageView) itemView.findViewById(id);
                                            if (ivLogo != null) {
                                                id = R.id.llTop;
                                                LinearLayout llTop = (LinearLayout) itemView.findViewById(id);
                                                if (llTop != null) {
                                                    ConstraintLayout rootView = (ConstraintLayout) itemView;

                                                    id = R.id.tvHeader;
                                                    TextView tvHeader = (TextView) itemView.findViewById(id);
                                                    if (tvHeader != null) {
                                                        id = R.id.tvHeaderDate;
                                                        TextView tvHeaderDate = (TextView) itemView.findViewById(id);
                                                        if (tvHeaderDate != null) {
                                                            id = R.id.viewSep1;
                                                            View viewSep1 = itemView.findViewById(id);
                                                            if (viewSep1 != null) {
                                                                // In the code below, firstButton gets the bookmark
                                                                // listener, secondButton delete, thirdButton detail,
                                                                // fourthButton the rename dialog and fifthButton
                                                                // share.
                                                                ButtonPanelBinding binding =
                                                                        new ButtonPanelBinding(
                                                                                rootView,
                                                                                btnBookmark,
                                                                                btnDelete,
                                                                                btnDetail,
                                                                                btnRename,
                                                                                btnShare,
                                                                                btnUploadToDrive,
                                                                                clTop,
                                                                                ivCancel,
                                                                                ivLogo,
                                                                                llTop,
                                                                                rootView,
                                                                                tvHeader,
                                                                                tvHeaderDate,
                                                                                viewSep1);
                                                                binding.icon.setOnClickListener(new CacheClickListener(AllFilesFragment.this));

                                                                binding.titleText.setText(pdfFile.name);
                                                                TextView textView = binding.subtitleText;
                                                                androidx.fragment.app.FragmentActivity w2 = getActivity();
                                                                // The date line gets null text when the fragment has
                                                                // no activity.
                                                                textView.setText(w2 != null ? AppUtils.formatDate(w2, pdfFile.date, true) : null);
                                                                // getFileInfo is called with the file's path, and
                                                                // BookmarkButtonLambda receives this file and this
                                                                // binding.
                                                                getFileViewModel().getFileInfo(pdfFile.path, new BookmarkButtonLambda(pdfFile, binding, AllFilesFragment.this));
                                                                binding.fourthButton.setOnClickListener(new ShowRenameDialogClickListener(AllFilesFragment.this, pdfFile));
                                                                binding.firstButton.setOnClickListener(new BookmarkClickListener(pdfFile, AllFilesFragment.this, binding));
                                                                binding.fifthButton.setOnClickListener(new ShareFileListener(AllFilesFragment.this, pdfFile));
                                                                binding.secondButton.setOnClickListener(new DeleteFileClickListener(AllFilesFragment.this, pdfFile));
                                                                binding.thirdButton.setOnClickListener(new FileDetailListener(AllFilesFragment.this, pdfFile));
                                                                // Show the options in a bottom sheet
                                                                BottomSheetDialogHelper.activity = getActivity();
                                                                // The helper reads its static activity field, so
                                                                // that field is set just before getInstance.
                                                                // showDialog is skipped when show returns null.
                                                                BottomSheetDialogHelper instance = BottomSheetDialogHelper.getInstance();
                                                                BottomSheetDialogHelper show = BottomSheetDialogHelper.show(instance, itemView, true, false, 0.0f, 12);
                                                                if (show != null) {
                                                                    show.showDialog();
                                                                }

                                                                return kotlin.Unit.INSTANCE;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any findViewById above returns null; id names the first view that was
            // missing.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public class OpenFileCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        public OpenFileCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object data, Object position) {
            PdfFile pdfFile = (PdfFile) data;

            AllFilesFragment fragment = AllFilesFragment.this;
            // Opens PdfViewerActivity with the tapped PdfFile as the "pdf_file" extra; the
            // position argument is not read.
            Intent intent = new Intent(fragment.getActivity(), PdfViewerActivity.class);
            intent.putExtra("pdf_file", pdfFile);
            fragment.startActivity(intent);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sorts pdfFiles in place by the view model's attempts value: 0 by name, 1 with
     * FileDateComparator and 2 with ByDateDescComparator. Any other value keeps the current order.
     * The adapter is then refreshed with the list and maxAttempts, and the layout manager is
     * applied again.
     */
    public final void sortFiles() {
        ArrayList<PdfFile> arrayList;
        Comparator comparator;
        try {
            int sortBy = getFileViewModel().attempts;
            if (sortBy == 0) {
                arrayList = pdfFiles;
                if (arrayList != null) {
                    comparator = NameComparator.INSTANCE;
                    kotlin.collections.CollectionsKt.sortWith(arrayList, comparator);
                }
            } else if (sortBy == 1) {
                arrayList = pdfFiles;
                if (arrayList != null) {
                    comparator = FileDateComparator.INSTANCE;
                    kotlin.collections.CollectionsKt.sortWith(arrayList, comparator);
                }
            } else if (sortBy == 2) {
                arrayList = pdfFiles;
                if (arrayList != null) {
                    comparator = ByDateDescComparator.INSTANCE;
                    kotlin.collections.CollectionsKt.sortWith(arrayList, comparator);
                }
            }
            // The adapter and updateLayoutManager both read maxAttempts, so row style and grid
            // span follow the same setting.
            RecentFilesAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setFiles(pdfFiles, getFileViewModel().maxAttempts);
            }
            ContentListBinding binding = this.binding;
            updateLayoutManager(binding == null ? null : binding.recyclerView);
        } catch (Exception e) {
            Log.e("sortError", e.getMessage() + "");
        }
    }

    /**
     * Maps maxAttempts to a layout manager: 4 gives a two-column grid, 5 a three-column grid, and
     * 3 or any other value a vertical list. Example: maxAttempts 5 yields
     * GridLayoutManager(context, 3). A null recyclerView is ignored.
     */
    public final void updateLayoutManager(RecyclerView recyclerView) {
        if (recyclerView != null) {
            int layoutType = getFileViewModel().maxAttempts;
            recyclerView.setLayoutManager(
                    layoutType != 3 ? layoutType != 4 ? layoutType != 5 ? new LinearLayoutManager(getContext()) :
                            new GridLayoutManager(getContext(), 3) : new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        }
    }

    /**
     * Static so that callbacks can pass the fragment in. Shows the label when pdfFiles is null or
     * empty and hides it with GONE otherwise, so the label takes no space; without a binding it
     * does nothing.
     */
    public static final void updateEmptyView(AllFilesFragment fragment) {
        Collection<PdfFile> pdfFiles = fragment.pdfFiles;
        ContentListBinding binding = fragment.binding;
        if ((pdfFiles == null || pdfFiles.isEmpty())) {
            TextView textView = binding == null ? null : binding.emptyText;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView = binding == null ? null : binding.emptyText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first call runs the Koin lookup through FileViewModelProvider, and later calls return
     * the cached instance.
     */
    public final FileViewModel getFileViewModel() {
        return (FileViewModel) viewModel$delegate.getValue();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        // Delegating to scope is what lets cancel(this) in onDestroy cancel the MainScope itself.
        return scope.getCoroutineContext();
    }
}
