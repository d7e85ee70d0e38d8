/*
 * Shows a batch of scanned page images in a ViewPager2 and saves them as one file record. Pages
 * come either from a "uri_list" of paths, which gets a generated name, or, when a "file_id" extra
 * is present, from a LoadFileTask run through the BatchViewModel repository. fileId decides the
 * flow: -1 means the batch has no stored record, so saving inserts a TblFiles row and going back
 * asks before discarding; any other value means saving updates that row and back leaves at once.
 * Every button tap goes through onClick, which opens rename or delete dialogs through the static
 * DialogManager, toggles the filter list, or starts saving. Background work runs in a scope that
 * onDestroy cancels.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.x_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import animation.PageTransformer;

import batchactions.ActivityFunction;
import batchactions.BatchAction;
import batchactions.BatchClickListener;
import batchactions.BatchCompletion;
import batchactions.DismissCallback;
import batchactions.ViewModelFactoryFunction;

import common.RenameClickListener;

import compat.CompatActivity;

import concurrency.Failures;
import concurrency.TaskScope;

import coroutinecontext.ExecutionContext;

import delayed.DelayedAction;

import dialogs.DialogManager;

import filetasks.InsertFileTask;

import flow.ActionGate;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ktx.RuntimeHelpers;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import pager.ImagePagerAdapter;

import paging.PageIndicatorCallback;

import scope.ScopeHolder;

import store.FilesRepository;
import store.LoadFileTask;
import store.UpdateFileTask;

import ui.KeyboardUtils;

import util.Launcher;

import viewmodel.BatchViewModel;

/**
 * The activity is its own click listener for every button and a TaskScope backed by
 * coroutineScope, so RuntimeHelpers.cancelScope(this) in onDestroy can reach that context.
 */
public final class BatchPdfActivity extends CompatActivity implements View.OnClickListener, TaskScope {
    public AppCompatButton addTextButton;
    public ImageView backButton;
    public AppCompatButton cropButton;
    public AppCompatButton deleteButton;
    /**
     * Name shown in titleView for new batches and passed to the insert or update when saving.
     */
    public String fileName = "";
    public RecyclerView filtersView;
    /**
     * True only between onStart and onStop; onDestroy also clears it.
     */
    public boolean isForeground;
    public AppCompatButton savePdfButton;
    public AppCompatButton signatureButton;
    public TextView titleView;
    public ViewGroup rootLayout;
    public ViewPager2 viewPager;
    /**
     * GallaryImage pages of the batch; while it is null, saveToDatabase does nothing and
     * setupPager leaves the pager empty.
     */
    public ArrayList imageList;
    public ImagePagerAdapter pagerAdapter;
    public TextView pageNumberView;
    public AppCompatButton filterButton;
    /**
     * onActivityResult must see this request code before it refreshes the current page.
     */
    public final int requestCode = 1;
    public final HashMap extras = new HashMap();
    /**
     * -1 means no stored record yet: saving inserts instead of updating, and back shows the
     * discard dialog.
     */
    public long fileId = -1;
    public final ScopeHolder coroutineScope = RuntimeHelpers.createScope();
    /**
     * Built on the first getViewModel call, not when the activity is constructed.
     */
    public final LazyValue viewModel$delegate = RuntimeHelpers.createLazy(LazyMode.NONE,
            new ViewModelFactoryFunction(this, new ActivityFunction(this, 0), 0));
    public String emptyText = "";
    public static final int DEFAULT_INDEX = 0;

    /**
     * Without pages nothing happens. BatchAction 0 is launched on this activity first. A stored
     * file then gets an UpdateFileTask with its id, the current name and a fresh timestamp,
     * reporting to BatchCompletion 1. A new batch instead gets a TblFiles row with the name, an
     * empty second field and the timestamp, inserted with BatchAction 2 as callback.
     */
    public final void saveToDatabase() {
        if (this.imageList != null) {
            Launcher.launch(this, new BatchAction(this, 0));
            if (this.fileId != -1) {
                long now = new Date().getTime();
                BatchViewModel viewModel = getViewModel();
                long j = this.fileId;
                String str = this.fileName;
                Long l = now;
                BatchCompletion callback = new BatchCompletion(this, 1);
                Launcher.launch(viewModel.repository, new UpdateFileTask(viewModel.repository, j, str, l, callback, 0));
                return;
            }
            long now2 = new Date().getTime();
            TblFiles tblFiles = new TblFiles(this.fileName, "", Long.valueOf(now2));
            BatchViewModel viewModel2 = getViewModel();
            BatchAction callback2 = new BatchAction(this, 2);
            FilesRepository repository = viewModel2.repository;
            InsertFileTask insertTask = new InsertFileTask(repository, tblFiles, callback2);
            Launcher.launch(repository, insertTask);
        }
    }

    /**
     * A new adapter is built on every call and attached with a PageTransformer. Its images list
     * and pageCache are cleared before the contents of imageList are copied in, so the adapter
     * keeps its own list; a null imageList leaves it empty. adapter2.d() is called only after the
     * list is in place.
     */
    public final void setupPager() {
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        this.pagerAdapter = adapter;
        ViewPager2 viewPager22 = this.viewPager;
        if (viewPager22 != null) {
            viewPager22.setAdapter(adapter);
        }
        ViewPager2 viewPager23 = this.viewPager;
        if (viewPager23 != null) {
            viewPager23.setPageTransformer(new PageTransformer());
        }
        ImagePagerAdapter adapter2 = this.pagerAdapter;
        if (adapter2 != null) {
            ArrayList list = this.imageList;
            ArrayList arrayList = adapter2.images;
            arrayList.clear();
            adapter2.pageCache.clear();
            if (list != null) {
                arrayList.addAll(list);
            }
            adapter2.d();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        // Meets the TaskScope contract by exposing the context of the scope created with the
        // activity.
        return this.coroutineScope.context;
    }

    public final BatchViewModel getViewModel() {
        return (BatchViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; other results and request codes are ignored.
        if (requestCode == this.requestCode && resultCode == -1) {
            f0_2 adapter = this.pagerAdapter;
            if (adapter != null) {
                ViewPager2 viewPager22 = this.viewPager;
                // Falls back to page 0 when there is no pager.
                int currentItem = viewPager22 != null ? viewPager22.getCurrentItem() : 0;
                adapter.a.c(currentItem, null);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A non-empty list from y().d or an already stored file lets back proceed at once; only an
        // unsaved new batch reaches the discard dialog below.
        ArrayList backStack = y().d;
        int size = backStack != null ? backStack.size() : 0;
        if (size > 0 || this.fileId != -1) {
            super.onBackPressed();
            return;
        }
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_discard_scan, null, false);
        View cancelButton = dialogView.findViewById(R.id.btnCancel);
        View discardButton = dialogView.findViewById(R.id.btnDiscard);
        // BatchClickListener variants 2 and 3 back the cancel and discard buttons.
        cancelButton.setOnClickListener(new BatchClickListener(this, 2));
        discardButton.setOnClickListener(new BatchClickListener(this, 3));
        // DialogManager works through statics: the activity is set and the shared instance created
        // on first use before any dialog is built, and show runs only when a dialog came back.
        DialogManager.activity = this;
        if (DialogManager.instance == null) {
            DialogManager.instance = new DialogManager();
        }
        if (DialogManager.createScaledDialog(dialogView, true, 0.93f) != null) {
            DialogManager.show();
        }
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches no branch, so the tap is ignored.
        Integer clickedId;
        if (v != null) {
            clickedId = Integer.valueOf(v.getId());
        } else {
            clickedId = null;
        }
        boolean isSaveClick = Objects.equals(clickedId, Integer.valueOf(R.id.btnSavePdf));
        boolean filtersShown = true;
        if (isSaveClick) {
            // With a pending item in the view model state, the save goes through
            // ActionGate.runThen with BatchCompletion 0 and DismissCallback; otherwise the pages
            // are saved at once.
            if (getViewModel().state.pendingItem != null) {
                ActionGate.runThen(this, getViewModel().state.pendingItem, new BatchCompletion(this, 0), DismissCallback.INSTANCE);
                return;
            } else {
                saveToDatabase();
                return;
            }
        }
        if (Objects.equals(clickedId, Integer.valueOf(R.id.tvTitle))) {
            // Opens a rename dialog prefilled with fileName, whose text is all selected on focus;
            // RenameClickListener 1 handles its save button.
            KeyboardUtils.prepare(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_rename_file, null, false);
            x_2 renameInput = (x_2) dialogView.findViewById(R.id.etRename);
            View saveButton = dialogView.findViewById(R.id.btnSave);
            renameInput.setText(this.fileName);
            renameInput.setSelectAllOnFocus(true);
            renameInput.requestFocus();
            saveButton.setOnClickListener(new RenameClickListener(1, renameInput, this));
            DialogManager.activity = this;
            if (DialogManager.instance == null) {
                DialogManager.instance = new DialogManager();
            }
            if (DialogManager.createDialog(dialogView, true) != null) {
                DialogManager.show();
                return;
            }
            return;
        }
        // Tapping the background closes the filter list (8 is View.GONE) and brings back the page
        // label (0 is View.VISIBLE).
        if (Objects.equals(clickedId, Integer.valueOf(R.id.rootEditPdf))) {
            RecyclerView recyclerView = this.filtersView;
            if (recyclerView != null) {
                recyclerView.setVisibility(8);
            }
            TextView textView = this.pageNumberView;
            if (textView != null) {
                textView.setVisibility(0);
                return;
            }
            return;
        }
        if (Objects.equals(clickedId, Integer.valueOf(R.id.btnBack))) {
            onBackPressed();
            return;
        }
        if (Objects.equals(clickedId, Integer.valueOf(R.id.btnFilter))) {
            RecyclerView recyclerView2 = this.filtersView;
            // filtersShown is always true, so this holds only when the filter list exists and is
            // visible, and this tap closes it again.
            if ((recyclerView2 == null || recyclerView2.getVisibility() != 0) ? false : filtersShown) {
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(8);
                }
                TextView textView2 = this.pageNumberView;
                if (textView2 != null) {
                    textView2.setVisibility(0);
                    return;
                }
                return;
            }
            // Pick the most recent version of the current page: cached, then edited, then original
            ArrayList arrayList = this.imageList;
            // Every lookup reads getCurrentItem afresh, or uses index 0 when there is no pager.
            String cacheImagePath = (arrayList != null ? (GallaryImage) arrayList.get(this.viewPager != null ? this.viewPager.getCurrentItem() : 0) : null) != null ? ((GallaryImage) arrayList.get(this.viewPager != null ? this.viewPager.getCurrentItem() : 0)).getCacheImagePath() : null;
            if (cacheImagePath == null) {
                if (arrayList != null) {
                    GallaryImage gallaryImage = (GallaryImage) arrayList.get(this.viewPager != null ? this.viewPager.getCurrentItem() : 0);
                    if (gallaryImage != null) {
                        cacheImagePath = gallaryImage.getEditedPath();
                    } else {
                        cacheImagePath = null;
                    }
                } else {
                    cacheImagePath = null;
                }
                if (cacheImagePath == null && arrayList != null) {
                    GallaryImage gallaryImage2 = (GallaryImage) arrayList.get(this.viewPager != null ? this.viewPager.getCurrentItem() : 0);
                    cacheImagePath = gallaryImage2 != null ? gallaryImage2.getOrigionalPath() : null;
                }
            }
            // The filter list opens only when the current page has a cached, edited or original
            // path; with none, the tap changes nothing.
            if (cacheImagePath != null) {
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(0);
                }
                TextView textView3 = this.pageNumberView;
                if (textView3 != null) {
                    textView3.setVisibility(8);
                    return;
                }
                return;
            }
            return;
        }
        // Only a btnDelete tap passes this test; it opens a confirm dialog whose cancel and delete
        // buttons use BatchClickListener 0 and 1.
        if (!Objects.equals(clickedId, Integer.valueOf(R.id.btnSignature)) && !Objects.equals(clickedId, Integer.valueOf(R.id.btnAddText)) && !Objects.equals(clickedId, Integer.valueOf(R.id.btnCrop)) && Objects.equals(clickedId, Integer.valueOf(R.id.btnDelete))) {
            View deleteDialogView = getLayoutInflater().inflate(R.layout.dialog_delete_page, null, false);
            View cancelView = deleteDialogView.findViewById(R.id.btnCancel);
            View deleteView = deleteDialogView.findViewById(R.id.btnDelete);
            AppCompatButton appCompatButton = (AppCompatButton) cancelView;
            AppCompatButton appCompatButton2 = (AppCompatButton) deleteView;
            appCompatButton.setOnClickListener(new BatchClickListener(this, 0));
            appCompatButton2.setOnClickListener(new BatchClickListener(this, 1));
            DialogManager.activity = this;
            if (DialogManager.instance == null) {
                DialogManager.instance = new DialogManager();
            }
            if (DialogManager.createScaledDialog(deleteDialogView, true, 0.93f) != null) {
                DialogManager.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pdf);
        this.rootLayout = (ViewGroup) findViewById(R.id.rootEditPdf);
        this.viewPager = (ViewPager2) findViewById(R.id.viewPager);
        this.filtersView = (RecyclerView) findViewById(R.id.rvFilters);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llBottomButtons);
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.titleView = (TextView) findViewById(R.id.tvTitle);
        this.pageNumberView = (TextView) findViewById(R.id.tvPageNo);
        this.cropButton = (AppCompatButton) findViewById(R.id.btnCrop);
        this.deleteButton = (AppCompatButton) findViewById(R.id.btnDelete);
        this.savePdfButton = (AppCompatButton) findViewById(R.id.btnSavePdf);
        this.filterButton = (AppCompatButton) findViewById(R.id.btnFilter);
        this.signatureButton = (AppCompatButton) findViewById(R.id.btnSignature);
        this.addTextButton = (AppCompatButton) findViewById(R.id.btnAddText);
        TextView textView = this.titleView;
        // findViewById returns null for a view the layout lacks, so listeners attach only where a
        // view exists.
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        ImageView imageView = this.backButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        AppCompatButton appCompatButton = this.savePdfButton;
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(this);
        }
        AppCompatButton appCompatButton2 = this.cropButton;
        if (appCompatButton2 != null) {
            appCompatButton2.setOnClickListener(this);
        }
        AppCompatButton appCompatButton3 = this.filterButton;
        if (appCompatButton3 != null) {
            appCompatButton3.setOnClickListener(this);
        }
        AppCompatButton appCompatButton4 = this.signatureButton;
        if (appCompatButton4 != null) {
            appCompatButton4.setOnClickListener(this);
        }
        AppCompatButton appCompatButton5 = this.addTextButton;
        if (appCompatButton5 != null) {
            appCompatButton5.setOnClickListener(this);
        }
        AppCompatButton appCompatButton6 = this.deleteButton;
        if (appCompatButton6 != null) {
            appCompatButton6.setOnClickListener(this);
        }
        ViewGroup viewGroup = this.rootLayout;
        if (viewGroup != null) {
            viewGroup.setOnClickListener(this);
        }
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            ((List) viewPager2.E.b).add(new PageIndicatorCallback(this));
        }
        Intent intent2 = getIntent();
        boolean booleanExtra = false;
        if (intent2 != null) {
            booleanExtra = intent2.getBooleanExtra("show_tutorial", false);
        }
        if (booleanExtra) {
            // With show_tutorial set, DelayedAction 13 runs 500 ms later on a Handler bound to the
            // current thread's looper.
            new Handler().postDelayed(new DelayedAction(13, this), 500L);
        }
        Intent intent3 = getIntent();
        // A missing intent and a missing extra both give -1, the new-batch case.
        this.fileId = intent3 != null ? intent3.getLongExtra("file_id", -1L) : -1L;
        if (this.fileId != -1) {
            BatchViewModel viewModel = getViewModel();
            long j = this.fileId;
            BatchAction callback = new BatchAction(this, 1);
            // A stored file is loaded asynchronously with LoadFileTask and BatchAction 1 as
            // callback; setupPager is not called in this branch.
            Launcher.launch(viewModel.repository, new LoadFileTask(viewModel.repository, j, callback, 1));
        } else {
            Intent intent4 = getIntent();
            ArrayList uriList = intent4 != null ? intent4.getParcelableArrayListExtra("uri_list") : null;
            if (uriList != null) {
                this.imageList = new ArrayList();
                // Each path becomes a GallaryImage named after its last path segment, taken from
                // File.getName.
                for (String str : (ArrayList<String>) uriList) {
                    GallaryImage gallaryImage = new GallaryImage(str, new File(str).getName(), null, 0L, false, 0.0f, false, null, null, 480, null);
                    ArrayList arrayList = this.imageList;
                    if (arrayList != null) {
                        arrayList.add(gallaryImage);
                    }
                }
            }
            // New batches get a name of PDFReader_ followed by the pattern dd_MM_yyyy_hh:mm:ss,
            // where hh is the 12-hour clock.
            String str2 = "PDFReader_" + DateFormat.format("dd_MM_yyyy_hh:mm:ss", new Date().getTime());
            this.fileName = str2;
            TextView textView2 = this.titleView;
            if (textView2 != null) {
                textView2.setText(str2);
            }
            setupPager();
        }
        TextView textView3 = this.pageNumberView;
        if (textView3 != null) {
            ImagePagerAdapter adapter = this.pagerAdapter;
            // The total comes from adapter.a(), or DEFAULT_INDEX (0) when pagerAdapter is still
            // null, as it is after the file_id branch, which gives "Page 1 of 0".
            textView3.setText("Page 1 of " + (adapter != null ? adapter.a() : DEFAULT_INDEX));
        }
    }

    @Override
    public final void onDestroy() {
        // Background work is cancelled and any open dialog is dismissed before super.onDestroy
        // runs last.
        this.isForeground = false;
        RuntimeHelpers.cancelScope(this);
        DialogManager.activity = this;
        if (DialogManager.instance == null) {
            DialogManager.instance = new DialogManager();
        }
        DialogManager.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.isForeground = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.isForeground = false;
    }

    // Deletes page files that were never stored in the database, then leaves the screen
    public static void discardUnsavedAndFinish(BatchPdfActivity activity) {
        // Pages already stored in the database keep their files. For the rest, the edited file is
        // deleted when it has a path, and the original always gets a delete attempt, with a null
        // original path replaced by an empty string.
        ArrayList arrayList = activity.imageList;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            int i = DEFAULT_INDEX;
            while (true) {
                // The counter i is checked only for going negative, where Failures.indexOverflow
                // stops the loop by throwing.
                int i2 = i + 1;
                if (!it.hasNext()) {
                    break;
                }
                if (i < 0) {
                    Failures.indexOverflow();
                    throw null;
                }
                GallaryImage gallaryImage = (GallaryImage) it.next();
                if (!gallaryImage.getImageSavedInDb()) {
                    String editedPath = gallaryImage.getEditedPath();
                    if (editedPath != null) {
                        String editedPath2 = gallaryImage.getEditedPath();
                        if (editedPath2 == null) {
                            editedPath2 = "";
                        }
                        new File(editedPath2).delete();
                    }
                    String origionalPath = gallaryImage.getOrigionalPath();
                    if (origionalPath == null) {
                        origionalPath = "";
                    }
                    new File(origionalPath).delete();
                }
                i = i2;
            }
        }
        DialogManager.activity = activity;
        if (DialogManager.instance == null) {
            DialogManager.instance = new DialogManager();
        }
        DialogManager.dismiss();
        // Reports RESULT_OK (-1) to the caller, then leaves through superOnBackPressed.
        activity.setResult(-1);
        activity.superOnBackPressed();
    }

    /**
     * Calls Activity.onBackPressed directly; calling onBackPressed on the activity would re-enter
     * the override above, which shows the discard dialog again for an unsaved batch.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
