package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Leaves the app: started in a task of its own, it removes that task and with it the app's screens. */
public class ExitHelper extends Activity {

    public static void exitApp(Activity activity) {
        Intent intent = new Intent(activity, ExitHelper.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
