package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A connector wrapping Custom Tabs connection logic, so that clients can focus on monitoring the
 * connection state and call {@link #mayLaunchUrl} appropriately.
 */
@KeepForSdk
@ParametersAreNonnullByDefault
public final class CustomTabsConnector implements CustomTabsConnectionCallbacks {
  @Nullable private CustomTabsClient client;
  @Nullable private CustomTabsServiceConnection connection;
  @Nullable private CustomTabsSession session;
  @Nullable private ConnectionListener listener;

  /**
   * Checks whether the default handler of web links is the Custom Tabs provider.
   */
  public static boolean isCustomTabsSupported(Context context) {
    PackageManager pm = context.getPackageManager();
    if (pm == null) {
      return false;
    }
    Intent activityIntent =
        new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
    ResolveInfo defaultResolveInfo = pm.resolveActivity(activityIntent, 0);
    List<ResolveInfo> resolvedActivityInfoList =
        pm.queryIntentActivities(activityIntent, PackageManager.MATCH_DEFAULT_ONLY);
    if (resolvedActivityInfoList == null || defaultResolveInfo == null) {
      return false;
    }
    // The default handler must also appear among the MATCH_DEFAULT_ONLY candidates. Otherwise the
    // result is false.
    for (int i = 0; i < resolvedActivityInfoList.size(); i++) {
      ResolveInfo targetResolveInfo = resolvedActivityInfoList.get(i);
      if (defaultResolveInfo.activityInfo.name.equals(targetResolveInfo.activityInfo.name)) {
        // True only when that handler's package is the Custom Tabs package.
        return defaultResolveInfo
            .activityInfo
            .packageName
            .equals(BrowserUtils.getCustomTabsPackage(context));
      }
    }
    return false;
  }

  /** Binds this connector to Custom Tabs service. */
  public final void bindCustomTabsService(Activity activity) {
    // Already connected, so binding again is skipped.
    if (client != null) {
      return;
    }
    String packageName = BrowserUtils.getCustomTabsPackage(activity);
    // No Custom Tabs provider is available, so nothing is bound.
    if (packageName == null) {
      return;
    }
    connection = new CustomTabsConnectionImpl(this);
    CustomTabsClient.bindCustomTabsService(
        activity,
        packageName,
        connection);
  }

  /** Unbinds this connector from Custom Tabs service. */
  public final void unbindCustomTabsService(Activity activity) {
    if (connection == null) {
      return;
    }
    // Clears all connection state, so mayLaunchUrl returns false until bound again. The listener
    // is not notified here.
    activity.unbindService(connection);
    client = null;
    session = null;
    connection = null;
  }

  /** Sets the {@link ConnectionListener} for this connection. */
  public final void setListener(ConnectionListener listener) {
    this.listener = listener;
  }

  /**
   * Calls Custom Tabs {@code mayLaunchUrl()} method to preload the URL. The bundle arguments are
   * not passed on.
   *
   * @param uri the URL that may be launched
   * @param extras not used
   * @param otherLikelyBundles not used
   */
  public final boolean mayLaunchUrl(
      Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
    if (client == null) {
      return false;
    }
    if (client == null) {
      session = null;
    } else if (session == null) {
      // One session is created per client and reused for later calls.
      session = client.newSession(null);
    }

    CustomTabsSession currentSession = session;

    if (currentSession == null) {
      return false;
    }
    // extras and otherLikelyBundles are never forwarded.
    return currentSession.mayLaunchUrl(uri, null, null);
  }

  // CustomTabsConnectionCallbacks implementations.
  @Override
  public final void onServiceConnected(CustomTabsClient client) {
    this.client = client;
    // Warmup starts as soon as the client connects, before the listener is told.
    this.client.warmup(0L);
    if (listener != null) {
      listener.onConnected();
    }
  }

  @Override
  public final void onServiceDisconnected() {
    // The session belongs to the lost client, so both are dropped. mayLaunchUrl returns false
    // until reconnected.
    client = null;
    session = null;
    if (listener != null) {
      listener.onDisconnected();
    }
  }
}
