package com.google.android.gms.internal.ads;

/**
 * Listener for Custom Tab Connection events.
 */
public interface ConnectionListener {
  /**
   * Called when the connection is established with Custom Tabs remote service.
   */
  void onConnected();

  /**
   * Called when the connection is disconnected with Custom Tabs remote service.
   */
  void onDisconnected();
}
