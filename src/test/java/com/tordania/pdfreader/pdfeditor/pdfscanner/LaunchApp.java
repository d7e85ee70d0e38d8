package com.tordania.pdfreader.pdfeditor.pdfscanner;

import android.app.Activity;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * README's start command: launches the app from its launcher, lets each screen hand over (pressing
 * Back, as a person would, on a screen that waits for the user), and prints every screen reached
 * with its texts; screenshots go to target/screens/. A PDF given with -Dpdf=path is placed in the
 * device's storage first, where the main screen's All files tab finds it.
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
        Host host = new Host();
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
        translationService.stop(0);
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        File png = Host.screenshot(activity, new File("target/screens/" + name + ".png"));
        System.out.println("Screen: " + name + "  " + Host.texts(activity) + "  (" + png + ")");
    }
}
