/*
 * Shows short toasts, either with a caller's Context or with the context from
 * VApp.Companion.getContext().
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.ralvovan.workout.abs.buttock.app.VApp;

public class ToastUtils {
	public static void showWithContext(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	public static void show(String message) {
		Toast.makeText(VApp.Companion.getContext(), message, Toast.LENGTH_SHORT).show();
	}
}
