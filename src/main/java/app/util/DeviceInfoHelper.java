/*
 * Exposes device details as JSON, renders a code as a QR bitmap, and advertises a code on the
 * local network through Android network service discovery. Advertising is gated by isNsdSupported,
 * which needs API level 16 or higher and smart login enabled in the app settings held by the
 * Facebook SDK. Each advertised code keeps its RegistrationListener in a static map.
 * registerService adds the listener before it registers, and stopService removes it, whether a
 * caller asks or the listener's own rename and failure callbacks do.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.SmartLoginOption;
import com.facebook.internal.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {

    private static final String TAG = DeviceInfoHelper.class.getName();

    public static final String DEVICE_INFO = "device_info";

    static final String DEVICE_KEY = "device";
    public static final String TARGET_USER_ID_KEY = "target_user_id";

    static final String MODEL_KEY = "model";
    static final String SDK_PREFIX = "fbsdk";
    static final String PLATFORM = "android";
    /**
     * DNS-SD service type under which every code is advertised.
     */
    static final String SERVICE_TYPE = "_fb._tcp.";
    // Registration listeners are held here by code so they can be unregistered later.
    private static HashMap<String, NsdManager.RegistrationListener> listeners = new HashMap<String, NsdManager.RegistrationListener>();

    /**
     * Builds a JSON object with Build.DEVICE and Build.MODEL under the keys device and model. If
     * put throws, the string holds whatever was added before the failure.
     */
    public static String getDeviceInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put(DEVICE_KEY, Build.DEVICE);
            object.put(MODEL_KEY, Build.MODEL);
        } catch (JSONException ex) {
            // No op
        }
        return object.toString();
    }

    public static boolean isNsdSupported() {
        // Settings are read without issuing a query, so this returns false while no settings are
        // held for the application ID.
        FetchedAppSettings serverConfiguration = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId());
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && serverConfiguration != null
                && serverConfiguration.getSmartLoginOptions().contains(SmartLoginOption.Enabled);
    }

    /**
     * Returns false without touching NSD when support is missing; otherwise it returns the result
     * of registerService.
     */
    public static boolean registerServiceIfSupported(String code) {
        if (DeviceInfoHelper.isNsdSupported()) {
            return registerService(code);
        } else {
            return false;
        }
    }

    public static Bitmap createQrCode(String code) {
        // MARGIN sets the quiet zone around the code to two modules.
        EnumMap<EncodeHintType, Object> qrCodeHintsMap = new EnumMap<>(EncodeHintType.class);
        qrCodeHintsMap.put(EncodeHintType.MARGIN, 2);
        Bitmap bitmap = null;
        try {
            // The requested 200 by 200 size is a minimum; the writer may return a larger matrix,
            // so the real dimensions are read back from it.
            BitMatrix matrix = (new MultiFormatWriter()).encode(code, BarcodeFormat.QR_CODE, 200, 200, qrCodeHintsMap);
            int matrixWidth = matrix.getHeight();
            int matrixHeight = matrix.getWidth();
            // Pixels are laid out row by row. Each pass of x fills one row of matrix.getWidth()
            // entries, and get(y, x) reads column y of row x, so matrixWidth holds the row count
            // and matrixHeight the row length.
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int x = 0; x < matrixWidth; ++x) {
                int offset = x * matrixHeight;
                for (int y = 0; y < matrixHeight; ++y) {
                    pixels[offset + y] = matrix.get(y, x) ? Color.BLACK : Color.WHITE;
                }
            }
            // Bitmap width is the row length and height the row count, which matches the stride
            // passed to setPixels.
            bitmap = Bitmap.createBitmap(matrixHeight, matrixWidth, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixHeight, 0, 0, matrixHeight, matrixWidth);
        } catch (WriterException ex) {
            // No op
        }
        // Null when encoding throws WriterException.
        return bitmap;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static boolean registerService(final String code) {
        // A code already in the map counts as registered, so repeated calls register it only once.
        if (listeners.containsKey(code)) {
            // Already registered
            return true;
        }
        // For an SDK version a.b.c this builds fbsdk_android-a|b|c_ followed by the code, with
        // every dot in the version replaced by a bar.
        final String serviceName = String.format("%s_%s_%s", SDK_PREFIX, String.format("%s-%s", PLATFORM, FacebookSdk.getSdkVersion().replace('.', '|')), code);
        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setServiceType(SERVICE_TYPE);
        serviceInfo.setServiceName(serviceName);
        // The advertisement always uses port 80.
        serviceInfo.setPort(80);
        NsdManager manager = (NsdManager) FacebookSdk.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        NsdManager.RegistrationListener registrationListener = new NsdManager.RegistrationListener() {

            @Override
            public void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
                // NSD can register the service under a changed name to resolve a conflict; a name
                // that no longer carries the expected form is withdrawn.
                if (!serviceName.equals(nsdServiceInfo.getServiceName())) {
                    // Registered under a different name than requested, so unregister.
                    stopService(code);
                }
            }

            @Override
            public void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
                stopService(code);
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
            }
        };

        // The listener is stored before registering so that failure or rename callbacks can find
        // it through stopService. The method returns true at once, before the asynchronous outcome
        // is known.
        listeners.put(code, registrationListener);
        manager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener);
        return true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void unregisterService(final String code) {
        NsdManager.RegistrationListener listener = listeners.get(code);
        if (listener != null) {
            NsdManager manager = (NsdManager) FacebookSdk.getApplicationContext().getSystemService(Context.NSD_SERVICE);
            try {
                // An IllegalArgumentException for a listener NSD does not know is only logged. The
                // map entry is removed either way, so the same code can be registered again.
                manager.unregisterService(listener);
            } catch (IllegalArgumentException ex) {
                Utility.logd(DeviceInfoHelper.TAG, ex);
            }
            listeners.remove(code);
        }
    }

    /**
     * Public entry point for removal; does nothing when the code has no stored listener.
     */
    public static void stopService(final String code) {
        unregisterService(code);
    }
}
