/*
 * Runnable that reloads the all-files list by calling queryPdfFiles, creating a new
 * FileListCallback bound to the same fragment each time it runs.
 */
package app.ui.files;

public final class ReloadListRunnable implements Runnable {
    public final AllFilesFragment owner;

    @Override // java.lang.Runnable
    public final void run() {
        AllFilesFragment allFilesFragment = this.owner;
        FileListCallback fileListCallback = new FileListCallback(allFilesFragment);
        int defaultSort = AllFilesFragment.DEFAULT_SORT;
        allFilesFragment.queryPdfFiles(fileListCallback);
    }

    public ReloadListRunnable(AllFilesFragment allFilesFragment) {
        this.owner = allFilesFragment;
    }
}
