/*
 * Static helpers used across the SDK: device and app facts for request parameters, money and time
 * formatting, URL encoding of parameter maps, and small view tasks such as screenshots, hiding the
 * keyboard and switching password visibility. The context-based helpers work only after
 * initRobustMain has stored the application context.
 */
package com.zalvenex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvenex.sdk.common.SdkData;
import com.zalvenex.sdk.tools.kiss.utils.BitmapUtil;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers over the application context held by RobustAppState. The device getters feed
 * request parameters, so each returns "" rather than null when a value can't be had.
 */
public class RobustUtils {

    private static Context context() {
        return RobustAppState.getInstance().getApplicationContext();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Reads a manifest meta-data value. A missing key, absent metadata or a package lookup failure
     * all give defaultValue.
     */
    public static String getMetaData(String key, String defaultValue) {
        try {
            Context context = context();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A numeric android:value is stored as a number, so read it as an Object.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            if (value != null) {
                // Any stored type becomes text, e.g. an integer 123 becomes "123".
                return String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * The IMEI where the phone permission allows it, else the Android id.
     */
    public static String getDeviceIMEI() {
        String imei = null;
        try {
            TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            imei = manager.getDeviceId();
        } catch (Exception e) {
            // no permission or no telephony
        }
        // Both an empty and a null IMEI fall back to getSystemId, which itself gives "" when no id
        // is available.
        return imei == null || imei.length() == 0 ? getSystemId() : imei;
    }

    public static String getMac() {
        try {
            WifiManager manager = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any failure, such as a missing service or connection info, gives "" rather than an
            // exception.
            return orEmpty(manager.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSystemId() {
        return orEmpty(Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getSystemVer() {
        return orEmpty(Build.VERSION.RELEASE);
    }

    public static String getDeviceModel() {
        return orEmpty(Build.MODEL);
    }

    public static int getScreenWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getSdkver() {
        return SdkData.sdk_ver;
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    /**
     * The app's versionCode as text.
     */
    public static String getAppVer() {
        try {
            Context context = context();
            // Concatenating with "" turns the int versionCode into text, e.g. 12 becomes "12".
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    /**
     * Formats a login time, the server's serv_time in seconds, as "yyyy-MM-dd HH:mm".
     */
    public static String format(long seconds) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. It
        // uses the device's default time zone, so 0 gives "1970-01-01 08:00" on a UTC+8 device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Fen to yuan text: 1999 gives "19.99".
     */
    public static String fen2Yuan(int fen) {
        // movePointLeft keeps the exact digits: 5 gives "0.05" and -150 gives "-1.50".
        return BigDecimal.valueOf(fen).movePointLeft(2).toPlainString();
    }

    public static String fen2Yuan(String fen) {
        // The text is trimmed first, so " 250 " gives "2.50". A null text throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        return new BigDecimal(fen.trim()).movePointLeft(2).toPlainString();
    }

    /**
     * URL-encodes the values (UTF-8); a null value becomes "".
     */
    public static Map<String, String> encodParams(Map<String, String> params) {
        // Builds a new HashMap, so the input map is left untouched and key order is not kept.
        Map<String, String> encoded = new HashMap<>();
        if (params == null) {
            return encoded;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                // URLEncoder uses the form encoding, so a space becomes "+", e.g. "a b" gives
                // "a+b".
                encoded.put(entry.getKey(), URLEncoder.encode(orEmpty(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java guarantees UTF-8 support, so this branch cannot be reached.
                throw new IllegalStateException(e);
            }
        }
        return encoded;
    }

    public static Bitmap captureDrawFullScreen(View view) {
        // The view must already be laid out, since a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders only the view and its children, not the window around them.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveImage(Bitmap bitmap, String path) {
        return BitmapUtil.saveImage(bitmap, path);
    }

    public static void dismissView(TextView view) {
        if (view != null) {
            // INVISIBLE keeps the view's space in the layout, so the rest of the screen does not
            // shift.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void hideInputKeyboard(Activity activity, EditText editText) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The token ties the request to the window that holds editText. Flags 0 hides the
            // keyboard however it was opened.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * hidden is the state before the switch: a hidden password is shown, a shown one hidden. The
     * text stays and the cursor goes to its end.
     */
    public static void switchPswHide(boolean hidden, EditText editText, CharSequence text) {
        if (hidden) {
            // Shows the characters as they were typed.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setText(text);
        // Setting the text resets the selection, so the cursor is moved to the end afterwards.
        editText.setSelection(editText.getText().length());
    }

    public static void remove(JSONArray array, int index) {
        // Android's JSONArray.remove gives null and changes nothing when the index is out of
        // range.
        array.remove(index);
    }
}
