package com.tordania.pdfreader.pdfeditor.pdfscanner;

import android.app.Activity;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * README's start command: launches the freshly installed app from its launcher, lets each screen
 * hand over (pressing Back, as a person would, on a screen that waits for the user), allows storage
 * access on the main screen, and prints every screen reached with its texts; screenshots go to
 * target/screens/. A PDF given with -Dpdf=path is placed in the device's storage first, and the
 * last screen is shown once the main screen's All files tab lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        File storage = DeviceMediaStore.install();
        String pdf = System.getProperty("pdf");
        if (pdf != null) {
            java.nio.file.Files.copy(new File(pdf).toPath(), new File(storage, new File(pdf).getName()).toPath());
        }
        com.sun.net.httpserver.HttpServer translationService = translation.TranslationServer.start(8089);
        Host host = Host.freshInstall();
        Activity activity = host.launch();
        show(activity);
        for (int step = 0; step < 5 && !(activity instanceof MainActivity); step++) {
            Activity reached = host.settle(Duration.ofSeconds(9));
            if (reached == activity) {
                reached.onBackPressed();
                reached = host.settle(Duration.ofSeconds(1));
            }
            activity = reached;
            show(activity);
        }
        android.app.Dialog sheet = app.ads.BottomSheetDialogHelper.dialog;
        if (activity instanceof MainActivity && sheet != null && sheet.isShowing() && sheet.findViewById(R.id.btnAllow) != null) {
            System.out.println("Storage access sheet: Allow");
            sheet.findViewById(R.id.btnAllow).performClick();
            activity = host.settle(Duration.ofSeconds(1));
            for (int i = 0; i < 1200 && pdf != null && !Host.texts(activity).contains(new File(pdf).getName()); i++) {
                Thread.sleep(50);
                activity = host.settle(Duration.ZERO);
            }
            show(activity);
        }
        translationService.stop(0);
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        File png = Host.screenshot(activity, new File("target/screens/" + name + ".png"));
        System.out.println("Screen: " + name + "  " + Host.texts(activity) + "  (" + png + ")");
    }
}
