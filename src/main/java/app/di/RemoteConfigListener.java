package app.di;

import android.util.Log;

import com.tordania.pdfreader.pdfeditor.pdfscanner.other.RemoteAdValues;

import e.g.d.z.r.k_2;
import e.g.d.z.r.m_2;
import e.g.d.z.r.p;

import org.json.JSONException;

public final class RemoteConfigListener implements e.g.b.c.l.e_2 {

  public RemoteConfigListener(AppRepository viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Resolves ad_settings from the active config, else the defaults, else an empty string, then
   * copies the parsed flags into the repository.
   */
  @Override
  public final void a(e.g.b.c.l.j_2 task) {
    AppRepository viewModel = this.viewModel;
    h.r.b.h_2.f(viewModel, "this$0");
    h.r.b.h_2.f(task, "it");

    String ad_settings = "ad_settings_11_03_2022";

    m_2 mMetadataClient = viewModel.remoteConfig.g;


    k_2 mActiveConfig = m_2.a(mMetadataClient.c);
    String mWeaverConfig = null;
    if (mActiveConfig != null) {
      try {
        // A JSONException leaves the value null, so the lookup falls back to the default config.
        mWeaverConfig = mActiveConfig.b.getString(ad_settings);
      } catch (JSONException ignored) {}
    }

    // The int passed with the value is 2 for an active value, 1 for a default and 0 when none
    // exists.
    p value;
    if (mWeaverConfig != null) {
      k_2 mAppConfig =
          m_2.a(
              mMetadataClient.c);

      if (mAppConfig != null) {
        synchronized (mMetadataClient.a) {
          for (final e.g.b.c.e.r.b mListener : mMetadataClient.a) {


            // Listeners are notified through b.execute while the list is held locked.
            mMetadataClient.b.execute(
                () -> mListener.a(ad_settings, mAppConfig));
          }
        }
      }
      value = new p(mWeaverConfig, 2);
    } else {
      k_2 mFromDefaultConfig =
          m_2.a(
              mMetadataClient.d);
      String mMoldConfig = null;
      if (mFromDefaultConfig != null) {
        try {
          mMoldConfig = mFromDefaultConfig.b.getString(ad_settings);
        } catch (JSONException ignored) {}
      }
      if (mMoldConfig != null) {
        value = new p(mMoldConfig, 1);
      } else {
        String message = "No value of type '%s' exists for parameter key '%s'.";
        Object[] args = new Object[] {"FirebaseRemoteConfigValue", ad_settings};
        Log.w("FirebaseRemoteConfig", String.format(message, args));
        value = new p(
            "",
            0);
      }
    }

    h.r.b.h_2.e(value, "firebaseRemoteConfig.get\u2026teConfigUtil.AD_SETTING))");

    n.a.a.a_4.c(h.r.b.h_2.l("config data is ", value.a()));

    RemoteAdValues remoteAdValues = new e.g.e.i_2().b(value.a(), RemoteAdValues.class);
    // When parsing yields null, no repository value is changed.
    if (remoteAdValues != null) {
      viewModel.deleteResult.k(remoteAdValues.getShow_Subscription_At_Start());
      viewModel.updateResult.k(remoteAdValues.getSplash_close_interstitial());
      viewModel.saveResult.k(remoteAdValues.getViewer_backpress_interstitial());
      viewModel.isSyncing = remoteAdValues.getSave_pdffile_interstitial();
      viewModel.isMigrating = remoteAdValues.getOcr_interstitial();
      viewModel.isReady = remoteAdValues.getTranslation_interstitial();
      viewModel.insertResult.k(remoteAdValues.getMain_native());
      viewModel.clearResult.k(remoteAdValues.getCamera_top_native());
      viewModel.fetchResult.k(remoteAdValues.getViewer_top_native());
      viewModel.imagesResult.k(remoteAdValues.getEditor_top_native());
    }
  }

  public final AppRepository viewModel;
}
