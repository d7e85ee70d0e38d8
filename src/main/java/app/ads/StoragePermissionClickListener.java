/*
 * Click handler that dismisses the shared bottom sheet and then asks for storage access, choosing
 * the route by SDK level. When AppUtils.isSdkAtLeast(30) holds, it opens the all-files-access
 * settings screen for this package, falling back to the general all-files-access screen, both with
 * request code 102. Otherwise it calls AppUtils.requestPermission for WRITE_EXTERNAL_STORAGE with
 * onSuccess and onDenied wrapped as its callbacks.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.color.format.AppUtils;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onDenied;

    public StoragePermissionClickListener(Activity activity, Function0<Unit> function0, Function0<Unit> function02) {
        this.activity = activity;
        this.onSuccess = function0;
        this.onDenied = function02;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        Function0<Unit> function0 = this.onSuccess;
        Function0<Unit> function02 = this.onDenied;
        Intrinsics.checkNotNullParameter(activity, "$this_requestPermission");
        Intrinsics.checkNotNullParameter(function0, "$onSuccess");
        Intrinsics.checkNotNullParameter(function02, "$onDenied");
        // The activity is stored on the helper before the singleton is fetched or created, as in
        // the other sheet handlers.
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
        if (AppUtils.isSdkAtLeast(30)) {
            Intrinsics.checkNotNullParameter(activity, "<this>");
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.addCategory("android.intent.category.DEFAULT");
                // The data URI is "package:" followed by this app's package name, which points the
                // settings screen at this app.
                String format = String.format("package:%s",
                        Arrays.copyOf(new Object[]{activity.getApplicationContext().getPackageName()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                intent.setData(Uri.parse(format));
                // The result comes back to the activity's onActivityResult with request code 102;
                // neither callback runs on this route.
                activity.startActivityForResult(intent, 102);
            } catch (Exception e) {
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                activity.startActivityForResult(intent2, 102);
            }
        } else {
            // Below the SDK check, the runtime permission route is used and the result reaches
            // onSuccess or onDenied through the wrappers.
            AppUtils.requestPermission(activity, new StringIgnoringCallback(function0), new ActionCallback(function02), "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
