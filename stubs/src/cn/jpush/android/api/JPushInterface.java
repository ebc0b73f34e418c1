/*
 * Stand-in for the JPush Android client (cn.jpush.android), which no registry serves: a push
 * service is not rebuilt here. It keeps the push state (started, stopped, tags, alias, device id)
 * in the app's preferences and answers each tag or alias request the way the service does, with a
 * broadcast to the app's JPushMessageReceiver. While push is not started or is stopped, requests
 * have no effect.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_OPERATION = "operation";
    static final String EXTRA_SEQUENCE = "sequence";
    static final String EXTRA_ERROR_CODE = "errorCode";
    static final String EXTRA_TAGS = "tags";
    static final String EXTRA_ALIAS = "alias";
    public static final String OPERATION_TAG = "tag";
    public static final String OPERATION_ALIAS = "alias";

    private static boolean debugMode;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        preferences(context).edit().putBoolean("started", true).apply();
    }

    public static void resumePush(Context context) {
        preferences(context).edit().putBoolean("stopped", false).apply();
    }

    public static void stopPush(Context context) {
        preferences(context).edit().putBoolean("stopped", true).apply();
    }

    public static boolean isPushStopped(Context context) {
        return preferences(context).getBoolean("stopped", false);
    }

    public static String getUdid(Context context) {
        SharedPreferences prefs = preferences(context);
        String udid = prefs.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("udid", udid).apply();
        }
        return udid;
    }

    public static Set<String> getTags(Context context) {
        return new LinkedHashSet<>(preferences(context).getStringSet("tags", new LinkedHashSet<>()));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        changeTags(context, sequence, new LinkedHashSet<>(tags));
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = getTags(context);
        all.addAll(tags);
        changeTags(context, sequence, all);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = getTags(context);
        all.removeAll(tags);
        changeTags(context, sequence, all);
    }

    public static void cleanTags(Context context, int sequence) {
        changeTags(context, sequence, new LinkedHashSet<>());
    }

    public static void getAllTags(Context context, int sequence) {
        if (isWorking(context)) {
            answer(context, OPERATION_TAG, sequence, getTags(context), null);
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        changeAlias(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        changeAlias(context, sequence, null);
    }

    public static void getAlias(Context context, int sequence) {
        if (isWorking(context)) {
            answer(context, OPERATION_ALIAS, sequence, null, preferences(context).getString("alias", null));
        }
    }

    private static boolean isWorking(Context context) {
        SharedPreferences prefs = preferences(context);
        return prefs.getBoolean("started", false) && !prefs.getBoolean("stopped", false);
    }

    private static void changeTags(Context context, int sequence, Set<String> tags) {
        if (isWorking(context)) {
            preferences(context).edit().putStringSet("tags", tags).apply();
            answer(context, OPERATION_TAG, sequence, tags, null);
        }
    }

    private static void changeAlias(Context context, int sequence, String alias) {
        if (isWorking(context)) {
            preferences(context).edit().putString("alias", alias).apply();
            answer(context, OPERATION_ALIAS, sequence, null, alias);
        }
    }

    private static void answer(Context context, String operation, int sequence, Set<String> tags, String alias) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_OPERATION, operation)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ERROR_CODE, 0)
                .putExtra(EXTRA_ALIAS, alias);
        if (tags != null) {
            intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags));
        }
        context.sendBroadcast(intent);
    }
}
