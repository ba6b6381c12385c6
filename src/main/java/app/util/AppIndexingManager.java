/*
 * Watches activity lifecycle callbacks and, when cached app settings enable codeless events,
 * listens to the accelerometer so that a shake posts an indexing session request for the app on a
 * background executor. onActivityResumed registers the shared sensor listener and onActivityPaused
 * unregisters it. Static fields hold the sensor manager, the shake detector, the session id, the
 * last server verdict and an in-flight flag, and these callbacks and the executor task all read
 * and write them. The enabled flag gates resume and pause handling only.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AppIndexingManager {
    @Nullable
    private static SensorManager sensorManager;
    /**
     * One listener instance serves the whole class; each resume replaces its callback, and pause
     * unregisters it through this same reference.
     */
    private static final SensorMonitor sensorMonitor = new SensorMonitor();
    @Nullable
    private static ShakeDetector shakeDetector;
    private static final AtomicBoolean enabled = new AtomicBoolean(true);
    /**
     * Null means no current session. getSessionId fills it with a random UUID on demand, and a
     * negative server reply sets it back to null so the next request carries a new id.
     */
    @Nullable
    private static String sessionId = null;
    private static Boolean indexingEnabled = false;
    /**
     * Set before a request is queued and cleared after its reply is handled, so shakes during that
     * time send nothing.
     */
    private static volatile Boolean requestInFlight = false;

    static String setSessionId(String sessionId) {
        AppIndexingManager.sessionId = sessionId;
        return sessionId;
    }

    public static void enable() {
        enabled.set(true);
    }

    public static void onActivityResumed(Activity activity) {
        if (enabled.get()) {
            ActivityTracker.getInstance().add(activity);
            final Context context = activity.getApplicationContext();
            final String appId = FacebookSdk.getApplicationId();
            // Reads the cached settings without a network query; if none are cached or codeless
            // events are off, no listener is registered.
            final FetchedAppSettings settings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(appId);
            if (settings != null && settings.getCodelessEventsEnabled()) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager != null) {
                    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    shakeDetector = new ShakeDetector(activity);
                    // The callback keeps the settings and app id from this resume, and also
                    // requires codeless setup to be enabled in the SDK at the moment of the shake.
                    sensorMonitor.setCallback(new SensorMonitor.SensorCallback() {
                        @Override
                        public void onShake() {
                            boolean result;
                            result = settings != null && settings.getCodelessEventsEnabled();
                            boolean appIndexingEnabled = result;

                            result = FacebookSdk.getCodelessSetupEnabled();
                            boolean sdkEnabled = result;
                            if (appIndexingEnabled && sdkEnabled) {
                                sendIndexingSession(appId);
                            }

                        }
                    });
                    sensorManager.registerListener(sensorMonitor, sensor, SensorManager.SENSOR_DELAY_UI);
                    if (settings != null && settings.getCodelessEventsEnabled()) {
                        shakeDetector.start();
                    }

                }
            }
        }
    }

    static String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    static boolean isIndexingEnabled() {
        return indexingEnabled;
    }

    public static void onActivityStarted(Activity activity) {
        ActivityTracker.getInstance().start(activity);
    }

    /**
     * The null checks cover a pause before any resume has set up the detector or the sensor
     * manager.
     */
    public static void onActivityPaused(Activity activity) {
        if (enabled.get()) {
            ActivityTracker.getInstance().remove(activity);
            if (shakeDetector != null) {
                shakeDetector.stop();
            }

            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorMonitor);
            }

        }
    }

    public static void disable() {
        enabled.set(false);
    }

    /**
     * Returns at once while an earlier request is still pending, so repeated shakes before the
     * reply add no requests.
     */
    private static void sendIndexingSession(String appId) {
        if (requestInFlight) {
            return;
        } else {
            requestInFlight = true;
        }
        FacebookSdk.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // With app id 123 the graph path is 123/app_indexing_session; Locale.US keeps the
                // formatting independent of the device locale. The request is built without an
                // access token argument.
                final GraphRequest request = GraphRequest.newPostRequest(null, String.format(Locale.US, "%s/app_indexing_session", appId), null, null);
                Bundle parameters = request.getParameters();
                if (parameters == null) {
                    parameters = new Bundle();
                }

                AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                // Five entries in fixed order: device model, advertiser id or an empty string, a
                // constant "0", "1" or "0" from the emulator check, and the locale as
                // language_country such as en_US. The array is sent as its JSON text.
                JSONArray extinfoArray = new JSONArray();
                extinfoArray.put(Build.MODEL != null ? Build.MODEL : "");
                String advertiserId = attributionIdentifiers != null && attributionIdentifiers.getAndroidAdvertiserId() != null ? attributionIdentifiers.getAndroidAdvertiserId() : "";
                extinfoArray.put(advertiserId);
                extinfoArray.put("0");
                extinfoArray.put(DeviceUtils.isEmulator() ? "1" : "0");
                Locale locale = Utility.getCurrentLocale();
                extinfoArray.put(locale.getLanguage() + "_" + locale.getCountry());

                String extinfo = extinfoArray.toString();
                parameters.putString("device_session_id", getSessionId());
                parameters.putString("extinfo", extinfo);
                request.setParameters(parameters);

                JSONObject jsonResponse = request.executeAndWait().getJSONObject();
                // A null JSON body counts as disabled, and so does a reply without
                // is_app_indexing_enabled.
                indexingEnabled = (jsonResponse == null ? false : jsonResponse.optBoolean("is_app_indexing_enabled", false));
                // On false the session id is dropped; on true the shake detector is started again.
                if (!indexingEnabled) {
                    setSessionId(null);
                } else if (shakeDetector != null) {
                    shakeDetector.start();
                }

                requestInFlight = false;
            }
        });
    }

    static void setIndexingEnabled(Boolean indexingEnabled) {
        AppIndexingManager.indexingEnabled = indexingEnabled;
    }
}
