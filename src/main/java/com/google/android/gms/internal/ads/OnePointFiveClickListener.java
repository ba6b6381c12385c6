/*
 * Sends a click on the tracked view to the ad's web host as a "sendMessageToNativeJs" event
 * carrying the click id and the time since the click began. It also keeps a single
 * "/unconfirmedClick" handler registered for the current ad object. clickId, clickTime and
 * clickView hold the pending click, and both onClick and cancelUnconfirmedClick end it through
 * clearClick.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.internal.gmsg.zzu;
import com.google.android.gms.ads.internal.zzbv;

import java.lang.ref.WeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports clicks on the registered view to the web host, and handles the "/unconfirmedClick"
 * messages.
 */
@KeepForSdk
@ParametersAreNonnullByDefault
public final class OnePointFiveClickListener implements View.OnClickListener {

  private final AdWebHost host;
  @Nullable @VisibleForTesting String clickId;
  /**
   * Measured on the same clock as elapsedRealtime, which onClick subtracts it from.
   */
  @Nullable @VisibleForTesting Long clickTime;
  @Nullable @VisibleForTesting WeakReference<View> clickView;
  @Nullable private zzu unconfirmedClickListener;
  @Nullable UnconfirmedClickListener adObject;

  public OnePointFiveClickListener(AdWebHost host) {
    this.host = host;
  }

  /**
   * Detaches this listener and makes the view unclickable, so the view sends no further clicks
   * until it is tracked again.
   */
  private final void clearClick() {
    clickId = null;
    clickTime = null;
    if (clickView == null) {
      return;
    }

    View localView = clickView.get();
    clickView = null;
    if (localView == null) {
      return;
    }

    localView.setClickable(false);
    localView.setOnClickListener(null);
  }

  public final void setAdObject(UnconfirmedClickListener adObject) {
    this.adObject = adObject;

    // Unregister the previous handler before registering a new one.
    if (this.unconfirmedClickListener != null) {
      host.unregisterGmsgHandler("/unconfirmedClick", this.unconfirmedClickListener);
    }

    // Keeping the reference lets the next call unregister this handler, so at most one handler
    // from this listener stays registered.
    this.unconfirmedClickListener = new UnconfirmedClickHandler(this);
    host.registerGmsgHandler("/unconfirmedClick", this.unconfirmedClickListener);
  }

  @Nullable
  public final UnconfirmedClickListener getAdObject() {
    return this.adObject;
  }

  @Override
  public final void onClick(View v) {
    // This is an identity check: it ignores any view other than the tracked one, and ignores all
    // clicks once the weak referent is gone.
    if (clickView == null || clickView.get() != v) {
      return;
    }
    if (clickId != null && clickTime != null) {
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("id", clickId);
        // For example, a clickTime of 1000 with the clock at 1750 gives 750.
        jsonObject.put("time_interval", zzbv.zzlm().elapsedRealtime() - clickTime);
        jsonObject.put("messageType", "onePointFiveClick");
        host.dispatchJsEvent("sendMessageToNativeJs", jsonObject);
      } catch (JSONException e) {
        AdLogger.error("Unable to dispatch sendMessageToNativeJs event", e);
      }
    }
    // This runs even when the id or time is missing or JSON building fails, so each click on the
    // tracked view ends the pending click.
    clearClick();
  }

  public final void cancelUnconfirmedClick() {
    if (adObject == null) {
      return;
    }
    if (clickTime == null) {
      return;
    }
    // Clears the state before the remote call, so the click is reset even if the callback throws
    // RemoteException.
    clearClick();
    try {
      adObject.onUnconfirmedClickCancelled();
    } catch (RemoteException e) {
      AdLogger.warn("#007 Could not call remote method.", e);
    }
  }
}
