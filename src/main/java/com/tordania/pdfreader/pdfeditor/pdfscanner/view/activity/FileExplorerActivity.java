package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.u_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.f0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FileAdapter;

import checks.Checks;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import core.Core;

import coroutine.TaskContext;

import databinding.ActivityFileExplorerBinding;

import helpers.AppUtils;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import listeners.ClickActions;
import listeners.FileGridListener;

import mainscope.MainTaskScope;

import permission.PermissionCallback;
import permission.PermissionRequests;

import scope.TaskScope;

import shared.BaseActivity;
import shared.DeniedAction;
import shared.ExplorerAction;
import shared.FileItemAction;
import shared.ObserverBridge;
import shared.ViewModelInitializer;

import viewmodels.FileExplorerViewModel;

import wrappers.DeniedCallback;
import wrappers.GrantedCallback;

/**
 * Lists files in a grid once the read permission for this Android version is granted. The activity
 * is its own task scope, and onDestroy cancels that scope.
 */
public final class FileExplorerActivity extends BaseActivity implements TaskScope {
    public static final int NO_REQUEST = 0;
    public final MainTaskScope appContainer;
    public ActivityFileExplorerBinding binding;
    public FileAdapter fileAdapter;
    public final LazyValue viewModelDelegate;
    public final int storageRequestCode;

    public FileExplorerActivity() {
        super();
        this.appContainer = Core.createMainScope();
        // The view model is built only by this lazy holder, in SYNCHRONIZED mode, and getViewModel
        // always reads it through the holder.
        this.viewModelDelegate = Core.lazyOf(LazyMode.SYNCHRONIZED, new ViewModelInitializer(this, 0));
        this.storageRequestCode = 1;
    }

    /**
     * Never returns null. Before onCreate assigns binding, the uninitialized check runs, and the
     * trailing throw ends the method even if that check returns.
     */
    public final ActivityFileExplorerBinding getBinding() {
        ActivityFileExplorerBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    public final FileExplorerViewModel getViewModel() {
        return (FileExplorerViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_file_explorer, null, false);
        // missingId is moved forward before each lookup. A null result then jumps to the exception
        // at the end, which names the first absent view.
        int missingId = R.id.clToolbar;
        ConstraintLayout clToolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.clToolbar);
        if (clToolbar != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.pbLoading;
                ProgressBar pbLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pbLoading);
                if (pbLoading != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.rvFiles;
                    RecyclerView rvFiles = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvFiles);
                    if (rvFiles != null) {
                        missingId = R.id.tvNoWifiFound;
                        TextView tvNoWifiFound = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvNoWifiFound);
                        if (tvNoWifiFound != null) {
                            missingId = R.id.tvTitle;
                            // tvTitle is only checked for presence; the binding does not keep it.
                            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                // The inflated root fills both the root slot and the next
                                // ConstraintLayout slot.
                                this.binding = new ActivityFileExplorerBinding(root, clToolbar, ivBack, pbLoading, root,
                                        rvFiles, tvNoWifiFound);
                                setContentView((ConstraintLayout) getBinding().root);
                                // Android 13+ asks for the media permission, older versions go through the request builder.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    if (!AppUtils.isPermissionGranted(this, "android.permission.READ_MEDIA_IMAGES")) {
                                        AppUtils.requestPermission(this, new ExplorerAction(this, 1), new DeniedAction(this, 0),
                                                "android.permission.READ_MEDIA_IMAGES");
                                        // Without the permission onCreate stops here, on both
                                        // branches. loadFiles and setupViews are then not called
                                        // from onCreate, so any later setup rests on the callbacks
                                        // passed in.
                                        return;
                                    }
                                } else if (!AppUtils.isPermissionGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                    ExplorerAction onPermissionGranted = new ExplorerAction(this, 2);
                                    DeniedAction onDenied = new DeniedAction(this, 1);
                                    DeniedAction onDeniedPermanently = new DeniedAction(this, 2);
                                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                                    Semaphore semaphore = PermissionRequests.lock;
                                    u_2 request = new u_2(this);
                                    request.l(Arrays.copyOf(permissions, 1));
                                    GrantedCallback grantedCallback = new GrantedCallback(2, onPermissionGranted);
                                    request.E = new PermissionCallback(0, grantedCallback);
                                    DeniedCallback deniedCallback = new DeniedCallback(onDenied, 2);
                                    request.F = new PermissionCallback(1, deniedCallback);
                                    DeniedCallback permanentCallback = new DeniedCallback(onDeniedPermanently, 3);
                                    request.G = new PermissionCallback(2, permanentCallback);
                                    request.e();
                                    return;
                                }
                                // Reached only when the permission for this Android version is
                                // already granted.
                                getViewModel().loadFiles(this);
                                setupViews();
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Cancels this activity's task scope before the superclass teardown, so tasks started in
        // it do not outlive the activity.
        Core.cancelScope(this);
        super.onDestroy();
    }

    /**
     * Needs binding to be set. It is only called from onCreate, after setContentView.
     */
    public final void setupViews() {
        ActivityFileExplorerBinding viewBinding = getBinding();
        ClickActions backClickListener = new ClickActions(this, 2);
        viewBinding.ivBack.setOnClickListener(backClickListener);
        // fileAdapter is assigned before the grid and the files observer are wired, so the field
        // is set by the time they are attached.
        this.fileAdapter = new FileAdapter(new FileItemAction(0, this));
        RecyclerView recyclerView = (RecyclerView) getBinding().rvFiles;
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        recyclerView.g(new FileGridListener(this));
        recyclerView.setAdapter(this.fileAdapter);
        f0_2 liveData = getViewModel().repository.files;
        ExplorerAction observerCallback = new ExplorerAction(this, 0);
        liveData.d(this, new ObserverBridge(0, observerCallback));
    }

    @Override
    public final TaskContext getTaskContext() {
        return this.appContainer.context;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Request 1 with OK hides the progress bar and the empty text (8
        // is View.GONE). Request 101 with any other result closes the activity, and every other
        // result is ignored.
        if (requestCode != this.storageRequestCode || resultCode != -1) {
            if (requestCode != 101 || resultCode == -1) {
                return;
            }
            finish();
            return;
        }
        ProgressBar pbLoading = (ProgressBar) getBinding().pbLoading;
        pbLoading.setVisibility(8);
        View tvNoWifiFound = getBinding().tvNoWifiFound;
        tvNoWifiFound.setVisibility(8);
    }
}
