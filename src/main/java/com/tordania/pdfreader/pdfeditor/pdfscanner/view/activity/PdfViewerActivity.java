/*
 * Displays one PDF in a PDFView and offers tools around it. onCreate resolves pdfFile from the
 * intent's data URI (a file path, a provider _data column, or a copy in app storage) or from a
 * serialized "pdf_file" extra, then loadPdfView opens it at the page saved under the file name;
 * onPageChanged tracks currentPage and onDestroy stores it. openPdf hands a stored file id to the
 * translation screen or opens the file with Pdfium, asking for a password first when PdfRenderer
 * refuses it, and importPdfAsImages writes pages as JPEG files off the main thread. The password,
 * pdfFile and currentPage fields are shared by these paths.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.MySwitchCompat;
import com.tordania.pdfreader.pdfeditor.pdfscanner.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import app.color.format.AppUtils;
import app.di.AppRepository;
import app.di.InsertRecentFileTask;
import app.translate.PdfFile;
import app.translate.PdfToolModel;
import app.ads.BottomSheetDialogHelper;
import app.ads.PdfPrintAdapter;
import app.ads.MimeConstants;
import app.ads.DialogHelper;
import app.ui.binding.RatingDialogBinding;
import app.ui.listener.BackPressAdObserver;
import app.ui.listener.PdfToolCallback;
import app.ui.listener.BookmarkClickListener;
import app.ui.listener.NoOpDataCallback;
import app.ui.listener.PdfExitAction;
import app.ui.listener.PdfViewerClickListener;
import app.ui.listener.DocumentTranslateClickListener;
import app.ui.listener.LocaleAwareActivity;
import app.ui.listener.PdfDocumentLoadedCallback;
import app.ui.listener.OrientationClickListener;
import app.ui.listener.PdfImportOpenHandler;
import app.ui.listener.PageIndexVisibilityObserver;
import app.ui.listener.PageGoClickListener;
import app.ui.listener.PdfViewerAdClickListener;
import app.ui.listener.EditPdfClickListener;
import app.ui.listener.OpenDocumentScannerClickListener;
import app.ui.listener.OcrClickListener;
import app.ui.listener.ProgressMaxAction;
import app.ui.listener.RatingChangeListener;
import app.ui.listener.PageProgressAction;
import app.ui.listener.PdfViewerLoadCallback;
import app.ui.listener.PdfViewerOpenClickListener;
import app.ui.listener.NativeAdObserver;
import app.ui.listener.FullscreenToggleListener;
import app.ui.listener.NoOpCallback;
import app.ui.listener.PdfViewerHolder;
import app.ui.listener.MergePdfClickListener;
import app.ui.listener.ToolsToggleClickListener;
import app.ui.listener.NightModeToggleListener;
import app.ui.listener.PasswordUnlockClickListener;
import app.ui.adapter.ToolsAdapter;
import app.viewmodel.PremiumViewModel;
import app.prefs.PreferenceStore;
import app.pdfviewer.listener.PageChangeListener;
import app.pdfviewer.listener.ViewerSettings;
import app.pdfviewer.scroll.PageScrollHandle;
import app.pdfviewer.source.FilePdfSource;
import app.pdfviewer.source.UriPdfSource;
import app.pdfviewer.util.FitPolicy;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Registered as the viewer's page-change listener in both branches of loadPdfView, so
 * onPageChanged receives every page change the PDFView reports.
 */
public final class PdfViewerActivity extends LocaleAwareActivity implements PageChangeListener {
    public static final int DEFAULT_VALUE;
    /**
     * The document being shown; it stays null when onCreate cannot resolve one, and then openPdf,
     * printing, sharing, the saved page and the recent-files entry are all skipped and the title
     * is null.
     */
    public PdfFile pdfFile;
    public PdfViewerHolder viewerHelper;
    public ViewerSettings viewerSettings;
    /**
     * Zero-based page index: loadPdfView reads it from preferences under the file name,
     * onPageChanged overwrites it on each change, and onDestroy saves it back under the same key.
     */
    public int currentPage;
    /**
     * Document password handed to the viewer, Pdfium and the print adapter; onCreate restores it
     * from the "password" entry that onSaveInstanceState writes, so a recreated activity reopens
     * with the same value.
     */
    public String password = "";
    /**
     * Gap between pages in pixels, converted from a dimension resource in onCreate before any load
     * reads it.
     */
    public int pageSpacing;
    /**
     * Prepended to a stored path to build the URI given to loadPdfView and requiresPassword.
     */
    public final String filePrefix = "file:///";
    /**
     * Built on the first getViewModel call with no locking (LazyThreadSafetyMode.NONE), so it must
     * only be read from the main thread; StoreOwnerProvider makes this activity's view model store
     * hold the instance.
     */
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new PdfViewModelFactory(this, null, new StoreOwnerProvider(this), null));
    /**
     * Memo for findCachedView, keyed by view resource id; entries live as long as the activity.
     */
    public Map<Integer, View> pageViewCache = new LinkedHashMap<>();
    /**
     * When set, a back press shows this ad instead of running handleBackNavigation.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public View subscriptionDialogView;
    public Menu optionsMenu;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Static entry that acts on the given activity's pdfFile and does nothing when it is null. A
     * positive fileId skips opening entirely and forwards the id and name to the translation
     * screen, which also finishes this activity. Any other file is probed with requiresPassword: a
     * protected one goes through the password dialog, otherwise the file is opened with Pdfium
     * using the current password and its pages are imported as images for PdfImportOpenHandler.
     */
    public static final void openPdf(PdfViewerActivity pdfViewerActivity) {
        PdfFile pdfFile2 = pdfViewerActivity.pdfFile;
        if (pdfFile2 != null) {
            if (pdfFile2.fileId > 0L) {
                Intent intent = new Intent();
                String mimeType = MimeConstants.pdfMimeType;
                intent.putExtra("file_id", pdfFile2.fileId);
                intent.putExtra("file_name", pdfFile2.name);
                pdfViewerActivity.launchDocumentTranslation(intent);
            } else {
                Uri parse = Uri.parse(pdfViewerActivity.filePrefix + pdfFile2.path);
                // requiresPassword also returns false after a failed probe, once it has shown its
                // own toast and started back navigation, so the open attempt below still runs in
                // that case.
                if (pdfViewerActivity.requiresPassword(parse)) {
                    pdfViewerActivity.promptPasswordThenOpen(new File(pdfFile2.path), new PdfDocumentLoadedCallback(pdfViewerActivity));
                } else {
                    try {
                        File file = new File(pdfFile2.path);
                        if (file.exists()) {
                            // 268435456 opens the descriptor read-only
                            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
                            PdfDocument document;
                            try {
                                // If Pdfium throws, the descriptor is closed before rethrowing, so
                                // it is released before the outer catch shows the corrupted-file
                                // toast.
                                document = new PdfiumCore(pdfViewerActivity)
                                        .newDocument(descriptor, pdfViewerActivity.password);
                            } catch (Exception openError) {
                                descriptor.close();
                                throw openError;
                            }
                            // The document is closed inside importPdfAsImages once the import
                            // ends, so it must not be reused here.
                            pdfViewerActivity.importPdfAsImages(document, new PdfImportOpenHandler(pdfViewerActivity));
                        } else {
                            // Toast duration 0 is Toast.LENGTH_SHORT, here and in the other toasts
                            // of this class.
                            String string = pdfViewerActivity.getString(R.string.file_does_not_exist);
                            Toast makeText = Toast.makeText(pdfViewerActivity, string, 0);
                            makeText.show();
                        }
                    } catch (Exception e) {
                        // Reached for any failure above, including an I/O error on the descriptor
                        // or a Pdfium open failure.
                        Toast.makeText(pdfViewerActivity, "Could not open! Pdf file corrupted", 0).show();
                    }
                }
            }
        }
    }

    /**
     * Casts the lazily built view model; the first call runs PdfViewModelFactory and later calls
     * return the same instance.
     */
    public final PremiumViewModel getViewModel() {
        return (PremiumViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Returns the map entry if present, otherwise asks the AppCompat delegate for the view and
     * stores it only when found, so a missing id returns null and is searched again on the next
     * call.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.pageViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            view = getDelegate().findViewById(i);
            if (view == null) {
                view = null;
            } else {
                map.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    /**
     * Two paths depend on whether the activity was started with a data URI. With a URI and
     * openMain false, the rating dialog may be shown, and otherwise the ExitHelper screen is
     * started as a fresh task. In every other case the activity finishes, first opening
     * MainActivity when there is a URI and openMain is true.
     */
    public final void handleBackNavigation(boolean openMain) {
        Intent intent = getIntent();
        if ((intent == null ? null : intent.getData()) != null && !openMain) {
            PreferenceStore store = getViewModel().repository.tinyDb;
            String mimeType = MimeConstants.pdfMimeType;
            // A stored true under "user_rating" skips the dialog for good and goes straight to the
            // exit screen.
            if (!store.preferences.getBoolean("user_rating", false)) {
                // Elapsed whole seconds since the last dialog, with 0 as the default so the first
                // check always passes. Example: 90,000 s gives 90000/60/60 = 25, which is at least
                // 24 and shows the dialog; 86,399 s gives 23 and falls through to the exit screen.
                long seconds = (Calendar.getInstance().getTime().getTime() - getViewModel().repository.tinyDb.preferences.getLong("lastRDShownTime", 0L)) / 1000;
                long sixty = 60;
                // The rating dialog is shown at most once every 24 hours
                if ((seconds / sixty / sixty >= 24L ? 1 : 0) != 0) {
                    PremiumViewModel viewModel = getViewModel();
                    long time = Calendar.getInstance().getTime().getTime();
                    PreferenceStore store2 = viewModel.repository.tinyDb;
                    // The time is recorded before the dialog is built, so the 24-hour wait
                    // restarts even if the helper returns no dialog.
                    store2.preferences.edit().putLong("lastRDShownTime", time).apply();
                    RatingDialogBinding bind = RatingDialogBinding.bind(getLayoutInflater().inflate(R.layout.dialog_app_rating, null, false));
                    bind.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
                    // DialogHelper keeps the activity and a lazily created shared instance in
                    // static fields; the same get-or-create step repeats wherever this class shows
                    // a dialog.
                    DialogHelper.activity = this;
                    DialogHelper helper = DialogHelper.instance;
                    if (helper == null) {
                        helper = new DialogHelper(null);
                        DialogHelper.instance = helper;
                    }
                    DialogHelper dialog = helper.showWithCancelListener(bind.rootView, true, new PdfExitAction(this), 0.93f);
                    // Without a dialog the method returns with the activity still open and no exit
                    // screen started.
                    if (dialog == null) {
                        return;
                    }
                    dialog.show();
                    return;
                }
            }
            // Reached when the user has already rated or the last dialog was shown less than 24
            // hours ago.
            Intent exitIntent = new Intent(this, ExitHelper.class);
            // NEW_TASK | CLEAR_TASK | NO_ANIMATION | EXCLUDE_FROM_RECENTS
            exitIntent.addFlags(276922368);
            startActivity(exitIntent);
        } else {
            Intent intent2 = getIntent();
            // Without a data URI the activity was opened from inside the app, so it only finishes.
            if ((intent2 == null ? null : intent2.getData()) != null && openMain) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    /**
     * The interstitial takes over back navigation whenever one is held; handleBackNavigation runs
     * here only when interstitialAd is null.
     */
    @Override public void onBackPressed() {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.show(this);
        } else {
            handleBackNavigation(false);
        }
    }

    /**
     * Order matters: password, pageSpacing, viewerSettings and viewerHelper must be set before
     * loadPdfView, which reads all of them, and the page label, toolbar title and recent-file
     * entry are set only after pdfFile is resolved.
     */
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pdf_viewer);
        String savedPassword = "";
        if (bundle != null) {
            String string = bundle.getString("password");
            if (string != null) {
                savedPassword = string;
            }
        }
        password = savedPassword;
        pageSpacing = getResources().getDimensionPixelSize(R.dimen._1sdp);
        viewerSettings = NoOpCallback.INSTANCE;
        viewerHelper = new PdfViewerHolder(this);
        ((PDFView) findCachedView(R.id.pdfView)).setOnClickListener(new FullscreenToggleListener(this));
        ((AppCompatButton) findCachedView(R.id.btnOCR)).setOnClickListener(new OcrClickListener(this));
        ((AppCompatButton) findCachedView(R.id.btnTranslation)).setOnClickListener(new DocumentTranslateClickListener(this));
        ((AppCompatButton) findCachedView(R.id.btnMerge)).setOnClickListener(new MergePdfClickListener(this));
        ((FloatingActionButton) findCachedView(R.id.btnEditPdf)).setOnClickListener(new EditPdfClickListener(this));
        // Ad observers are attached only for non-premium users, so premium sessions never react to
        // those results.
        if (!getViewModel().isPremium()) {
            getViewModel().repository.saveResult.observe(this, new BackPressAdObserver(this));
            getViewModel().repository.fetchResult.observe(this, new NativeAdObserver(this));
        }
        Uri data = getIntent().getData();
        if (data != null) {
            PdfFile openedFile = null;
            try {
                String scheme = data.getScheme();
                if (scheme != null) {
                    // For schemes other than "file" the provider is asked for a _data column
                    // holding a path ending in .pdf; when it gives no usable cursor, the content
                    // is copied into app storage under "filesWithoutExtension" and that copy is
                    // shown.
                    if (!scheme.equals("file")) {
                        String[] projection = {"_data"};
                        Cursor query = getContentResolver().query(data, projection, "_data LIKE '%.pdf'", null, null);
                        if (query == null || query.getColumnCount() <= 0) {
                            if (query != null) {
                                query.close();
                            }
                            this.pdfFile = createPdfFile(copyUriToFile(data, "filesWithoutExtension"));
                        } else {
                            // Each row overwrites pdfFile, so the last row wins and zero rows
                            // leave pdfFile null; a row whose path cannot be read falls back to
                            // the same copy into app storage.
                            while (query.moveToNext()) {
                                try {
                                    this.pdfFile = createPdfFile(query.getString(query.getColumnIndex("_data")));
                                } catch (Exception e) {
                                    this.pdfFile = createPdfFile(copyUriToFile(data, "filesWithoutExtension"));
                                }
                            }
                            query.close();
                        }
                    } else {
                        // A file URI is used as it is: its path names the document directly and
                        // nothing is copied.
                        String path = data.getPath();
                        File file = new File(path);
                        String fileName = AppUtils.getFileName(file);
                        this.pdfFile = new PdfFile(path, fileName, Long.valueOf(file.lastModified()), Long.valueOf(file.length()), false, 0L, 48);
                    }
                }
                // A null scheme skips both branches and leaves pdfFile null, so nothing is loaded.
                openedFile = this.pdfFile;
            } catch (Exception e2) {
                Toast.makeText(this, "Could not open! Pdf file corrupted", 0).show();
            }
            // After an exception openedFile is still null, so this also clears a pdfFile set
            // before the failure and nothing is loaded.
            this.pdfFile = openedFile;
            if (openedFile != null) {
                loadPdfView(Uri.parse(this.filePrefix + openedFile.path), null, false, this.password, false);
            }
        } else {
            Intent intent = getIntent();
            String mimeType = MimeConstants.pdfMimeType;
            // Without a data URI the document comes from a serialized PdfFile in the "pdf_file"
            // extra; a missing extra leaves pdfFile null.
            PdfFile extraFile = (PdfFile) intent.getSerializableExtra("pdf_file");
            this.pdfFile = extraFile;
            if (extraFile != null) {
                loadPdfView(Uri.parse(this.filePrefix + extraFile.path), null, false, this.password, false);
            }
        }
        if (this.pdfFile != null) {
            // The label is the current page plus one over the page count, read from the view right
            // after load() was called; for example, index 0 of 12 pages gives "1/12".
            TextView textView = (TextView) findCachedView(R.id.tvTotallPages);
            StringBuilder sb = new StringBuilder();
            sb.append(((PDFView) findCachedView(R.id.pdfView)).getCurrentPage() + 1);
            sb.append('/');
            sb.append(((PDFView) findCachedView(R.id.pdfView)).getPageCount());
            textView.setText(sb.toString());
        }
        // The toolbar title is null when no document was resolved.
        PdfFile pdfFile4 = this.pdfFile;
        ((Toolbar) findCachedView(R.id.toolbar)).setTitle(pdfFile4 == null ? null : pdfFile4.name);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        // Each ActionBar call checks for null because the support action bar may be absent.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
        PdfFile pdfFile5 = this.pdfFile;
        if (pdfFile5 != null) {
            AppRepository repository = getViewModel().repository;
            // Records the document in the recent-files list on a background thread through Anko's
            // doAsync, once per onCreate.
            org.jetbrains.anko.AsyncKt.doAsync(repository, null, new InsertRecentFileTask(pdfFile5, repository));
        }
        getViewModel().repository.tinyDb.preferences.getBoolean("pdfEditTutorial", false);
    }

    /**
     * Saves the page under the document's display name, the same key loadPdfView reads, so files
     * sharing a name share one saved page; nothing is stored without a document.
     */
    @Override public void onDestroy() {
        PremiumViewModel viewModel = getViewModel();
        PdfFile pdfFile2 = this.pdfFile;
        String name = pdfFile2 == null ? null : pdfFile2.name;
        int page = this.currentPage;
        AppRepository repository = viewModel.repository;
        if (name != null) {
            repository.tinyDb.putInt(name, page);
        }
        super.onDestroy();
    }

    /**
     * Copies provider content into app-private storage and returns the new path. It needs a row
     * with a _display_name; without one the cursor is closed and "" is returned. The target is
     * filesDir/folder/name, or filesDir/name when folder is "", e.g. "doc.pdf" with
     * "filesWithoutExtension" becomes filesDir/filesWithoutExtension/doc.pdf. A copy error is
     * logged and the path is still returned.
     */
    public final String copyUriToFile(Uri uri, String folder) {
        int columnCount;
        Cursor query = getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null);
        if (query == null) {
            columnCount = 0;
        } else {
            columnCount = query.getColumnCount();
        }
        if (columnCount > 0) {
            // getColumnIndex yields -1 when the provider lacks the column, which the next check
            // rejects.
            int columnIndex = query == null ? -1 : query.getColumnIndex("_display_name");
            if ((query != null && query.moveToFirst()) && columnIndex >= 0) {
                String string = query.getString(columnIndex);
                query.close();
                // Keep only the last path segment so the provider cannot point outside the target folder
                if (string != null) {
                    string = new File(string).getName();
                }
                File file;
                if (!"".equals(folder)) {
                    File file2 = new File(getFilesDir().toString() + "/" + folder);
                    if (!file2.exists()) {
                        // mkdir creates only the last directory level, which is enough because
                        // getFilesDir already exists.
                        file2.mkdir();
                    }
                    file = new File(getFilesDir().toString() + "/" + folder + "/" + string);
                } else {
                    file = new File(getFilesDir().toString() + "/" + string);
                }
                try (InputStream openInputStream = getContentResolver().openInputStream(uri);
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Streams in 1 KB chunks until read returns -1, so a file of any size is
                    // copied without being held in memory whole.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = openInputStream.read(buffer);
                        if (-1 == read) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    openInputStream.close();
                    fileOutputStream.close();
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message == null) {
                        throw new NullPointerException();
                    }
                    Log.e("Exception", message);
                }
                return file.getPath();
            }
        }
        if (query != null) {
            query.close();
        }
        return "";
    }

    /**
     * Returns null for a null path; otherwise describes the file with its name, its modification
     * time in whole seconds (lastModified / 1000, e.g. 5,500 ms becomes 5) and its size in bytes.
     */
    public final PdfFile createPdfFile(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        String fileName = AppUtils.getFileName(file);
        return new PdfFile(path, fileName, Long.valueOf(file.lastModified() / 1000), Long.valueOf(file.length()), false, 0L, 48);
    }

    /**
     * Probes the URI with PdfRenderer, which throws SecurityException for a password-protected
     * PDF; that case returns true. A null descriptor returns false, and any other failure shows
     * the corrupted-file toast, triggers onBackPressed and returns false. The renderer and the
     * descriptor are closed right after the probe.
     */
    public final boolean requiresPassword(Uri uri) {
        try {
            ParcelFileDescriptor openFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            if (openFileDescriptor == null) {
                return false;
            }
            try {
                new PdfRenderer(openFileDescriptor).close();
            } finally {
                openFileDescriptor.close();
            }
            return false;
        } catch (SecurityException e) {
            return true;
        } catch (Exception e2) {
            Toast makeText = Toast.makeText(this, "Could not open! Pdf file corrupted", 0);
            makeText.show();
            onBackPressed();
            return false;
        }
    }

    /**
     * Configures and starts the PDFView. A null file selects a UriPdfSource that honours
     * swipeHorizontal; a non-null file selects a FilePdfSource with page fling on and horizontal
     * swipe forced off. Both branches fit pages to width, read night mode from preferences, report
     * page changes to this activity and open at currentPage, which is first reloaded from
     * preferences under the document name with 0 as default.
     */
    public final void loadPdfView(Uri uri, File file, boolean swipeHorizontal, String documentPassword, boolean pageSnap) {
        FitPolicy fit = FitPolicy.WIDTH;
        PremiumViewModel viewModel = getViewModel();
        PdfFile pdfFile2 = this.pdfFile;
        String name = pdfFile2 == null ? null : pdfFile2.name;
        this.currentPage = viewModel.repository.tinyDb.preferences.getInt(name, 0);
        PageScrollHandle pageScrollHandle = new PageScrollHandle(this, false);
        pageScrollHandle.setHandler(new PageIndexVisibilityObserver(this));
        if (file == null) {
            PDFView pDFView = (PDFView) findCachedView(R.id.pdfView);
            PDFView.Configurator configurator = pDFView.new Configurator(new UriPdfSource(uri), null);
            configurator.swipeHorizontal = swipeHorizontal;
            configurator.pageSnap = pageSnap;
            configurator.spacing = this.pageSpacing;
            configurator.pageFitPolicy = fit;
            configurator.nightMode = getViewModel().repository.tinyDb.preferences.getBoolean("nightMode", false);
            configurator.scrollHandle = pageScrollHandle;
            configurator.settings = this.viewerSettings;
            configurator.holder = this.viewerHelper;
            configurator.onPageChangeListener = this;
            configurator.password = documentPassword;
            configurator.defaultPage = this.currentPage;
            configurator.load();
        } else {
            PDFView pDFView2 = (PDFView) findCachedView(R.id.pdfView);
            PDFView.Configurator configurator = pDFView2.new Configurator(new FilePdfSource(file), null);
            configurator.pageFling = true;
            configurator.spacing = this.pageSpacing;
            configurator.swipeHorizontal = false;
            configurator.settings = this.viewerSettings;
            configurator.holder = this.viewerHelper;
            configurator.pageSnap = pageSnap;
            configurator.scrollHandle = pageScrollHandle;
            configurator.pageFitPolicy = fit;
            configurator.nightMode = getViewModel().repository.tinyDb.preferences.getBoolean("nightMode", false);
            configurator.onPageChangeListener = this;
            configurator.password = documentPassword;
            configurator.defaultPage = this.currentPage;
            configurator.load();
        }
    }

    /**
     * Shows the password dialog only when the file exists; otherwise it shows the missing-file
     * toast and returns. The open button's listener gets the dialog view, the file and onOpened,
     * so unlocking and the callback happen there, while cancel goes to PdfViewerAdClickListener.
     */
    public final void promptPasswordThenOpen(File file, Function1<? super PdfDocument, Unit> onOpened) {
        if (!file.exists()) {
            String string = getString(R.string.file_does_not_exist);
            Toast makeText = Toast.makeText(this, string, 0);
            makeText.show();
            return;
        }
        View inflate = getLayoutInflater().inflate(R.layout.dialog_enter_password, null, false);
        ((AppCompatButton) inflate.findViewById(R.id.btnCancel)).setOnClickListener(new PdfViewerAdClickListener(this));
        ((AppCompatButton) inflate.findViewById(R.id.btnOpen)).setOnClickListener(new PasswordUnlockClickListener(inflate, this, file, onOpened));
        DialogHelper.activity = this;
        DialogHelper helper = DialogHelper.instance;
        if (helper == null) {
            helper = new DialogHelper(null);
            DialogHelper.instance = helper;
        }
        DialogHelper dialog = helper.createDialog(inflate, false, 0.85f);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shows a progress dialog, then renders each page on an Anko background thread and calls
     * onImported on the UI thread with the JPEG paths in page order, or with null on failure. The
     * finally block closes pdfDocument whether the import succeeds or fails, so callers hand the
     * document over.
     */
    public final void importPdfAsImages(PdfDocument pdfDocument, Function1<? super ArrayList<String>, Unit> onImported) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_importing_images, null, false);
        ((TextView) inflate.findViewById(R.id.tvTitle)).setText(getString(R.string.import_pdf_file));
        DialogHelper.activity = this;
        DialogHelper helper = DialogHelper.instance;
        if (helper == null) {
            helper = new DialogHelper(null);
            DialogHelper.instance = helper;
        }
        DialogHelper dialog = helper.createDialog(inflate, false, 0.85f);
        if (dialog != null) {
            dialog.show();
        }
        // Renders every page to a JPEG in the background and reports progress on the UI thread
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new Function1<org.jetbrains.anko.AnkoAsyncContext, Unit>() {
            @Override
            public Unit invoke(org.jetbrains.anko.AnkoAsyncContext asyncContext) {
                ArrayList<String> list = new ArrayList<>();
                PdfiumCore core = new PdfiumCore(PdfViewerActivity.this);
                try {
                    // On the first exception the partial list is dropped: the catch below
                    // dismisses the dialog and passes null instead.
                    int pageCount = core.getPageCount(pdfDocument);
                    org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new ProgressMaxAction(inflate, pageCount));
                    for (int i = 0; i < pageCount; i++) {
                        Size size = core.getPageSize(pdfDocument, i);
                        // Pages are rendered at 23% of the size Pdfium reports, truncated to int;
                        // for example, 612 x 792 gives 140 x 182.
                        Bitmap bitmap = AppUtils.renderPageBitmap(PdfViewerActivity.this, core, pdfDocument, i, (int) (size.getWidth() * 0.23),
                                (int) (size.getHeight() * 0.23));
                        // A page that yields no bitmap is skipped without a progress update, so
                        // the list can be shorter than pageCount and its indexes then no longer
                        // match page numbers.
                        if (bitmap != null) {
                            Activity activity = PdfViewerActivity.this;
                            String absolutePath = activity.getFilesDir().getAbsolutePath();
                            String mimeType = MimeConstants.pdfMimeType;
                            File imagesDir = new File(absolutePath + "/images/");
                            if (!imagesDir.exists()) {
                                imagesDir.mkdir();
                            }
                            String imageName = AppUtils.imageFileName(activity, i);
                            File imageFile = new File(imagesDir, imageName);
                            // An image left by an earlier import under the same name is removed,
                            // so the new file replaces it.
                            if (imageFile.exists()) {
                                imageFile.delete();
                            }
                            imageFile.createNewFile();
                            FileOutputStream stream = new FileOutputStream(imageFile);
                            // JPEG at quality 70; the bitmap is recycled right after, so it must
                            // not be used later in the loop.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                            bitmap.recycle();
                            stream.flush();
                            stream.close();
                            list.add(imageFile.getAbsolutePath());
                            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new PageProgressAction(inflate, i, pageCount));
                        }
                    }
                    // Runs on the UI thread with the full list once every page has been processed.
                    org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new PdfViewerLoadCallback(PdfViewerActivity.this, onImported, list));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Dismissing the dialog and invoking onImported touch the UI, so they are
                    // posted to the UI thread; onImported must accept null.
                    runOnUiThread(() -> {
                        DialogHelper.activity = PdfViewerActivity.this;
                        DialogHelper current = DialogHelper.instance;
                        if (current == null) {
                            current = new DialogHelper(null);
                            DialogHelper.instance = current;
                        }
                        current.dismiss();
                        onImported.invoke(null);
                    });
                } finally {
                    // The document is closed once the import ends, so callers must not use it
                    // afterwards.
                    core.closeDocument(pdfDocument);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf_viewer_menu, menu);
        // Keeps the inflated menu in optionsMenu.
        this.optionsMenu = menu;
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The password is written before the super call so it becomes part of the saved state that
        // onCreate reads back.
        bundle.putString("password", this.password);
        super.onSaveInstanceState(bundle);
    }

    /**
     * The view reports a zero-based page; the label shows it one-based in the default locale, e.g.
     * page 4 of 10 becomes "5 of 10", while currentPage keeps the zero-based value for onDestroy.
     */
    @Override public void onPageChanged(int page, int pageCount) {
        TextView textView = (TextView) findCachedView(R.id.tvPageIndex);
        Object[] objArr = {Integer.valueOf(page + 1), Integer.valueOf(pageCount)};
        String format = String.format(Locale.getDefault(), "%d of %d", Arrays.copyOf(objArr, objArr.length));
        textView.setText(format);
        this.currentPage = page;
    }

    @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button, ads included.
                onBackPressed();
                break;
            case R.id.action_More:
                // Builds the "more" bottom sheet: a list of eight tool entries, plus buttons whose
                // labels depend on the current view mode, bookmark state, night mode and
                // orientation.
                LayoutInflater layoutInflater = getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.item_viewer_more_options, null, false);
                ToolsAdapter toolsAdapter = new ToolsAdapter(new PdfToolCallback(this), NoOpDataCallback.instance, "");
                ArrayList<PdfToolModel> arrayList = new ArrayList<>();
                // Each index from 0 to 7 has its own case, so all eight tools are added in this
                // fixed order.
                for (int i = 0; i < 8; i++) {
                    PdfToolModel pdfToolModel = null;
                    switch (i) {
                        case 0:
                            String string = getString(R.string.create_pdf);
                            pdfToolModel = new PdfToolModel(string, R.drawable.ic_create_pdf);
                            break;
                        case 1:
                            String string2 = getString(R.string.edit_pdf);
                            pdfToolModel = new PdfToolModel(string2, R.drawable.ic_edit_pdf);
                            break;
                        case 2:
                            String string3 = getString(R.string.merge_pdf);
                            pdfToolModel = new PdfToolModel(string3, R.drawable.ic_merge_pdf);
                            break;
                        case 3:
                            String string4 = getString(R.string.pdf_signature);
                            pdfToolModel = new PdfToolModel(string4, R.drawable.ic_pdf_signature_in_tools);
                            break;
                        case 4:
                            String string5 = getString(R.string.scan_pdf);
                            pdfToolModel = new PdfToolModel(string5, R.drawable.ic_scan_pdf_in_tools);
                            break;
                        case 5:
                            String string6 = getString(R.string.pdf_extract_text);
                            pdfToolModel = new PdfToolModel(string6, R.drawable.ic_extract_text);
                            break;
                        case 6:
                            String string7 = getString(R.string.document_translation);
                            pdfToolModel = new PdfToolModel(string7, R.drawable.ic_document_translation);
                            break;
                        case 7:
                            String string8 = getString(R.string.picture_to_pdf);
                            pdfToolModel = new PdfToolModel(string8, R.drawable.ic_pdf_to_image);
                            break;
                    }
                    if (pdfToolModel != null) {
                        arrayList.add(pdfToolModel);
                    }
                }
                toolsAdapter.setItems(arrayList);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvTools);
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(inflate.getContext()));
                }
                RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.rvTools);
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(toolsAdapter);
                }
                ((AppCompatButton) inflate.findViewById(R.id.btnPDFTools)).setOnClickListener(new ToolsToggleClickListener(inflate));
                boolean nightMode = false;
                // In continuous mode the button offers page-by-page view; otherwise it offers
                // continuous view.
                if (((PDFView) findCachedView(R.id.pdfView)).continuousMode) {
                    ((AppCompatButton) inflate.findViewById(R.id.btnPageByPageView)).setText(getString(R.string.page_by_page_view));
                } else {
                    ((AppCompatButton) inflate.findViewById(R.id.btnPageByPageView)).setText(getString(R.string.continuous_page));
                }
                PdfFile pdfFile2 = this.pdfFile;
                if (pdfFile2 != null) {
                    ((TextView) inflate.findViewById(R.id.tvViewerHeader)).setText(pdfFile2.name);
                    ((TextView) inflate.findViewById(R.id.tvViewerHeaderDate)).setText(AppUtils.formatDate(this, pdfFile2.date, true));
                    // The bookmark button shows the remove text and its icon when the file is
                    // bookmarked, and the add text with the other icon otherwise.
                    if (pdfFile2.bookmark) {
                        ((AppCompatButton) inflate.findViewById(R.id.btnBookmark)).setText(getString(R.string.remove_bookmark));
                        ((AppCompatButton) inflate.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bookmark_20, 0, 0, 0);
                    } else {
                        ((AppCompatButton) inflate.findViewById(R.id.btnBookmark)).setText(getString(R.string.bookmark));
                        ((AppCompatButton) inflate.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_bookmark_24, 0, 0, 0);
                    }
                }
                MySwitchCompat mySwitchCompat = (MySwitchCompat) inflate.findViewById(R.id.btnNightMode);
                PDFView pDFView = (PDFView) findCachedView(R.id.pdfView);
                if (pDFView != null) {
                    // Boolean.TRUE.equals treats a null night-mode value as off.
                    nightMode = Boolean.TRUE.equals(pDFView.getNightMode());
                }
                mySwitchCompat.setCheckedProgrammatically(nightMode);
                int orientation = getResources().getConfiguration().orientation;
                // 2 is Configuration.ORIENTATION_LANDSCAPE, so landscape offers vertical view and
                // portrait offers horizontal view.
                if (orientation == 2) {
                    ((AppCompatButton) inflate.findViewById(R.id.btnOrientation)).setText(getString(R.string.vertical_view));
                } else {
                    ((AppCompatButton) inflate.findViewById(R.id.btnOrientation)).setText(getString(R.string.horizentol_view));
                }
                ((ImageView) inflate.findViewById(R.id.ivCancel)).setOnClickListener(new PdfViewerClickListener(this));
                ((AppCompatButton) inflate.findViewById(R.id.btnPageByPageView)).setOnClickListener(new PdfViewerOpenClickListener(this));
                ((AppCompatButton) inflate.findViewById(R.id.btnGotoPage)).setOnClickListener(new PageGoClickListener(this));
                ((AppCompatButton) inflate.findViewById(R.id.btnBookmark)).setOnClickListener(new BookmarkClickListener(this, inflate));
                ((MySwitchCompat) inflate.findViewById(R.id.btnNightMode)).setOnCheckedChangeListener(new NightModeToggleListener(this));
                ((AppCompatButton) inflate.findViewById(R.id.btnOrientation)).setOnClickListener(new OrientationClickListener(orientation, this));
                ((AppCompatButton) inflate.findViewById(R.id.btnScanDocument)).setOnClickListener(new OpenDocumentScannerClickListener(this));
                // The sheet helper uses the same static get-or-create step as DialogHelper.
                BottomSheetDialogHelper.activity = this;
                BottomSheetDialogHelper sheetHelper = BottomSheetDialogHelper.instance;
                if (sheetHelper == null) {
                    sheetHelper = new BottomSheetDialogHelper(null);
                    BottomSheetDialogHelper.instance = sheetHelper;
                }
                BottomSheetDialogHelper sheet = BottomSheetDialogHelper.show$default(sheetHelper, inflate, true, false, 0.0f, 8);
                if (sheet == null) {
                    break;
                } else {
                    sheet.show();
                    break;
                }
            case R.id.actionPrint:
                // Printing needs a document and the print service; without either the item is
                // consumed and nothing happens.
                PdfFile pdfFile3 = this.pdfFile;
                if (pdfFile3 == null) {
                    return true;
                }
                PrintManager printManager = (PrintManager) getSystemService("print");
                String path = pdfFile3.path;
                // The adapter gets the file path and the current password.
                PdfPrintAdapter pdfPrintAdapter = new PdfPrintAdapter(path, this.password);
                if (printManager == null) {
                    return true;
                }
                printManager.print("Print file", pdfPrintAdapter, new PrintAttributes.Builder().build());
                return true;
            // Shares the file at the stored path; without a document nothing happens.
            case R.id.actionShare:
                PdfFile pdfFile4 = this.pdfFile;
                if (pdfFile4 == null) {
                    return true;
                }
                AppUtils.shareFile(this, pdfFile4.path);
                return true;
            // Every item, handled or not, is reported as consumed.
            default:
                return true;
        }
        return true;
    }

    // Default-argument variant: bit 2 of the mask means showTutorial falls back to false
    public static void launchBatchPdfDefault(PdfViewerActivity activity, Intent intent, boolean showTutorial, int mask) {
        // For example, mask 2 always gives false, while mask 0 passes showTutorial through.
        activity.launchBatchPdf(intent, (mask & 2) != 0 ? false : showTutorial);
    }

    /**
     * Starts the translation screen by class name with the caller's intent extras, then finishes
     * this activity.
     */
    public final void launchDocumentTranslation(Intent intent) {
        AppUtils.startActivityByName(this, "me.pqpo.smartcropperlib.view.activity.DocumentTranslationActivity", intent);
        finish();
    }

    /**
     * Same pattern for text extraction: the viewer finishes after starting that screen.
     */
    public final void launchExtractText(Intent intent) {
        AppUtils.startActivityByName(this, "me.pqpo.smartcropperlib.view.activity.ExtractTextActivity", intent);
        finish();
    }

    /**
     * Adds show_tutorial=true only when asked to; the flag is never set to false here, so an
     * intent that already carries it keeps it.
     */
    public final void launchBatchPdf(Intent intent, boolean showTutorial) {
        if (showTutorial) {
            String mimeType = MimeConstants.pdfMimeType;
            intent.putExtra("show_tutorial", true);
        }
        AppUtils.startActivityByName(this, "me.pqpo.smartcropperlib.view.activity.BatchPdfActivity", intent);
        finish();
    }

    public final void setSubscriptionDialogView(View view) {
        this.subscriptionDialogView = view;
    }
}
