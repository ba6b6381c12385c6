/*
 * Static helpers that read device, network, screen, memory and locale facts from Android system
 * services, Build fields and a file. Service names, separators and other literal strings all come
 * from CipherUtil.encrypt, so each lookup depends on what that call returns. Some helpers return
 * null or a fallback value when a service or value is absent, while others call straight through.
 * getTitleBarHeight reuses getScreenHeight, getLanguage reuses getCountryCode, and the screen-size
 * helpers share getWindowManager.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {


    /**
     * Reads octets from the low byte upward, which matches the little-endian int from
     * WifiInfo.getIpAddress. For example, 0x0100A8C0 yields 192, 168, 0 and 1, joined by the
     * CipherUtil separator. The & 255 mask keeps each octet in 0..255 even though >> sign-extends.
     */
    private static String formatIpAddress(int ipAddress){
        StringBuffer stringBuffer = new StringBuffer().append(ipAddress & 255).
                append(CipherUtil.encrypt("")).append(ipAddress >> 8 & 255).
                append(CipherUtil.encrypt("")).append(ipAddress >> 16 & 255).
                append(CipherUtil.encrypt("")).append(ipAddress >> 24 & 255);
        return stringBuffer.toString();
    }


    public static String getImei(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(CipherUtil.encrypt(""));
        // Returns null when the service lookup yields nothing or the manager reports no device id.
        if (telephonyManager == null) {
            return null;
        }
        String imei = telephonyManager.getDeviceId();
        if (imei == null) {
            return null;
        }
        return imei;
    }

    public static String getModel() {
        return Build.MODEL.replace(CipherUtil.encrypt(""), "");
    }

    /**
     * Picks the source by active network type. On mobile it takes the first non-loopback IPv4
     * address on any interface. On Wi-Fi it formats the WifiInfo address. When the network is
     * disconnected or of another type, it returns null.
     */
    public static String getIpAddress(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(CipherUtil.encrypt(""));
        NetworkInfo info = conn.getActiveNetworkInfo();
        String ip = null;
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                ip = inetAddress.getHostAddress();
                                return ip;
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A SocketException during enumeration is only printed, leaving ip null.
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(CipherUtil.encrypt(""));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                ip = formatIpAddress(wifiInfo.getIpAddress());
                return ip;
            }
        }
        return ip;
    }


    public static String getMacAddress(Context context){
        String mac = null;
        // Uses the application context for the Wi-Fi lookup and returns null when the manager or
        // its connection info is missing.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(CipherUtil.encrypt(""));
        if(wifiManager == null || wifiManager.getConnectionInfo() == null){
            return null;
        }

        mac = wifiManager.getConnectionInfo().getMacAddress();
        if(mac == null){
            return null;
        }
        return mac;
    }



    public static String getManufacturer() {
        return Build.MANUFACTURER.replace(CipherUtil.encrypt(""), "");
    }


    /**
     * Width and height both come from Display.getSize on the window manager's default display.
     */
    public static int getScreenHeight(Context context){
        Display display = getWindowManager(context).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }


    public static int getScreenWidth(Context context){
        Display display = getWindowManager(context).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    private static WindowManager getWindowManager(Context context){
        return (WindowManager) context.getSystemService(CipherUtil.encrypt(""));
    }



    /**
     * Reads only the first line of the file at the CipherUtil path, splits it, and treats the
     * second field as kilobytes. For example, a field of 3915024 becomes 4008984576 bytes.
     */
    public static long getTotalMemory(Context mContext) {
        String path = CipherUtil.encrypt("");
        long initial_memory = 0;
        FileReader fileReader;
        BufferedReader bufferedReader;
        String[] parts;
        try {
            fileReader = new FileReader(path);
            bufferedReader = new BufferedReader(fileReader, 8192);
            parts = bufferedReader.readLine().split(CipherUtil.encrypt(""));
            initial_memory = Long.valueOf(parts[1]).longValue() * 1024;
            bufferedReader.close();
        } catch (IOException e) {
            // An IOException or a non-positive result falls back to Integer.MAX_VALUE. A null
            // first line or a non-numeric field is not caught here.
            return Integer.MAX_VALUE;
        }
        if(initial_memory <= 0){
            return Integer.MAX_VALUE;
        }
        return initial_memory;
    }


    public static boolean isScreenOn(Context context){
        PowerManager pm = (PowerManager) context.getSystemService(CipherUtil.encrypt(""));
        return pm.isScreenOn();
    }

    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }



    public static String getLanguage(Context context){
        String local = Locale.getDefault().getLanguage();
        String country = getCountryCode(context);
        // The country is appended after a CipherUtil separator only when the language equals one
        // CipherUtil string and the country differs from another.
        if (CipherUtil.encrypt("").equalsIgnoreCase(local) && !CipherUtil.encrypt("").equalsIgnoreCase(country)) {
            local += CipherUtil.encrypt("") + country;
        }
        return local;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(CipherUtil.encrypt(""),
                CipherUtil.encrypt(""),CipherUtil.encrypt(""));
        return resources.getDimensionPixelSize(resourceId);
    }



    public static String getCountryCode(Context context) {
        String local = null;
        try {
            // Prefers the SIM country, falls back to the default locale's country when that is
            // empty, and lowercases the result. Any exception returns a CipherUtil string instead.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(CipherUtil.encrypt(""));
            local = tm.getSimCountryIso();
            if(TextUtils.isEmpty(local)){
                local = Locale.getDefault().getCountry();
            }
            local = local != null ? local : CipherUtil.encrypt("");
            return local.toLowerCase();
        } catch (Exception e) {
            return CipherUtil.encrypt("");
        }
    }



    public static String getSdkVersion() {
        return Build.VERSION.SDK_INT + "";
    }



    public static String getDisplayVersion() {
        return Build.DISPLAY.replace(CipherUtil.encrypt(""), "");
    }


    public static int getTitleBarHeight(Activity activity) {
        Rect frame = new Rect();
        // The drawing rect gives the content view's height, despite the variable name. The result
        // is screen height minus that height, which is the vertical space the content view does
        // not cover. Before layout the rect is empty, so the result is the full screen height.
        activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT)
                .getDrawingRect(frame);
        int statusBarHeight = frame.height();
        int contenttop = getScreenHeight(activity);
        return contenttop - statusBarHeight;
    }


    public static String getDeviceName(){
        return Build.MANUFACTURER + CipherUtil.encrypt("") + Build.MODEL;
    }



}
