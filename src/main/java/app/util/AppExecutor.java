/*
 * Runs Runnable tasks either on the main thread, through one Handler bound to the main Looper, or
 * on a new background Thread for each call, with or without a delay. Callers use the single
 * INSTANCE, and each entry point passes the task to NullChecks.checkParameter before scheduling
 * it.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import static com.ralvovan.workout.abs.buttock.CipherUtil.encrypt;

public final class AppExecutor {
	public static final AppExecutor INSTANCE;
	
	private AppExecutor() {
	}
	
	private static Handler mainHandler;
	/**
	 * Builds the main-looper Handler on first use and returns the same one afterwards, so every
	 * post joins the same main-thread queue.
	 */
	private static Handler getHandler() {
		if (mainHandler == null)
			mainHandler = new Handler(Looper.getMainLooper());
		return mainHandler;
	}
	
	public final void postToMain(@NonNullArg Runnable runnable) {
		NullChecks.checkParameter(runnable, encrypt(""));
		Handler handler = getHandler();
		if (handler != null) {
			handler.post(runnable);
		}
	}
	
	public final void postToMainDelayed(@NonNullArg Runnable runnable, long delayMillis) {
		NullChecks.checkParameter(runnable, encrypt(""));
		Handler handler = getHandler();
		if (handler != null) {
			handler.postDelayed(runnable, delayMillis);
		}
	}
	
	/**
	 * Each call starts its own unnamed thread; nothing pools or limits them, and the caller gets
	 * no handle to join or cancel.
	 */
	public final void runAsync(@NonNullArg Runnable runnable) {
		NullChecks.checkParameter(runnable, encrypt(""));
		(new Thread(runnable)).start();
	}
	
	public final void runAsyncDelayed(@NonNullArg Runnable runnable, long delayMillis) {
		NullChecks.checkParameter(runnable, encrypt(""));
		// waits on the worker thread before running the task
		(new Thread(() -> {
			try {
				// If the thread is interrupted during the wait, the exception is ignored and the
				// task still runs, just before the full delay has passed.
				Thread.sleep(delayMillis);
			} catch (InterruptedException e) {
			}
			runnable.run();
		})).start();
	}
	
	static {
		INSTANCE = new AppExecutor();
	}
}
