/*
 * Builds a screen that fills a three-column RecyclerView grid once the media or storage read
 * permission is available. onCreate inflates the layout, checks each required child view and
 * builds the binding. It then either requests the missing permission and returns, or calls
 * launchPurchase on the view model and wires the views through setupViews. The grid data comes
 * from a LiveData on the view model's repository, observed for this activity's lifecycle. The
 * activity is its own coroutine scope, backed by a MainScope that onDestroy cancels, and
 * onActivityResult hides the loading views or closes the screen depending on the request code and
 * result.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crop.adapter.CountryAdapter;


import com.tordania.pdfreader.pdfeditor.pdfscanner.R;


import kotlin.coroutines.CoroutineContext;

import databinding.ActivityFileExplorerBinding;

import app.color.format.AppUtils;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

import kotlin.Lazy;

import listeners.ClickActions;
import listeners.FileGridListener;

import kotlinx.coroutines.CoroutineScope;



import app.ui.listener.LocaleAwareActivity;
import shared.DeniedAction;
import shared.ExplorerAction;
import shared.FileItemAction;
import shared.ObserverBridge;
import shared.ViewModelInitializer;

import app.viewmodel.PurchaseViewModel;


public final class FileExplorerActivity extends LocaleAwareActivity implements CoroutineScope {
    public static final int NO_REQUEST = 0;
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher; getCoroutineContext returns this
     * context, so coroutines started on the activity run on the main thread until onDestroy
     * cancels them.
     */
    public final CoroutineScope appContainer;
    public ActivityFileExplorerBinding binding;
    public CountryAdapter fileAdapter;
    /**
     * Created on the first getViewModel call; SYNCHRONIZED locks that first initialization, so
     * concurrent first calls still share one instance.
     */
    public final Lazy viewModelDelegate;
    /**
     * Set to 1 in the constructor and compared in onActivityResult.
     */
    public final int storageRequestCode;

    public FileExplorerActivity() {
        super();
        this.appContainer = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.viewModelDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 0));
        this.storageRequestCode = 1;
    }

    public final ActivityFileExplorerBinding getBinding() {
        ActivityFileExplorerBinding binding = this.binding;
        // Throws UninitializedPropertyAccessException if binding is read before onCreate assigns
        // it.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_file_explorer, null, false);
        // missingId always holds the id being looked up, so the exception at the end names the
        // first absent child; for example, with clToolbar present and ivBack absent, the message
        // names ivBack.
        int missingId = R.id.clToolbar;
        ConstraintLayout clToolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.clToolbar);
        if (clToolbar != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.pbLoading;
                ProgressBar pbLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pbLoading);
                if (pbLoading != null) {
                    // The inflated view is the binding's root and is passed in both root positions
                    // of the constructor.
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.rvFiles;
                    RecyclerView rvFiles = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvFiles);
                    if (rvFiles != null) {
                        missingId = R.id.tvNoWifiFound;
                        TextView tvNoWifiFound = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvNoWifiFound);
                        if (tvNoWifiFound != null) {
                            missingId = R.id.tvTitle;
                            // tvTitle is only checked for presence and is not stored in the
                            // binding.
                            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                this.binding = new ActivityFileExplorerBinding(root, clToolbar, ivBack, pbLoading, root,
                                        rvFiles, tvNoWifiFound);
                                setContentView((ConstraintLayout) getBinding().root);
                                // Android 13+ asks for the media permission, older versions go through the request builder.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // When the permission is missing, the method returns right
                                    // after the request, so launchPurchase and setupViews are not
                                    // run from here.
                                    if (!AppUtils.isPermissionGranted(this, "android.permission.READ_MEDIA_IMAGES")) {
                                        AppUtils.requestPermission(this, new ExplorerAction(this, 1), new DeniedAction(this, 0),
                                                "android.permission.READ_MEDIA_IMAGES");
                                        return;
                                    }
                                } else if (!AppUtils.isPermissionGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                    ExplorerAction onPermissionGranted = new ExplorerAction(this, 2);
                                    DeniedAction onDenied = new DeniedAction(this, 1);
                                    DeniedAction onDeniedPermanently = new DeniedAction(this, 2);
                                    String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                                    AppUtils.requestPermission(this, onPermissionGranted, onDenied, permissions);
                                    return;
                                }
                                // Reached only when the needed permission is already granted.
                                getViewModel().launchPurchase(this);
                                setupViews();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into the full resource name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Cancelling this scope cancels the job in appContainer's context, so coroutines started
        // on the activity stop before it is torn down.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
    }

    public final void setupViews() {
        ActivityFileExplorerBinding viewBinding = getBinding();
        ClickActions backClickListener = new ClickActions(this, 2);
        viewBinding.ivBack.setOnClickListener(backClickListener);
        this.fileAdapter = new CountryAdapter(new FileItemAction(0, this), "", false);
        RecyclerView recyclerView = (RecyclerView) getBinding().rvFiles;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addOnChildAttachStateChangeListener(new FileGridListener(this));
        recyclerView.setAdapter(this.fileAdapter);
        // Observing with this activity as LifecycleOwner delivers values only while it is started,
        // and LiveData drops the observer on destroy; ObserverBridge wraps ExplorerAction mode 0
        // as the Observer.
        LiveData liveData = getViewModel().repository.recentLanguagesLiveData;
        ExplorerAction observerCallback = new ExplorerAction(this, 0);
        liveData.observe(this, new ObserverBridge(0, observerCallback));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.appContainer.getCoroutineContext();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. An OK result for storageRequestCode hides the loader and the
        // message view, and a non-OK result for request 101 finishes the activity. Any other pair,
        // such as request 1 with RESULT_CANCELED, returns with no change.
        if (requestCode != this.storageRequestCode || resultCode != -1) {
            if (requestCode != 101 || resultCode == -1) {
                return;
            }
            finish();
            return;
        }
        ProgressBar pbLoading = (ProgressBar) getBinding().pbLoading;
        // 8 is View.GONE.
        pbLoading.setVisibility(8);
        View tvNoWifiFound = getBinding().tvNoWifiFound;
        tvNoWifiFound.setVisibility(8);
    }
}
