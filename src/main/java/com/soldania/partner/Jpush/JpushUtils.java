/*
 * Static helpers around JPush: regex checks for text and phone numbers, network and version
 * queries, the JPush device id and the manifest app key, toasts raised from a worker thread, and a
 * telephony device id with a fallback. The package and telephony lookups catch their failures and
 * return a default or null instead of throwing.
 */
package com.soldania.partner.Jpush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.regex.Pattern;

public class JpushUtils {


        public static final String EXAMPLE_KEY = "JPUSH_EXAMPLE";
        public static final String EXAMPLE_DAYS_KEY = "JPUSH_EXAMPLE_DAYS";

        public static final String START_TIME_KEY = "PREFS_START_TIME";
        public static final String END_TIME_KEY = "PREFS_END_TIME";

        /**
         * True for null, empty or whitespace-only text; for example "  " trims to length 0.
         */
        public static boolean isBlank(String text) {
                if (text == null)
                        return true;
                if (text.length() == 0)
                        return true;
                return text.trim().length() == 0;
        }

        /**
         * A leading plus or digit, then at least one digit or hyphen, so "+1" matches but a lone
         * "5" does not.
         */
        private static final String PHONE_PATTERN = "^[+0-9][-0-9]{1,}$";

        public static boolean isValidPhone(String phone) {
                // An absent phone passes, so the check only rejects a value that is present but
                // malformed.
                if (TextUtils.isEmpty(phone)) {
                        return true;
                }
                Pattern pattern = Pattern.compile(PHONE_PATTERN);
                return pattern.matcher(phone).matches();
        }

        public static boolean isValidText(String text) {
                // One or more CJK ideographs from the basic block, ASCII letters and digits, or
                // the listed symbols; spaces fail, an empty string fails, and null is not screened
                // before matching.
                String TEXT_PATTERN = "^[\u4e00-\u9fa50-9a-zA-Z_!@#$&*+=.|]+$";

                Pattern pattern = Pattern.compile(TEXT_PATTERN);
                return pattern.matcher(text).matches();
        }

	public static boolean isNetworkAvailable(final Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network this is null, which reads as unavailable.
		NetworkInfo net = conn.getActiveNetworkInfo();
        return net != null && net.isConnected();
	}

        public static String getAppVersion(final Context context) {
                // "Unknown" is returned only when the package lookup throws; a null versionName is
                // passed through as null.
                String version = "Unknown";
                PackageManager manager = context.getPackageManager();
                try {
                        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                        version = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                return version;
        }
	
	public static String getUdid(final Context context) {
		return JPushInterface.getUdid(context);
	}

        public static final String APP_KEY_META_NAME = "JPUSH_APPKEY";
        /**
         * Reads JPUSH_APPKEY from the manifest meta-data. It returns null when the bundle or key
         * is absent, when the lookup throws, or when the value fails the length check below.
         */
        public static String getAppKey(final Context context) {
                String appKey = null;
                try {
                        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                                context.getPackageName(), PackageManager.GET_META_DATA);
                        Bundle bundle = appInfo != null ? appInfo.metaData : null;
                        if (bundle == null) {
                                return appKey;
                        } else {
                                appKey = bundle.getString(APP_KEY_META_NAME);
                                if (null == appKey) {
                                        return appKey;
                                }
                                //检查AppKey的长度，AppKey是24位字符串
                                if (appKey.length() != 24) {
                                        return null;
                                }
                        }
                } catch (PackageManager.NameNotFoundException e) {
                }
                return appKey;
        }

        public static void showToast(final String toast, final Context context){
                // The started thread only hands the toast to the main looper, so this may be
                // called from any thread.
                new Thread(new ToastRunnable(context,toast)).start();
        }

        @SuppressLint("MissingPermission")
        public static String getDeviceIdOrDefault(Context context, String defaultId) {
                String deviceId = null;
                try {
                        TelephonyManager tm = (TelephonyManager) context
                                .getSystemService(Context.TELEPHONY_SERVICE);
                        deviceId = tm.getDeviceId();
                } catch (Exception e) {
                        String tag = JpushUtils.class.getSimpleName();
                        // The exception is logged and deviceId stays null, which leads to the
                        // default below.
                        JpushLog.error(tag, e.getMessage());
                }
                return isPrintableAscii(deviceId) ? deviceId : defaultId;
        }

        private static boolean isPrintableAscii(CharSequence cs) {
                if (TextUtils.isEmpty(cs)) {
                        return false;
                }
                try {
                        // Space through tilde; the whole sequence must match, so a single tab or
                        // non-ASCII character rejects the id.
                        return Pattern.compile("[\\x20-\\x7E]+").matcher(cs).matches();
                } catch (Throwable e) {
                        // A failure inside the regex check counts as printable, so the raw id is
                        // kept.
                        return true;
                }
        }

    }
