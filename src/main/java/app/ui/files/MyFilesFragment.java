/*
 * Lists the PDF files kept in the app's private pdf_files folder as a list or grid, with a
 * per-file options sheet and upload to Google Drive. onViewCreated binds the views, reads layout
 * and sort settings into the lazily obtained FileViewModel, builds the adapter with open and
 * options callbacks, then loads files; onResume loads them again. loadFiles turns database rows
 * into PdfFile objects for files that exist on disk, sorts them and hands them to the adapter.
 * Drive upload needs initDriveService to have run with an account, and uploadToDrive then reports
 * through main-thread listeners.
 */
package app.ui.files;

import android.accounts.Account;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.color.format.AppUtils;
import app.ads.DriveExecutor;
import app.ads.BottomSheetDialogHelper;
import app.translate.PdfFile;
import app.ui.binding.EmptyListBinding;
import app.ui.adapter.RecentFilesAdapter;
import app.viewmodel.FileViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyFilesFragment extends Fragment {

    /**
     * Equal to View.VISIBLE; used as the visibility that shows the empty-list text.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Created with LazyThreadSafetyMode.NONE, so the first read must happen on one thread while
     * the fragment is attached. The view model comes from the hosting activity's ViewModelStore
     * rather than the fragment's own.
     */
    public final Lazy viewModelLazy;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use checks for null.
     */
    public EmptyListBinding binding;

    /**
     * Cleared and refilled on each load, then passed to the adapter's setFiles.
     */
    public ArrayList<PdfFile> files;

    public RecentFilesAdapter adapter;

    /**
     * The file a Drive upload acts on; uploadToDrive does nothing while it is null.
     */
    public PdfFile selectedFile;

    /**
     * Starts at 3 and is replaced by the saved setting in onViewCreated. The layout manager is
     * chosen from it, and the adapter receives it with each file list.
     */
    public int layoutType;

    /**
     * Stays null until initDriveService runs with a non-null account, and uploadToDrive does
     * nothing while it is null.
     */
    public DriveExecutor driveHelper;

    /**
     * Compared in onActivityResult to recognise the sign-in result.
     */
    public final int requestCode = 100;

    public MyFilesFragment() {
        super();

        StoreOwnerProvider storeOwnerProducer = new StoreOwnerProvider(this);
        this.viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelLazyProvider(this, null, storeOwnerProducer, null));

        this.files = new ArrayList<>();
        layoutType = 3;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final FileViewModel getViewModel() {
        return (FileViewModel)  viewModelLazy.getValue();
    }

    /**
     * Builds a Drive client that acts for the given account with only the drive-file scope, which
     * covers files the app created or opened. A null account leaves driveHelper unchanged.
     */
    public final void initDriveService(Account account) {
        if (account != null) {
            Set<String> scope = Collections.singleton(DriveScopes.DRIVE_FILE);
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(getActivity(), scope);
            if (credential != null) {
                credential.setSelectedAccount(account);
            } else {
                credential = null;
            }
            HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
            GsonFactory jsonFactory = new GsonFactory();
            Drive googleDriveServices = new Drive.Builder(
                httpTransport,
                jsonFactory,
                credential
            ).setApplicationName("Test App")
                .build();
            driveHelper = new DriveExecutor(googleDriveServices);
        }
    }

    /**
     * Shows the empty-list text when there are no files and hides it otherwise (8 is View.GONE).
     * It is static and takes the fragment as a parameter, and it changes nothing once the binding
     * has been cleared.
     */
    public static final void updateEmptyView(MyFilesFragment fragment) {
        boolean isEmpty;
        Collection collection = fragment.files;
        if (collection == null || collection.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        TextView textView = null;
        if (isEmpty) {
            EmptyListBinding emptyListBinding = fragment.binding;
            if (emptyListBinding != null) {
                textView = emptyListBinding.emptyText;
            }
            if (textView != null) {
                textView.setVisibility(ZERO_VALUE);
                return;
            }
            return;
        }
        EmptyListBinding emptyListBinding2 = fragment.binding;
        if (emptyListBinding2 != null) {
            textView = emptyListBinding2.emptyText;
        }
        if (textView != null) {
            textView.setVisibility(8);
        }
    }

    /**
     * The whole rebuild runs inside the view model's callback, so files keeps its old contents
     * until the rows arrive.
     */
    public final void loadFiles() {
        FileViewModel fileViewModel = getViewModel();

        fileViewModel.loadFiles((List<TblFiles> tblFilesList) -> {
            // Clearing first means rows that are gone from the database or from disk drop out of
            // the list.
            files.clear();

            if (tblFilesList != null) {
                for (TblFiles tblFile : tblFilesList) {
                    String basePath = null;

                    // With no activity, basePath stays null and File(null, path) uses the path
                    // alone, so the lookup falls outside the app folder.
                    Activity activity = getActivity();

                    if (activity != null) {
                        final File filesDir = activity.getFilesDir();

                        if (filesDir != null) {
                            basePath = filesDir.getAbsolutePath();
                        }
                    }

                    // Example: a row named report maps to <filesDir>/pdf_files/report.pdf.
                    String path = "/pdf_files/" + tblFile.getName() + ".pdf";

                    File file = new File(basePath, path);

                    // Rows whose file no longer exists are skipped without touching the database.
                    if (file.exists()) {
                        String filePath = file.getAbsolutePath();

                        // bookmark always starts false here. The options sheet looks up the real
                        // flag per file through getFileInfo.
                        PdfFile pdfFile = new PdfFile(
                            filePath,
                            tblFile.getName(),
                            tblFile.getDate(),
                            file.length(),
                            false,
                            tblFile.getFileId()
                        );

                        files.add(pdfFile);
                    }
                }
            }

            // Runs before sorting and binding because it only checks whether the list is empty.
            updateEmptyView(this);

            if (this.files != null) {
                // The order itself is decided by AppUtils.orderFiles.
                AppUtils.orderFiles(this.files);
            }

            if (this.adapter != null) {
                // Skipped when the view was destroyed before the callback arrived, because
                // onDestroyView nulls the adapter.
                this.adapter.setFiles(this.files, this.layoutType);
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Shows a non-cancelable progress dialog, then asks the Drive helper for the file's id by name
     * and path. UploadSuccessListener and DeleteFailureListener handle the outcome on the main
     * thread, and both are given the dialog and this fragment.
     */
    public final void uploadToDrive() {
        PdfFile file = selectedFile;

        if (file != null && driveHelper != null) {
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Upload to google drive");
            progressDialog.setMessage("Please wait....");
            progressDialog.setCancelable(false);
            progressDialog.show();

            String fileName = file.name;
            String filePath = file.path;

            DriveExecutor driveServiceHelper = driveHelper;

            if (driveServiceHelper != null) {
                Task<String> fileProvider = driveServiceHelper.findFileIdAsync(fileName, filePath);

                fileProvider.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UploadSuccessListener(progressDialog, this));
                fileProvider.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DeleteFailureListener(progressDialog, this));
            }
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_my_files, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing list or empty-text view throws NullPointerException naming the resource, so
        // the layout must contain both ids.
        RecyclerView recyclerView = view.findViewById(R.id.rvFiles);

        if (recyclerView != null) {
            TextView textView = view.findViewById(R.id.tvNoFileFound);

            if (textView != null) {

                binding = new EmptyListBinding(
                    (ConstraintLayout) view,
                    recyclerView,
                    textView
                );

            } else {
                String resourceName = view.getResources().getResourceName(R.id.tvNoFileFound);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = view.getResources().getResourceName(R.id.rvFiles);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        FileViewModel viewModel = getViewModel();
        // The saved layout is written into both the view model and this fragment, so the layout
        // manager and adapter below use the same value.
        layoutType = viewModel.layoutType = viewModel.settings.getLayoutType();
        FileViewModel viewModel1 = getViewModel();
        viewModel1.sortType = viewModel1.settings.getSortType();

        // Tapping a row opens the viewer with the file under the pdf_file extra. This putExtra
        // overload needs PdfFile to be Parcelable or Serializable.
        Function2<PdfFile, Integer, Unit> onItemDataAction = (file, position) -> {
            Intent intent = new Intent(getActivity(), PdfViewerActivity.class);
            intent.putExtra("pdf_file", file);

            startActivity(intent);

            return Unit.INSTANCE;
        };

        // Each time it runs, the options callback inflates a fresh sheet and wires every button to
        // a listener that holds this fragment and the tapped file.
        Function2<PdfFile, Integer, Unit> onItemOptionAction = (data, position) -> {
           View view1 = getLayoutInflater().inflate(R.layout.item_file_more_options, null, false);

            ImageView ivCancel = view1.findViewById(R.id.ivCancel);
            ivCancel.setOnClickListener(new CacheRefreshClickListener(this));

            AppCompatButton btnUploadToDrive = view1.findViewById(R.id.btnUploadToDrive);
            btnUploadToDrive.setVisibility(View.VISIBLE);
            btnUploadToDrive.setOnClickListener(new DriveSignInClickListener(this, data));

            TextView tvHeader = view1.findViewById(R.id.tvHeader);
            tvHeader.setText(data.name);

            TextView tvHeaderDate = view1.findViewById(R.id.tvHeaderDate);
            FragmentActivity activity = getActivity();
            tvHeaderDate.setText(activity == null ? null : AppUtils.formatDate(
                activity,
                data.date,
                true
            ));

            // The bookmark button is filled in by BookmarkButtonUpdater when getFileInfo invokes
            // it, not from data.bookmark, which loadFiles always sets to false.
            FileViewModel model = getViewModel();
            model.getFileInfo(
                data.path,
                new BookmarkButtonUpdater(view1, this)
                );

            AppCompatButton btnRename = view1.findViewById(R.id.btnRename);
            btnRename.setOnClickListener(new RenameClickListener2(this, data));

            AppCompatButton btnBookmark = view1.findViewById(R.id.btnBookmark);
            btnBookmark.setOnClickListener(new BookmarkToggleListener(data, this));

            AppCompatButton btnShare = view1.findViewById(R.id.btnShare);
            btnShare.setOnClickListener(new OpenFileClickListener(this, data));

            AppCompatButton btnDelete = view1.findViewById(R.id.btnDelete);
            btnDelete.setOnClickListener(new ShowDeleteDialogListener(this, data));

            AppCompatButton btnDetail = view1.findViewById(R.id.btnDetail);
            btnDetail.setOnClickListener(new FileDetailClickListener(this, data));

            // Shared bottom sheet helper, created on first use
            BottomSheetDialogHelper.activity = getActivity();
            BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
            if (bottomSheetDialogHelper == null) {
                bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
                BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
            }
            // showDialog is called only when show returns a non-null helper.
            BottomSheetDialogHelper dialog = BottomSheetDialogHelper.show(bottomSheetDialogHelper, view1, true, false, 0, 12);
            if (dialog != null) {
                dialog.showDialog();
            }

            return Unit.INSTANCE;
        };

        adapter = new RecentFilesAdapter(
            onItemDataAction,
            onItemOptionAction,
            "",
            true
        );

        EmptyListBinding emptyListBinding = binding;
        if (emptyListBinding != null) {
            recyclerView = emptyListBinding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            // 3 = list, 4 = two-column grid, 5 = three-column grid
            RecyclerView.LayoutManager layoutManager;
            if (layoutType == 3) {
                layoutManager = new LinearLayoutManager(getActivity());
            } else if (layoutType == 4) {
                layoutManager = new GridLayoutManager(getActivity(), 2);
            } else if (layoutType == 5) {
                layoutManager = new GridLayoutManager(getActivity(), 3);
            } else {
                layoutManager = new LinearLayoutManager(getActivity());
            }
            recyclerView.setLayoutManager(layoutManager);
        }

        EmptyListBinding binding1 = binding;
        if (binding1 != null) {
            recyclerView = binding1.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // This is the first load. onResume loads again right after, so on first display the list
        // is built twice.
        loadFiles();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for this fragment's request code is handled; a cancelled sign-in is
        // ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Task<GoogleSignInAccount> task = e.g.b.c.a.x.a.b(data);

            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SignInSuccessListener(this));
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, PrintErrorListener.INSTANCE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here picks up files added, renamed or removed while another screen was in
        // front.
        loadFiles();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding and adapter releases the destroyed views while the fragment
        // instance lives on. A later loadFiles callback then finds both null and skips the UI
        // updates.
        binding = null;
        adapter = null;
        viewCache.clear();
    }
}
