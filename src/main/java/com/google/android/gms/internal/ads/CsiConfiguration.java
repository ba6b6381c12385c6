/*
 * Builds the fixed set of CSI query parameters for one context and AFMA version, along with the
 * report URL read from a flag. The parameters go into an ordered map. CsiInitializer reads the
 * four values through the package-private getters and passes them to CsiReporter.initialize.
 * Constructing one blocks until the network signal future completes.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.internal.zzbv;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * An object to initialize and configure {@link CsiReporter}.
 */
@KeepForSdk
public final class CsiConfiguration {
  private Map<String, String> params;
  private Context context = null;
  private String afmaVersion = null;
  private String csiUrl;

  public CsiConfiguration(Context context, String afmaVersion) {
    this.context = context;
    this.afmaVersion = afmaVersion;
    this.csiUrl = FlagProvider.getInstance().get(Flags.CSI_URL);

    // LinkedHashMap keeps insertion order, so the reporter appends these query parameters in
    // exactly this order.
    params = new LinkedHashMap<>();
    params.put("s", "gmob_sdk");
    params.put("v", "3");
    params.put("os", Build.VERSION.RELEASE);
    params.put("sdk", Build.VERSION.SDK);
    zzbv.zzlf();
    params.put("device", DeviceUtils.getDeviceName());
    // Uses the application context's package name, falling back to the given context's when
    // getApplicationContext returns null.
    params.put(
        "app",
        context.getApplicationContext() != null
            ? context.getApplicationContext().getPackageName()
            : context.getPackageName());
    zzbv.zzlf();
    params.put("is_lite_sdk", DeviceUtils.isLiteSdk(context) ? "1" : "0");

    Future<NetworkSignal> su = zzbv.zzlq().requestNetworkSignal(this.context);
    try {
      // Blocks the constructor until the signal is ready; on any failure the error is reported and
      // only the two network keys are left out.
      su.get();
      params.put("network_coarse", Integer.toString(su.get().networkCoarse));
      params.put("network_fine", Integer.toString(su.get().networkFine));
    } catch (Exception e) {
      zzbv.zzlj().reportException(e, "CsiConfiguration.CsiConfiguration");
    }
  }

  /** Returns the context. */
  final Context getContext() {
    return this.context;
  }

  /** Returns the AFMA version string. */
  final String getAfmaVersion() {
    return this.afmaVersion;
  }

  /** Returns a map of all the CSI parameters. */
  final Map<String, String> getParams() {
    return this.params;
  }

  /** Returns the remote server URL to report CSI data to. */
  final String getCsiUrl() {
    return this.csiUrl;
  }
}
