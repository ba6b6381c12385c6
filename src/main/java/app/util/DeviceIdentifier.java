package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.base.receiver.BatterReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceIdentifier {
    public static final String TAG = DeviceIdentifier.class.getSimpleName();
    public static boolean isCompatible = true;
    public static Context appContext = VApp.Companion.getInstance().getApplicationContext();
    public static BatterReceiver batteryReceiver = new BatterReceiver(appContext);
    static { batteryReceiver.register(); }
    private static final String nullMacAddress = CipherUtil.encrypt("");
    private static String cachedWifiMac;
    private static String cachedPhoneNumber;
    private static String cachedSerial;
    private static final String wifiAddressPath = CipherUtil.encrypt("");
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;

    static {
        int orientation = appContext.getResources().getConfiguration().orientation;
        // 检测竖屏
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏 屏幕大小
            screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
            screenHeight = appContext.getResources().getDisplayMetrics().heightPixels;
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                screenWidth = appContext.getResources().getDisplayMetrics().heightPixels;
                screenHeight = appContext.getResources().getDisplayMetrics().widthPixels;
            } else {
                screenWidth = Math.min(appContext.getResources().getDisplayMetrics().widthPixels, appContext.getResources().getDisplayMetrics().heightPixels);
                screenHeight = Math.max(appContext.getResources().getDisplayMetrics().widthPixels, appContext.getResources().getDisplayMetrics().heightPixels);
            }
        }
        screenDensity = appContext.getResources().getDisplayMetrics().density;
        boolean supported = hasRequiredMotionMethods();
        if (!supported) {
            isCompatible = false;
        }
    }

    public DeviceIdentifier() {

    }

    public static String resolveWifiMac(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(CipherUtil.encrypt(""));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null && nullMacAddress.equals(wifiInfo.getMacAddress())) {
            try {
                String macFromInterface = getMacFromInterface();
                if (macFromInterface != null) {
                    return macFromInterface;
                }
                return getMacFromWifiFile(wifiManager);
            } catch (IOException e) {
                TaggedLogger.error(CipherUtil.encrypt(""),
                        CipherUtil.encrypt(""));
            } catch (Exception e) {
                TaggedLogger.error(CipherUtil.encrypt(""),
                        CipherUtil.encrypt(""));
            }
            return nullMacAddress;
        } else {
            if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
                return wifiInfo.getMacAddress();
            } else {
                return "";
            }
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(appContext.getContentResolver(),
                CipherUtil.encrypt(""));
    }

    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(CipherUtil.encrypt(""));
            String imei = tm.getDeviceId();
            if (TextUtils.isEmpty(imei)) {
                return "";
            } else {
                return imei;
            }
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getBatteryStatus() {
        return batteryReceiver.getSummary();
    }

    public static String[] getDualSimSerials() {
        int permission = -1;
        try {
            permission = DeviceIdentifier.appContext.checkCallingOrSelfPermission(CipherUtil.encrypt(""));
        } catch (Exception ignored) {

        }
        if (permission != 0) {
            return null;
        }
        String[] serials = new String[]{CipherUtil.encrypt(""),
                CipherUtil.encrypt("")};
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(CipherUtil.encrypt(""));
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                String deviceId0 = (String) Reflector.wrap(tm).call(CipherUtil.encrypt(""),
                        new Object[]{0}).get();
                String deviceId1 = (String) Reflector.wrap(tm).call(CipherUtil.encrypt(""),
                        new Object[]{1}).get();
                if (!TextUtils.isEmpty(deviceId0)) {
                    serials[0] = deviceId0;
                }
                if (!TextUtils.isEmpty(deviceId1)) {
                    serials[1] = deviceId1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            serials[0] = tm.getSimSerialNumber();
        }
        return serials;
    }

    public static String getSubscriberId() {
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(CipherUtil.encrypt(""));
            String subscriberId = tm.getSubscriberId();
            if (TextUtils.isEmpty(subscriberId)) {
                return "";
            } else {
                return subscriberId;
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String[] getDualSimSerialsAlt() {
        int permission = -1;
        try {
            permission = DeviceIdentifier.appContext.checkCallingOrSelfPermission(CipherUtil.encrypt(""));
        } catch (Exception ignored) {
        }

        if (permission != 0) {
            return null;
        } else {
            String[] serials = new String[]{CipherUtil.encrypt(""), CipherUtil.encrypt("")};
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(CipherUtil.encrypt(""));
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    String deviceId0 = (String) Reflector.wrap(tm).call(CipherUtil.encrypt(""), new Object[]{Integer.valueOf(0)}).get();
                    String deviceId1 = (String) Reflector.wrap(tm).call(CipherUtil.encrypt(""), new Object[]{Integer.valueOf(1)}).get();
                    if (!TextUtils.isEmpty(deviceId0)) {
                        serials[0] = deviceId0;
                    }

                    if (!TextUtils.isEmpty(deviceId1)) {
                        serials[1] = deviceId1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                serials[0] = tm.getSimSerialNumber();
            }

            return serials;
        }
    }

    public static String getSerialFromShell() {
        BufferedReader br = null;
        try {
            if (cachedSerial != null) {
                return cachedSerial;
            }
            Process process = Runtime.getRuntime().exec(CipherUtil.encrypt(""));
            br = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);

            String serial;
            String line = "";
            while ((serial = br.readLine()) != null) {
                line += serial;
            }
            if (!TextUtils.isEmpty(line)) {
                serial = CipherUtil.encrypt("");
                int startIndex = line.indexOf(serial);
                line = line.substring(startIndex + serial.length());
                cachedSerial = line.substring(0, line.indexOf(" "));
            }
        } catch (Exception e) {
            cachedSerial = null;
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedSerial;
    }

    public static String getPhoneNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(CipherUtil.encrypt(""));
            String line1Number = tm.getLine1Number();
            if (TextUtils.isEmpty(line1Number)) {
                return "";
            } else {
                return line1Number;
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String getWifiMacAddress() {
        return resolveWifiMac(appContext);
    }

    public static String[] getDualSimSerialsNoPermission() {
        String[] serials = new String[]{CipherUtil.encrypt(""),
                CipherUtil.encrypt("")};
        TelephonyManager tm = (TelephonyManager) DeviceIdentifier.appContext.getSystemService(CipherUtil.encrypt(""));
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                String deviceId0 = (String) Reflector.wrap(tm).call(CipherUtil.encrypt(""),
                        new Object[]{0}).get();
                String deviceId1 = (String) Reflector.wrap(tm).call(CipherUtil.encrypt(""),
                        new Object[]{1}).get();
                if (!TextUtils.isEmpty(deviceId0)) {
                    serials[0] = deviceId0;
                }
                if (!TextUtils.isEmpty(deviceId1)) {
                    serials[1] = deviceId1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            serials[0] = tm.getSimSerialNumber();
        }
        return serials;
    }

    public static String getCpuSerial() {
        try {
            FileReader fr = new FileReader(CipherUtil.encrypt(""));
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine().toString().trim();
            String[] array = text.split(CipherUtil.encrypt(""));
            return array[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean hasRequiredMotionMethods() {
        Method[] ms = MotionEvent.class.getDeclaredMethods();
        boolean hasPointerCount = false;
        boolean hasPointerId = false;

        for (Method method : ms) {
            if (method.getName().equals(CipherUtil.encrypt(""))) {
                hasPointerCount = true;
            }
            if (method.getName().equals(CipherUtil.encrypt(""))) {
                hasPointerId = true;
            }
        }
        if (hasPointerCount && hasPointerId) {
            return true;
        } else {
            return false;
        }
    }

    public static String getSimSerialNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) DeviceIdentifier.appContext.getSystemService(CipherUtil.encrypt(""));
            String simSerialNumber = tm.getSimSerialNumber();
            if (TextUtils.isEmpty(simSerialNumber)) {
                return "";
            } else {
                return simSerialNumber;
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static long[] getExternalStorageSizes() {
        long[] result = new long[]{0L, 0L};
        String state = Environment.getExternalStorageState();
        if (!CipherUtil.encrypt("").equals(state)) {
            return result;
        } else {
            File exFile = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(exFile.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            result[0] = totalBlocks * blockSize;
            result[1] = availableBlocks * blockSize;
            return result;
        }
    }

    public static long getTotalMemory() {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        String unit = CipherUtil.encrypt("");
        try {
            fileReader = new FileReader(unit);
            bufferedReader = new BufferedReader(fileReader, 8192);
            String line = bufferedReader.readLine();
            if (line != null) {
                int begin = line.indexOf(58) + 1;
                int end = line.indexOf(107);
                return Long.parseLong(line.substring(begin, end).trim()) * 1024L;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return 0L;
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0L;
    }

    public static String[] getDualSimSerialsChecked() {
        int permission = -1;
        try {
            permission = DeviceIdentifier.appContext.checkCallingOrSelfPermission(CipherUtil.encrypt(""));
        } catch (Exception ignored) {

        }
        if (permission != 0) {
            return null;
        }
        String[] serials = new String[]{CipherUtil.encrypt(""),
                CipherUtil.encrypt("")};
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(CipherUtil.encrypt(""));
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                String deviceId0 = (String) Reflector.wrap(tm).call(CipherUtil.encrypt(""),
                        new Object[]{0}).get();
                String deviceId1 = (String) Reflector.wrap(tm).call(CipherUtil.encrypt(""),
                        new Object[]{1}).get();
                if (!TextUtils.isEmpty(deviceId0)) {
                    serials[0] = deviceId0;
                }
                if (!TextUtils.isEmpty(deviceId1)) {
                    serials[1] = deviceId1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            serials[0] = tm.getSimSerialNumber();
        }
        return serials;
    }

    private static String getMacFromInterface() {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!intf.getName().equalsIgnoreCase(CipherUtil.encrypt(""))) {
                    continue;
                }

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    return "";
                } else {
                    StringBuilder buf = new StringBuilder();

                    for (byte aMac : mac) {
                        buf.append(String.format(CipherUtil.encrypt(""), aMac));
                    }

                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }

                    return buf.toString();
                }
            }
        } catch (Exception e) {
            TaggedLogger.error(CipherUtil.encrypt(""),
                    CipherUtil.encrypt(""));
        }
        return null;
    }

    private static String getMacFromWifiFile(WifiManager wifiManager) throws Exception {
        int wifiState = wifiManager.getWifiState();
        wifiManager.setWifiEnabled(true);
        File macFile = new File(wifiAddressPath);
        FileInputStream fileInputStream = new FileInputStream(macFile);
        String macAddress = readStream(fileInputStream);
        fileInputStream.close();
        // restore the previous state
        wifiManager.setWifiEnabled(WifiManager.WIFI_STATE_ENABLED == wifiState);
        return macAddress;
    }

    private static String readStream(InputStream is) throws IOException {
        if (is != null) {
            Writer writer = new StringWriter();
            char[] buffer = new char[2048];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, CipherUtil.encrypt("")));

                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }

            return writer.toString();
        } else {
            return CipherUtil.encrypt("");
        }
    }
}
