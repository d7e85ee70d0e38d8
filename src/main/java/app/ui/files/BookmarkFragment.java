/*
 * Shows the user's bookmarked PDFs in a RecyclerView and offers per-file actions. The
 * FileViewModel is created lazily through Koin and scoped to the host activity's ViewModelStore.
 * onViewCreated builds the adapter with an open callback and a more-options callback, then sets
 * the layout manager. loadBookmarks hands a callback to the repository's background task. When the
 * list arrives, the callback toggles the empty label, sorts the list by the view model's sort
 * setting, rebuilds the adapter items and reapplies the layout manager. View lookups go through a
 * per-view cache that onDestroyView empties.
 */
package app.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.activity.ComponentActivity;

import app.color.format.AppUtils;
import app.di.AppRepository;
import app.di.LoadBookmarksTask;
import app.viewmodel.FileViewModel;
import app.translate.PdfFile;
import app.ads.BottomSheetDialogHelper;
import app.ads.MimeConstants;
import app.ui.adapter.RecentFilesAdapter2;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BookmarkFragment extends Fragment {
  /**
   * Set to 0 in the static initializer and read by the click handlers in this package.
   */
  public static final int DEFAULT_FLAG;
  public RecentFilesAdapter2 adapter;
  /**
   * Holds the most recent list passed to the load callback, which may be null; it is the same list
   * object that is then sorted in place.
   */
  public ArrayList<PdfFile> bookmarkedFiles;
  /**
   * Maps a view id to the view found for it in the current view hierarchy; it must be cleared when
   * that hierarchy is destroyed, or stale views would be returned.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();
  /**
   * Uses LazyThreadSafetyMode.NONE, so creation is not synchronized; the first read must come from
   * one thread while the fragment is attached, because the owner provider calls requireActivity.
   */
  public final Lazy<FileViewModel> viewModel;

  /**
   * Returns the cached view if there is one, otherwise searches getView(). It returns null when
   * there is no view yet or the id is not found, and a null result is not cached, so later calls
   * search again.
   */
  public View getCachedView(int i) {
    Map<Integer, View> cache = this.viewCache;
    View view = (View) cache.get(Integer.valueOf(i));
    View view2 = getView();
    if (view == null) {
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      if (view == null) {
        return null;
      }
      cache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  /**
   * Chooses the layout from the view model's maxAttempts: 3 gives a list, 4 a two-column grid, 5 a
   * three-column grid, and any other value a list. For example, 4 gives GridLayoutManager(context,
   * 2). A null RecyclerView is ignored.
   */
  public final void setupLayoutManager(RecyclerView view) {
    if (view != null) {
      int layoutType = getViewModel().maxAttempts;
      view.setLayoutManager(layoutType == 3 ? new LinearLayoutManager(getContext()) : layoutType == 4 ? new GridLayoutManager(getContext(), 2) : layoutType == 5 ? new GridLayoutManager(getContext(), 3) : new LinearLayoutManager(getContext()));
    }
  }

  /**
   * Does nothing unless the fragment is attached. The result is delivered later through
   * BookmarkLoadCallback, so this method returns before the list is updated.
   */
  public final void loadBookmarks() {
    if (isAdded()) {
      FileViewModel viewModel = getViewModel();
      final class BookmarkLoadCallback extends Lambda implements Function1 {
        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
          ArrayList list = (ArrayList) obj;
          // Counts items only to feed the overflow guard below.
          int i = 0;
          // A result that arrives after the fragment view is gone is dropped.
          if (BookmarkFragment.this.getView() == null) {
            return Unit.INSTANCE;
          }
          // A null or empty result shows the empty-state label (0 is VISIBLE, 8 is GONE).
          if (list == null || list.size() <= 0) {
            ((TextView) BookmarkFragment.this.getCachedView(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.tvNoBookmarkFound)).setVisibility(0);
          } else {
            ((TextView) BookmarkFragment.this.getCachedView(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.tvNoBookmarkFound)).setVisibility(8);
          }
          BookmarkFragment fragment = BookmarkFragment.this;
          fragment.bookmarkedFiles = list;
          // The view model's attempts value picks the order: 0 uses FileNameComparator, 1 uses
          // DateComparator2, and 2 uses DateComparator, which orders by size ascending. Any other
          // value keeps the loaded order. Sorting happens in place, so bookmarkedFiles sees the
          // sorted order too.
          int sortBy = fragment.getViewModel().attempts;
          Comparator comparator = null;
          if (sortBy == 0) {
            if (list != null) {
              comparator = FileNameComparator.INSTANCE;
              kotlin.collections.CollectionsKt.sortWith(list, comparator);
            }
          } else if (sortBy == 1) {
            if (list != null) {
              comparator = DateComparator2.INSTANCE;
              kotlin.collections.CollectionsKt.sortWith(list, comparator);
            }
          } else if (sortBy == 2 && list != null) {
            comparator = DateComparator.INSTANCE;
            kotlin.collections.CollectionsKt.sortWith(list, comparator);
          }
          BookmarkFragment fragment2 = BookmarkFragment.this;
          // The adapter is null until onViewCreated has run; in that case the items are not
          // refreshed.
          RecentFilesAdapter2 adapter = fragment2.adapter;
          if (adapter != null) {
            // Each item is built with the current layout type, so the item layout matches the
            // layout manager applied afterwards.
            int layoutType = fragment2.getViewModel().maxAttempts;
            // Clearing before refilling means a null list leaves the adapter empty.
            adapter.items.clear();
            if (list != null) {
              for (Object obj2 : list) {
                int i2 = i + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE, which would make it
                // negative.
                if (i < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
                }
                PdfFile pdfFile = (PdfFile) obj2;
                // If building an item throws, that file is skipped, so the adapter can hold fewer
                // items than the list.
                try {
                  adapter.items.add(new RecentFilesAdapter2.RecentFileItem(pdfFile, layoutType));
                } catch (Exception e2) {
                }
                i = i2;
              }
            }
            adapter.notifyDataSetChanged();
          }
          BookmarkFragment fragment3 = BookmarkFragment.this;
          // Reapplied on every load, so a change to maxAttempts takes effect the next time
          // bookmarks are loaded.
          fragment3.setupLayoutManager((RecyclerView) fragment3.getCachedView(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.rvBookmark));
          return Unit.INSTANCE;
        }

        public BookmarkLoadCallback() {
          super(1);
        }
      }
      BookmarkLoadCallback onResult = new BookmarkLoadCallback();
      Objects.requireNonNull(viewModel);
      Intrinsics.checkNotNullParameter(onResult, "onResult");
      AppRepository repository = viewModel.repository;
      Objects.requireNonNull(repository);
      Intrinsics.checkNotNullParameter(onResult, "onResult");
      // Anko's doAsync runs LoadBookmarksTask in the background with the repository as its
      // receiver; null is passed as the exception handler.
      org.jetbrains.anko.AsyncKt.doAsync(repository, null, new LoadBookmarksTask(repository, onResult));
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onDestroyView() {
    super.onDestroyView();
    // The cached views belong to the destroyed hierarchy; clearing them makes the next
    // getCachedView search the new view.
    this.viewCache.clear();
  }

  static {
    DEFAULT_FLAG = 0;
  }

  /**
   * The owner provider wraps the activity's ViewModelStore, so the FileViewModel is shared with
   * anything else that uses the same activity store. The provider is only invoked when the lazy
   * value is first read.
   */
  public BookmarkFragment() {
    Function0 storeOwnerProvider = new Function0() {
      @Override // kotlin.jvm.functions.Function0
      public Object invoke() {
        ComponentActivity activity = BookmarkFragment.this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentActivity owner = BookmarkFragment.this.requireActivity();
        Intrinsics.checkNotNullParameter(activity, "storeOwner");
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new org.koin.androidx.viewmodel.ViewModelOwner(store, owner);
      }
    };
    this.viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
      @Override // kotlin.jvm.functions.Function0
      public Object invoke() {
        return org.koin.androidx.viewmodel.koin.KoinExtKt.getViewModel(org.koin.core.context.GlobalContext.INSTANCE.get(), null, null, storeOwnerProvider, Reflection.getOrCreateKotlinClass(FileViewModel.class), null);
      }
    });
  }

  public final FileViewModel getViewModel() {
    // The first call creates the view model through Koin; later calls return the same instance.
    return (FileViewModel) this.viewModel.getValue();
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(com.tordania.pdfreader.pdfeditor.pdfscanner.R.layout.fragment_bookmark, viewGroup, false);
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Receives the tapped file and its position, ignores the position, and starts
    // PdfViewerActivity with the file in the "pdf_file" extra.
    final class OpenPdfAction extends Lambda implements Function2 {
      @Override // kotlin.jvm.functions.Function2
      public Object invoke(Object obj, Object obj2) {
        PdfFile pdfFile = (PdfFile) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(pdfFile, "pdfFile");
        Fragment fragment = BookmarkFragment.this;
        int defaultFlag = BookmarkFragment.DEFAULT_FLAG;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(fragment.getActivity(), PdfViewerActivity.class);
        String mimeType = MimeConstants.pdfMimeType;
        intent.putExtra("pdf_file", pdfFile);
        fragment.startActivity(intent);
        return Unit.INSTANCE;
      }

      public OpenPdfAction() {
        super(2);
      }
    }
    // Builds the more-options sheet for a file. It fills the header with the name and formatted
    // date, then asks the view model for the file's info so BookmarkStateUpdater can label the
    // bookmark button. It also wires the cancel, bookmark, share, delete and detail buttons and
    // hides rename and delete (8 is GONE).
    final class MoreOptionsAction extends Lambda implements Function2 {
      @Override // kotlin.jvm.functions.Function2
      public Object invoke(Object obj, Object obj2) {
        PdfFile pdfFile = (PdfFile) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(pdfFile, "pdfFile");
        BookmarkFragment fragment = BookmarkFragment.this;
        int defaultFlag = BookmarkFragment.DEFAULT_FLAG;
        View view = fragment.getLayoutInflater().inflate(com.tordania.pdfreader.pdfeditor.pdfscanner.R.layout.item_file_more_options, null, false);
        ((ImageView) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.ivCancel)).setOnClickListener(new ShowOptionsListener2(fragment));
        ((TextView) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.tvHeader)).setText(pdfFile.name);
        TextView view2 = (TextView) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.tvHeaderDate);
        FragmentActivity activity = fragment.getActivity();
        // The date text is null when the fragment has no activity.
        view2.setText(activity == null ? null : AppUtils.formatDate(activity, pdfFile.date, true));
        // The bookmark button's label and icon are set when getFileInfo answers, which can be
        // after the sheet is shown.
        fragment.getViewModel().getFileInfo(pdfFile.path, new BookmarkStateUpdater(view, fragment));
        ((AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnBookmark)).setOnClickListener(new BookmarkToggleClickListener(pdfFile, fragment));
        ((AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnRename)).setVisibility(8);
        ((AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnShare)).setOnClickListener(new ShareFileClickListener2(fragment, pdfFile));
        ((AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnDelete)).setOnClickListener(new DeleteClickListener(fragment, pdfFile));
        ((AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnDetail)).setOnClickListener(new FileDetailOpenClickListener(fragment, pdfFile));
        ((AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnDelete)).setVisibility(8);
        // The activity is stored in the helper's static field before the shared instance is
        // fetched, or created if none exists yet.
        BottomSheetDialogHelper.activity = fragment.getActivity();
        BottomSheetDialogHelper a = BottomSheetDialogHelper.instance;
        if (a == null) {
          a = new BottomSheetDialogHelper(null);
          BottomSheetDialogHelper.instance = a;
        }
        // show may return null, and in that case no dialog is displayed.
        BottomSheetDialogHelper dialogHelper = BottomSheetDialogHelper.show(a, view, true, false, 0.0f, 12);
        if (dialogHelper != null) {
          dialogHelper.showDialog();
        }
        return Unit.INSTANCE;
      }

      public MoreOptionsAction() {
        super(2);
      }
    }
    // The adapter starts empty; loadBookmarks fills it once the repository answers.
    this.adapter = new RecentFilesAdapter2(new OpenPdfAction(), new MoreOptionsAction(), "");
    // The layout manager is set before the adapter is attached; getCachedView can find the
    // RecyclerView here because getView() is already set when onViewCreated runs.
    setupLayoutManager((RecyclerView) getCachedView(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.rvBookmark));
    ((RecyclerView) getCachedView(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.rvBookmark)).setAdapter(this.adapter);
  }
}
