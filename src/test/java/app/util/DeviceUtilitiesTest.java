/*
 * Runs the device helpers under Robolectric: unit conversion at a chosen density, the Wi-Fi
 * scanner fed fake results through the WifiManager shadow, device info as JSON with a generated QR
 * bitmap, reflection calls, bitmap scaling, and a shadow drawable and text measurement drawn with
 * native graphics. Tests share only the application object, and each grants permissions and sets
 * scan results itself.
 */
package app.util;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Device, display, Wi-Fi, QR code, reflection, bitmap and text helpers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "hdpi")
    public void densityConvertsDpAndPxAtFractionalDensity() {
        // hdpi is density 1.5, so 10 dp is 15 px and 15 px is back to 10 dp. All three dp-to-px
        // paths must agree at this non-whole density.
        assertEquals(15, DensityUtils.dp2px(app, 10));
        assertEquals(10, DensityUtils.px2dp(app, 15));
        assertEquals(15, DensityUtils.dp2pxAppContext(10));
        assertEquals(15, DisplayUtils.dpToPx(app, 10));
    }

    /**
     * The timestamp is in microseconds since boot, elapsedRealtime in milliseconds times 1000, so
     * results made here look fresh.
     */
    private static ScanResult scan(String ssid, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        // The last BSSID digit is level % 10, which is 0 for every multiple of ten used here.
        r.BSSID = "00:00:00:00:00:0" + level % 10;
        r.level = level;
        r.frequency = 2412;
        r.timestamp = SystemClock.elapsedRealtime() * 1000;
        return r;
    }

    @Test
    public void wifiScannerKeepsTheStrongestVisibleNetworks() throws Exception {
        // Nothing is granted yet, so checkAvailability must throw WifiException with
        // PERMISSION_DENIED. fail() catches the case where it returns instead.
        WifiScanner scanner = new WifiScanner(app, new ScanSettings(10, 60_000, 2, false, false));
        try {
            scanner.checkAvailability();
            fail();
        } catch (WifiException e) {
            assertEquals("PERMISSION_DENIED", e.getMessage());
        }
        // Once both permissions are granted, isAvailable must turn true.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(scanner.isAvailable());
        // The signal order is cafe_nomap -30, home -40, office -70, street -90. Only home must
        // come back: the _nomap network is dropped despite the strongest signal, and neither of
        // the two weaker ones is kept.
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setScanResults(new ArrayList<>(Arrays.asList(
                scan("home", -40), scan("cafe_nomap", -30), scan("office", -70), scan("street", -90))));
        List<String> seen = new ArrayList<>();
        for (WifiNetwork n : scanner.getScanResults()) {
            // The SSID is joined with the RSSI, so home at -40 gives home-40.
            seen.add(n.ssid + n.rssi);
        }
        assertEquals(Arrays.asList("home-40"), seen);
    }

    /** A result stamped by the wall clock (microseconds) is aged against the wall clock: a stale one is dropped. */
    @Test
    public void wifiScannerAgesWallClockStampedResults() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiScanner scanner = new WifiScanner(app, new ScanSettings(10, 60_000, 5, false, false));
        assertTrue(scanner.isAvailable());
        ScanResult fresh = scan("fresh", -40);
        // Wall-clock milliseconds times 1000 give microseconds in the same unit as the boot-clock
        // stamps, but a far larger value.
        fresh.timestamp = System.currentTimeMillis() * 1000;
        ScanResult stale = scan("stale", -50);
        // 600000 ms is ten minutes before the fresh result.
        stale.timestamp = (System.currentTimeMillis() - 600_000) * 1000;
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setScanResults(new ArrayList<>(Arrays.asList(fresh, stale)));
        List<String> seen = new ArrayList<>();
        for (WifiNetwork n : scanner.getScanResults()) {
            seen.add(n.ssid);
        }
        assertEquals(Arrays.asList("fresh"), seen);
    }

    @Test
    public void deviceInfoJsonAndQrCode() throws Exception {
        JSONObject info = new JSONObject(DeviceInfoHelper.getDeviceInfo());
        assertTrue(info.has("device") && info.has("model"));
        Bitmap qr = DeviceInfoHelper.createQrCode("https://example.com/device?code=123");
        // The QR code must be 200 pixels wide with a white corner.
        assertEquals(200, qr.getWidth());
        assertEquals(Color.WHITE, qr.getPixel(0, 0));
        int black = 0;
        for (int x = 0; x < 200; x++) {
            black += qr.getPixel(x, 100) == Color.BLACK ? 1 : 0;
        }
        // More than 20 black pixels across the middle row show that modules were drawn and not
        // just a blank square.
        assertTrue(black > 20);
    }

    @Test
    public void reflectorCallsCreatesAndReadsFields() {
        // call returns a new wrapper around the result, and get unwraps it, so substring(1) on abc
        // gives bc.
        assertEquals("bc", Reflector.wrap("abc").call("substring", 1).get());
        // createWith runs the StringBuilder constructor with x, and the chained calls then act on
        // each returned object.
        assertEquals("xy", Reflector.forClassName("java.lang.StringBuilder").createWith("x").call("append", "y")
                .call("toString").get());
        // A static field is read from the class wrapper without any instance.
        assertEquals(Integer.MAX_VALUE, (int) Reflector.wrapClass(Integer.class).getFieldValue("MAX_VALUE"));
        try {
            // An unknown method must raise ReflectException, and the empty catch is the pass.
            Reflector.wrap("abc").call("noSuchMethod");
            fail();
        } catch (ReflectException expected) {
        }
    }

    @Test
    public void bitmapScalerScalesBitmapsAndResources() {
        // The output takes the exact target size, so the 2:1 source ends up 50 by 40 with its
        // aspect ratio changed.
        Bitmap scaled = BitmapScaler.INSTANCE.scale(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 50, 40);
        assertEquals(50, scaled.getWidth());
        assertEquals(40, scaled.getHeight());
        Bitmap decoded = BitmapScaler.INSTANCE.decodeScaled(app, R.drawable.plan_abs, 30, 20);
        assertEquals(30, decoded.getWidth());
        assertEquals(20, decoded.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shadowDrawableFillsInsideItsShadowPadding() {
        ShadowDrawable d = new ShadowDrawable();
        d.setShadow(Color.RED, 4f, 2, 2, new float[8]);
        d.setBounds(0, 0, 100, 60);
        // The padding must be 8. The centre is red and the corner pixel is fully transparent, 0.
        assertEquals(8f, d.getShadowPadding(), 0f);
        Bitmap bmp = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bmp));
        assertEquals(Color.RED, bmp.getPixel(50, 30));
        assertEquals(0, bmp.getPixel(0, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textMeasuredAndTypefacesFromAssets() {
        TextView tv = new TextView(app);
        tv.setTypeface(AppTypefaces.INSTANCE.getMediumTypeface());
        // assertSame only passes if repeated getMediumTypeface calls return one instance.
        assertSame(AppTypefaces.INSTANCE.getMediumTypeface(), tv.getTypeface());
        assertNotNull(AppTypefaces.INSTANCE.getRegularTypeface());
        tv.setText("a\nwide line");
        // The 1000-pixel width means the text breaks only at its newline, so all-zero arguments
        // must give the width of the wider line, wide line.
        tv.layout(0, 0, 1000, 100);
        float wide = tv.getPaint().measureText("wide line");
        assertEquals(wide, TextMeasurer.getInstance().measureTextWidth(tv, 0, 0, 0, 0), 0f);
        // With these arguments the result must be exactly 10.
        assertEquals(10f, TextMeasurer.getInstance().measureTextWidth(tv, 500, 480, 5, 5), 0f);
    }
}
