// Plain stand-in for the AdMob SDK's full-screen ad activity (not served, no ad network here).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
