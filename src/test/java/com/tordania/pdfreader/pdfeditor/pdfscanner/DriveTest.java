/*
 * Runs the app's Google Drive flows against a DriveServer on port 8090, backed by a temporary
 * folder that is new for each test. The tests go through MainActivity's login menu item, the
 * sign-in screen and the Drive dialogs, using Host to start screens and pick up the next one. They
 * cover signing in and out, listing and downloading a Drive PDF, a download whose stored content
 * is gone, and an upload that asks for sign-in first.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import drive.DriveServer;

/** Sign in from the main screen's login entry, upload a PDF of My files to Drive, list and download Drive files. */
@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    private DriveServer drive;
    private File driveFolder;

    @Before
    public void driveOnThisMachine() throws Exception {
        // A new folder before each test, so files put by one test never show in the next.
        driveFolder = Files.createTempDirectory("drive").toFile();
        drive = DriveServer.start(8090, driveFolder);
    }

    @After
    public void stopDrive() {
        drive.stop();
    }

    @Test
    public void signInThenOpenDriveListsItsPdfsAndDownloadsOne() throws Exception {
        // The server then lists one file, which the row count below expects.
        drive.put("Contract.pdf", "application/pdf", Files.readAllBytes(MainScreenTest.twoPagePdfOnDevice().toPath()));
        Host host = new Host();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // With no account signed in, the login item leads to the sign-in screen. The later clicks,
        // once signed in, open the dialog instead.
        shadowOf(main).clickMenuItem(R.id.login);
        signIn(host, "Ann", "ann@example.com");
        assertEquals("ann@example.com", GoogleSignIn.getLastSignedInAccount(main).getEmail());

        shadowOf(main).clickMenuItem(R.id.login);
        assertTrue(Host.texts(main).toString(), DialogHelper.dialog.isShowing());
        DialogHelper.dialog.findViewById(R.id.btnDriveFiles).performClick();
        Activity driveScreen = host.settle(Duration.ofSeconds(1));
        assertEquals("GoogleDriveActivity", driveScreen.getClass().getSimpleName());
        assertEquals(1, MainScreenTest.waitForRows(driveScreen, R.id.rvFiles));
        MainScreenTest.firstRow(driveScreen, R.id.rvFiles).performClick();
        host.waitFor("PdfViewerActivity");
        // The download is stored under the drive folder of the app's files directory, keeping its
        // Drive name.
        assertTrue(new File(driveScreen.getFilesDir(), "drive/Contract.pdf").exists());

        shadowOf(main).clickMenuItem(R.id.login);
        DialogHelper.dialog.findViewById(R.id.btnLogout).performClick();
        assertEquals(null, GoogleSignIn.getLastSignedInAccount(main));
    }

    @Test
    public void aDownloadThatFailsClosesItsDialogAndLeavesNoPartialFile() throws Exception {
        String id = drive.put("Contract.pdf", "application/pdf", Files.readAllBytes(MainScreenTest.twoPagePdfOnDevice().toPath()));
        Host host = new Host();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(main).clickMenuItem(R.id.login);
        signIn(host, "Ann", "ann@example.com");
        shadowOf(main).clickMenuItem(R.id.login);
        DialogHelper.dialog.findViewById(R.id.btnDriveFiles).performClick();
        Activity driveScreen = host.settle(Duration.ofSeconds(1));
        assertEquals(1, MainScreenTest.waitForRows(driveScreen, R.id.rvFiles));
        // Deleting the stored content by the id that put returned makes the next download fail
        // after the list is already shown.
        new File(driveFolder, id).delete();

        MainScreenTest.firstRow(driveScreen, R.id.rvFiles).performClick();
        assertTrue(DialogHelper.dialog.isShowing());
        // Waits up to 200 idle steps for the dialog to close; the check after the loop fails if it
        // is still open.
        for (int i = 0; i < 200 && DialogHelper.dialog.isShowing(); i++) {
            ScannerTest.idle(1);
        }
        assertTrue(!DialogHelper.dialog.isShowing());
        assertTrue(!new File(driveScreen.getFilesDir(), "drive/Contract.pdf").exists());
    }

    @Test
    public void uploadFromMyFilesSignsInFirstThenStoresThePdfOnDrive() throws Exception {
        ToolsTest.ownPdf("Scan one");
        Host host = new Host();
        Activity myFiles = ToolsTest.openMyFiles(host);
        MainScreenTest.waitForRows(myFiles, R.id.rvFiles);

        // The row's menu opens the bottom sheet that offers the upload.
        MainScreenTest.firstRow(myFiles, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnUploadToDrive).performClick();
        signIn(host, "Bob", "bob@example.com");
        // Waits up to 400 idle steps for the upload to reach the server.
        for (int i = 0; i < 400 && drive.names().isEmpty(); i++) {
            ScannerTest.idle(1);
        }
        // The stored name has no .pdf suffix; it is the name ownPdf was given.
        assertEquals("[Scan one]", drive.names().toString());
    }

    /** The sign-in screen: the user types a name and an e-mail and signs in. */
    private static void signIn(Host host, String name, String email) {
        Activity signIn = host.settle(Duration.ofSeconds(1));
        assertEquals("SignInActivity", signIn.getClass().getSimpleName());
        // The form is found by position: it is the first child of the content view, holding the
        // name field, the e-mail field and the sign-in button in that order. Reordering those
        // views breaks this helper.
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        ((EditText) form.getChildAt(1)).setText(email);
        form.getChildAt(2).performClick();
        host.settle(Duration.ofSeconds(1));
    }
}
