/*
 * Fragment that shows device images in a grid for picking. The picks are then either returned as
 * one image path to the caller or imported in full for batch PDF work. Views are looked up in
 * onViewCreated from the root view inflated in onCreateView. setupRecyclerView then fills the grid
 * from folder lists held by the shared PurchaseViewModel's repository, and it runs again on every
 * configuration change. The grid adapter reports picks through ImageListSetter into
 * selectedImages, which the import button reads. Importing shows a progress dialog and hands the
 * work to SaveImagesAction on a background thread.
 */
package app.pdf.batch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.ads.DialogHelper;
import app.ads.MimeConstants;
import app.ads.TopSpacingItemDecoration;
import app.color.format.AppUtils;
import imagepicker.model.CountryData;
import imagepicker.model.ImageItem;
import app.ui.adapter.ImageSelectAdapter;
import app.ui.files.BaseFragment;
import app.viewmodel.PurchaseViewModel;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImageGalleryFragment extends BaseFragment {
    public View backButton;
    public View importButton;
    public RecyclerView recyclerView;
    /**
     * Read from the "only_get_bitmap" argument. When true, the adapter gets 1 instead of -1 as its
     * first argument, and import returns the first pick instead of importing.
     */
    public boolean onlyGetBitmap;
    public View rootView;
    /**
     * Resolved on the first getValue through PurchaseViewModelProvider with
     * LazyThreadSafetyMode.NONE, meaning no locking, so it should be read only from the main
     * thread.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Replaced as a whole by ImageListSetter whenever the adapter reports a selection. It starts
     * empty, so pressing import before any pick shows the toast.
     */
    public ArrayList<ImageItem> selectedImages;
    /**
     * Compared in onActivityResult: any result for request code 2 closes the host activity.
     */
    public final int requestCode;

    public ImageGalleryFragment() {
        // The parameters provider ties the view model to the host activity's ViewModelStore, so
        // the view model is scoped to the activity rather than to this fragment.
        ViewModelParametersProvider viewModelParametersProvider = new ViewModelParametersProvider(this);
        this.viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PurchaseViewModelProvider(this, null, viewModelParametersProvider, null));
        this.selectedImages = new ArrayList<>();
        this.requestCode = 2;
    }

    /**
     * Can run repeatedly because old spacing decorations are removed before a new one is added and
     * the adapter is recreated each time.
     */
    public final void setupRecyclerView() {
        int isLandscape;
        Context context = getActivity();
        if (context != null) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Configuration.ORIENTATION_LANDSCAPE is 2. With no attached activity the grid falls
            // back to portrait.
            isLandscape = context.getResources().getConfiguration().orientation == 2 ? 1 : 0;
        } else {
            isLandscape = 0;
        }
        // Landscape shows 4 columns and portrait shows 3.
        int spanCount = isLandscape == 1 ? 4 : 3;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        }
        final class ImageListCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                List list = (List) obj;
                // A new adapter is made on each call, and its listener writes the picked list back
                // into selectedImages.
                ImageSelectAdapter imageSelectAdapter = new ImageSelectAdapter(ImageGalleryFragment.this.onlyGetBitmap ? 1 : -1, new ImageListSetter(ImageGalleryFragment.this));
                RecyclerView recyclerView2 = ImageGalleryFragment.this.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(imageSelectAdapter);
                }
                int dimensionPixelSize = ImageGalleryFragment.this.getResources().getDimensionPixelSize(R.dimen._2sdp);
                RecyclerView recyclerView3 = ImageGalleryFragment.this.recyclerView;
                if (recyclerView3 != null) {
                    // Walking backward keeps indexes valid while removing, so repeated setups
                    // never stack spacing decorations.
                    for (int i = recyclerView3.getItemDecorationCount() - 1; i >= 0; i--) {
                        if (recyclerView3.getItemDecorationAt(i) instanceof TopSpacingItemDecoration) {
                            recyclerView3.removeItemDecorationAt(i);
                        }
                    }
                    recyclerView3.addItemDecoration(new TopSpacingItemDecoration(dimensionPixelSize));
                }
                // The adapter's own list is refilled rather than replaced. A null list leaves the
                // grid empty.
                imageSelectAdapter.images.clear();
                if (list != null) {
                    imageSelectAdapter.images.addAll(list);
                }
                // Tell the adapter's observers that the data changed
                imageSelectAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }

            public ImageListCallback() {
                super(1);
            }
        }
        ImageListCallback imageListCallback = new ImageListCallback();
        ArrayList arrayList = new ArrayList();
        Bundle bundle = getArguments();
        // The "pos" argument selects the folder. 0 combines the images of every folder, and n of 1
        // or more shows folder n-1 of the repository list.
        int position = bundle == null ? 0 : bundle.getInt("pos", 0);
        if (position == 0) {
            // The LiveData value is read once. If nothing has loaded yet, the combined list stays
            // empty and no later update refreshes the grid from here.
            ArrayList<CountryData> folders = (ArrayList<CountryData>) ((PurchaseViewModel) this.viewModel.getValue()).repository.recentLanguagesLiveData.getValue();
            if (folders != null) {
                for (CountryData images : folders) {
                    arrayList.addAll(images.image);
                }
            }
            imageListCallback.invoke(arrayList);
            return;
        }
        ArrayList<CountryData> value = (ArrayList<CountryData>) ((PurchaseViewModel) this.viewModel.getValue()).repository.recentLanguagesLiveData.getValue();
        // pos must not exceed the folder count; for example, pos 3 needs at least 3 folders. A
        // null value passes null, which leaves the grid empty.
        imageListCallback.invoke(value == null ? null : value.get(position - 1).image);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Rebuilding on rotation updates the column count to match the new orientation.
        setupRecyclerView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle bundle2 = getArguments();
        // Read before setupRecyclerView because the adapter's mode depends on this flag.
        this.onlyGetBitmap = bundle2 == null ? false : bundle2.getBoolean("only_get_bitmap", false);
        View view2 = this.rootView;
        // Views come from rootView, so onCreateView must already have run. A null root leaves all
        // three views null, and their setup is skipped.
        this.backButton = view2 == null ? null : view2.findViewById(R.id.btnBack);
        View view3 = this.rootView;
        this.importButton = view3 == null ? null : view3.findViewById(R.id.btnImport);
        View view4 = this.rootView;
        RecyclerView recyclerView2 = view4 == null ? null : (RecyclerView) view4.findViewById(R.id.rvImages);
        this.recyclerView = recyclerView2;
        setupRecyclerView();
        View view5 = this.backButton;
        if (view5 != null) {
            view5.setOnClickListener(clicked -> onBackClicked(this, clicked));
        }
        View view6 = this.importButton;
        if (view6 != null) {
            view6.setOnClickListener(clicked -> onImportClicked(this, clicked));
        }
    }

    /**
     * Back is sent through the activity's own back handling. With no attached activity nothing
     * happens.
     */
    public static void onBackClicked(ImageGalleryFragment imageGalleryFragment, View view) {
        Intrinsics.checkNotNullParameter(imageGalleryFragment, "this$0");
        ComponentActivity activity = imageGalleryFragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static void onImportClicked(ImageGalleryFragment imageGalleryFragment, View view) {
        Intrinsics.checkNotNullParameter(imageGalleryFragment, "this$0");
        Collection<ImageItem> collection = imageGalleryFragment.selectedImages;
        // An empty selection only shows a short toast (length 0) and returns. With no activity it
        // returns silently.
        if (collection == null || collection.isEmpty()) {
            FragmentActivity activity = imageGalleryFragment.getActivity();
            if (activity != null) {
                Toast makeText = Toast.makeText(activity, "Please select image!", 0);
                makeText.show();
                Intrinsics.checkNotNullExpressionValue(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
                return;
            }
            return;
        }
        boolean onlyGetBitmap = imageGalleryFragment.onlyGetBitmap;
        // Single-pick mode: the first selected path is placed on the activity's own intent as
        // "uri" and returned with RESULT_OK (-1), and then the activity finishes.
        if (onlyGetBitmap) {
            Activity activity2 = imageGalleryFragment.getActivity();
            if (activity2 != null) {
                Intent intent = activity2.getIntent();
                if (intent != null) {
                    String pdfMimeType = MimeConstants.pdfMimeType;
                    intent.putExtra("uri", imageGalleryFragment.selectedImages.get(0).path);
                }
            }
            Activity activity3 = imageGalleryFragment.getActivity();
            if (activity3 != null) {
                Activity activity4 = imageGalleryFragment.getActivity();
                activity3.setResult(-1, activity4 == null ? null : activity4.getIntent());
            }
            Activity activity5 = imageGalleryFragment.getActivity();
            if (activity5 != null) {
                activity5.finish();
                return;
            }
            return;
        }
        // The dialog content counts from 0 up to the number of picks, so five picks start as
        // "Image 0 of 5". These views are handed to SaveImagesAction for updates.
        View inflate = imageGalleryFragment.getLayoutInflater().inflate(R.layout.dialog_importing_images, (ViewGroup) null, false);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        TextView textView = (TextView) inflate.findViewById(R.id.tvDescription);
        progressBar.setMax(imageGalleryFragment.selectedImages.size());
        progressBar.setProgress(0);
        ArrayList<ImageItem> arrayList = imageGalleryFragment.selectedImages;
        textView.setText(Intrinsics.stringPlus("Image 0 of ", arrayList == null ? null : Integer.valueOf(arrayList.size())));
        // DialogHelper keeps a static activity and a lazily created shared instance, so the
        // activity must be set before the dialog is built.
        DialogHelper.activity = imageGalleryFragment.getActivity();
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        // Built at 0.85 of the width with false passed as its flag, then shown only if the helper
        // returns one.
        DialogHelper dialog = dialogHelper.showWithWidthFraction(inflate, false, 0.85f);
        if (dialog != null) {
            dialog.show();
        }
        // Saving runs off the main thread, with a new empty list that collects the written file
        // paths.
        org.jetbrains.anko.AsyncKt.doAsync(imageGalleryFragment, null, new SaveImagesAction(imageGalleryFragment, new ArrayList<>(), textView, progressBar));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with the container for layout parameters but not attached; the fragment manager
        // attaches the returned view.
        this.rootView = getLayoutInflater().inflate(R.layout.activity_image_gallery, viewGroup, false);
        return this.rootView;
    }

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);
        // Any result for this request code, even a canceled one, is reported as RESULT_OK (-1),
        // and the host activity closes.
        if (request == this.requestCode) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }
}
