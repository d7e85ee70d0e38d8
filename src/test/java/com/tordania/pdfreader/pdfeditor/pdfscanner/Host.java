package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The part of the Android host the app needs under Robolectric: starts the app's process, the
 * launcher activity from the manifest, starts what each screen starts, hands results back, and lets
 * time pass. The user has given the app storage access before, unless the app is freshly installed.
 */
public final class Host {
    private static android.app.Application process;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> forResult = new ArrayDeque<>();
    /** What the app started in other apps (store, share, settings), in order. */
    public final List<Intent> otherApps = new ArrayList<>();

    public Host() {
        startProcess();
    }

    /** A device on which the app was just installed: storage access is not granted yet. */
    public static Host freshInstall() {
        Host host = new Host();
        storageAccess(android.app.AppOpsManager.MODE_DEFAULT);
        return host;
    }

    /**
     * The device starts the app's process as it does before any screen: its shared storage, the
     * content providers the manifest declares (Robolectric creates none), and what a new process
     * starts without but Robolectric keeps from earlier tests: the process lifecycle's activity
     * counts (androidx's ProcessLifecycleOwner) and FileProvider's folders of earlier test runs.
     */
    @SuppressWarnings("unchecked")
    private static void startProcess() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        if (process == application) {
            return;
        }
        process = application;
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        try {
            Object owner = androidx.lifecycle.ProcessLifecycleOwner.get();
            // No screen started or resumed yet, as in a new process: counts at 0, pause and stop sent.
            for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
                field.setAccessible(true);
                field.set(owner, field.getType() == int.class ? (Object) 0 : (Object) true);
            }
            androidx.lifecycle.LifecycleRegistry registry = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
            if (registry.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                registry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
            }
            java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((java.util.Map<?, ?>) folders.get(null)).clear();
            android.content.pm.PackageInfo app = application.getPackageManager().getPackageInfo(application.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo provider : app.providers) {
                Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's all-files access, as the settings screen sets it. */
    private static void storageAccess(int mode) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName(), mode);
    }

    public Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            return top();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** Lets the given time pass and follows the activities the screens start or finish. */
    public Activity settle(Duration time) {
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        for (int step = 0; step < 20; step++) {
            ShadowLooper.idleMainLooper();
            ShadowActivity shadow = shadowOf(top());
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                allow(top(), next);
                continue;
            }
            if (next != null && next.intent.getComponent() == null) {
                // Another app's screen: the settings screen for all-files access, where the user
                // allows; any other is recorded. The user then comes back to the app's screen.
                otherApps.add(next.intent);
                if (android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(next.intent.getAction())
                        || android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION.equals(next.intent.getAction())) {
                    storageAccess(android.app.AppOpsManager.MODE_ALLOWED);
                }
                if (next.requestCode >= 0) {
                    shadowOf(top()).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
                }
                continue;
            }
            if (next != null) {
                if (next.requestCode >= 0) {
                    forResult.push(next.intent);
                }
                start(next.intent);
                continue;
            }
            if (top().isFinishing() && stack.size() > 1) {
                ShadowActivity finished = shadow;
                stack.pop().pause().stop().destroy();
                Intent request = forResult.poll();
                if (request != null) {
                    shadowOf(top()).receiveResult(request, finished.getResultCode(), finished.getResultIntent());
                }
                stack.peek().restart().start().resume();
                continue;
            }
            break;
        }
        return top();
    }

    /** The user leaves the app (Home) and, after the given time, comes back to its screen. */
    public Activity leaveAndComeBack(Duration away) {
        stack.peek().pause().stop();
        ShadowLooper.idleMainLooper(away.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        stack.peek().restart().start().resume();
        return settle(Duration.ofSeconds(1));
    }

    /** Follows the screens until the one of that name is on top (background work may take a while); at most a minute. */
    public Activity waitFor(String screen) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            if (settle(Duration.ZERO).getClass().getSimpleName().equals(screen)) {
                return top();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("never reached " + screen + "; at " + top().getClass().getSimpleName());
    }

    /** The device's permission dialog, where the user allows what the screen asks for. */
    private static void allow(Activity activity, ShadowActivity.IntentForResult request) {
        String[] permissions = request.intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
