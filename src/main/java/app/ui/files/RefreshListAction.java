/*
 * No-argument action that reloads the my-files list through the fragment's loadFiles; the rename
 * flow passes it to the repository to run after the name update.
 */
package app.ui.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RefreshListAction extends Lambda implements Function0 {
    public final MyFilesFragment fragment;
    public RefreshListAction(MyFilesFragment fragment) { super(0); this.fragment = fragment; }
    @Override
    public Object invoke() {
        MyFilesFragment f = fragment;
        f.loadFiles();
        return Unit.INSTANCE;
    }
}
