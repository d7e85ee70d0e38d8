/*
 * Completion listener for a Firebase Remote Config task. It reads one JSON value from the
 * repository's remoteConfig, parses it with Gson into RemoteAdValues and copies each flag into the
 * repository. The task itself is not examined, so the current config value is read whatever the
 * fetch outcome. Seven targets are updated through setValue, and three are plain fields written
 * directly.
 */
package app.di;

import android.util.Log;

import com.tordania.pdfreader.pdfeditor.pdfscanner.other.RemoteAdValues;


public final class RemoteConfigListener implements com.google.android.gms.tasks.OnCompleteListener {

  public RemoteConfigListener(AppRepository viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onComplete(com.google.android.gms.tasks.Task task) {
    AppRepository viewModel = this.viewModel;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

    String ad_settings = "ad_settings_11_03_2022";

    com.google.firebase.remoteconfig.FirebaseRemoteConfigValue value = viewModel.remoteConfig.getValue(ad_settings);

    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "firebaseRemoteConfig.get\u2026teConfigUtil.AD_SETTING))");

    timber.log.Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("config data is ", value.asString()));

    RemoteAdValues remoteAdValues = null;
    // A malformed value is logged and leaves remoteAdValues null, so the repository keeps the
    // values it already had.
    try {
      remoteAdValues = new com.google.gson.Gson().fromJson(value.asString(), RemoteAdValues.class);
    } catch (com.google.gson.JsonParseException e) {
      timber.log.Timber.e(e, "config data could not be parsed");
    }
    if (remoteAdValues != null) {
      viewModel.deleteResult.setValue(remoteAdValues.getShow_Subscription_At_Start());
      viewModel.updateResult.setValue(remoteAdValues.getSplash_close_interstitial());
      viewModel.saveResult.setValue(remoteAdValues.getViewer_backpress_interstitial());
      // These three plain fields are assigned directly, so nothing observing the repository is
      // notified of their change.
      viewModel.isSyncing = remoteAdValues.getSave_pdffile_interstitial();
      viewModel.isMigrating = remoteAdValues.getOcr_interstitial();
      viewModel.isReady = remoteAdValues.getTranslation_interstitial();
      viewModel.insertResult.setValue(remoteAdValues.getMain_native());
      viewModel.clearResult.setValue(remoteAdValues.getCamera_top_native());
      viewModel.fetchResult.setValue(remoteAdValues.getViewer_top_native());
      viewModel.imagesResult.setValue(remoteAdValues.getEditor_top_native());
    }
  }

  public final AppRepository viewModel;
}
