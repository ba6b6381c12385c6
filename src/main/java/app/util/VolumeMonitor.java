/*
 * Watches the music stream's volume. register() installs a receiver for the ACTION broadcast; on
 * each matching broadcast whose stream-type extra equals STREAM_MUSIC, the receiver reads the
 * current volume from AudioManager and passes it to the listener. The listener is read at delivery
 * time, so it can be set or replaced at any point. register() and unregister() use the Context
 * passed to the constructor.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

import static com.ralvovan.workout.abs.buttock.CipherUtil.encrypt;

public class VolumeMonitor {
	
	public interface OnVolumeChangedListener {
		void onVolumeChanged(int volume);
	}
	
	private AudioManager audioManager;
	private VolumeReceiver receiver;
	private OnVolumeChangedListener listener;
	private boolean registered = false;
	private Context context;
	
	private static final String ACTION = encrypt("");
	private static final String EXTRA_STREAM_TYPE = encrypt("");
	
	public VolumeMonitor(Context context) {
		this.context = context;
		// The system service is taken from the application context, while the receiver is
		// registered on the context that was passed in.
		this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(encrypt(""));
	}
	
	public int getCurrentVolume() {
		// Returns -1 when no AudioManager was obtained; the receiver ignores negative values, so
		// the listener is not called then.
		return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
	}
	
	public int getMaxVolume() {
		// Falls back to 15 when no AudioManager was obtained.
		return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
	}
	
	public void register() {
		// A new receiver is created on every call, and only the latest one is kept for
		// unregister().
		receiver = new VolumeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION);
		context.registerReceiver(receiver, filter);
		registered = true;
	}
	
	public OnVolumeChangedListener getListener() {
		return listener;
	}
	
	public void unregister() {
		if (registered) {
			try {
				context.unregisterReceiver(receiver);
				// The flag is cleared only after a successful unregister, so a failed attempt
				// leaves it set and a later call tries again.
				registered = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setListener(OnVolumeChangedListener listener) {
		this.listener = listener;
	}
	
	private static class VolumeReceiver extends BroadcastReceiver {
		
		/**
		 * Holds the monitor weakly so the registered receiver does not keep it alive; once the
		 * monitor is collected, broadcasts are ignored.
		 */
		private WeakReference<VolumeMonitor> monitorRef;
		
		public VolumeReceiver(VolumeMonitor monitor) {
			monitorRef = new WeakReference<VolumeMonitor>(monitor);
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (encrypt("").equals(intent.getAction())) {
				// A broadcast without the extra reads -1, which never equals STREAM_MUSIC, so it
				// is skipped.
				if (intent.getIntExtra(encrypt(""), -1) == AudioManager.STREAM_MUSIC) {
					VolumeMonitor monitor = monitorRef.get();
					if (monitor != null) {
						OnVolumeChangedListener listener = monitor.getListener();
						if (listener != null) {
							int volume = monitor.getCurrentVolume();
							if (volume >= 0) {
								listener.onVolumeChanged(volume);
							}
						}
					}
				}
			}
		}
	}
}
