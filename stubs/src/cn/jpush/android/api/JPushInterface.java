/*
 * Stand-in for the JPush Android client (cn.jpush.android), which no registry serves: a push
 * service is not rebuilt here. It keeps the push state (started, stopped, tags, alias, device id)
 * for the process, as the service does outside the app, and answers each tag or alias request the
 * way the service does, with a broadcast to the app's JPushMessageReceiver. While push is not
 * started or is stopped, requests have no effect.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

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
    public static final String OPERATION_MESSAGE = "message";
    static final String EXTRA_MESSAGE = "message";

    private static boolean started;
    private static boolean stopped;
    private static String udid;
    private static Set<String> tags = new LinkedHashSet<>();
    private static String alias;

    /** This stand-in logs nothing either way. */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Here init only marks push as started, while the real JPush client also registers the device
     * with the push server.
     */
    public static void init(Context context) {
        started = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized String getUdid(Context context) {
        if (udid == null) {
            udid = UUID.randomUUID().toString().replace("-", "");
        }
        return udid;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        changeTags(context, sequence, new LinkedHashSet<>(tags));
    }

    public static void addTags(Context context, int sequence, Set<String> added) {
        Set<String> all = new LinkedHashSet<>(tags);
        all.addAll(added);
        changeTags(context, sequence, all);
    }

    public static void deleteTags(Context context, int sequence, Set<String> deleted) {
        Set<String> all = new LinkedHashSet<>(tags);
        all.removeAll(deleted);
        changeTags(context, sequence, all);
    }

    public static void cleanTags(Context context, int sequence) {
        changeTags(context, sequence, new LinkedHashSet<>());
    }

    public static void getAllTags(Context context, int sequence) {
        if (isWorking(context)) {
            answer(context, OPERATION_TAG, sequence, tags, null);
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
            answer(context, OPERATION_ALIAS, sequence, null, alias);
        }
    }

    /**
     * The push service's side of this stand-in: a custom message that arrives for the app is
     * broadcast to its receiver, unless push is not started or is stopped.
     */
    public static void deliverCustomMessage(Context context, String message) {
        if (isWorking(context)) {
            context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                    .addCategory(context.getPackageName())
                    .setPackage(context.getPackageName())
                    .putExtra(EXTRA_OPERATION, OPERATION_MESSAGE)
                    .putExtra(EXTRA_MESSAGE, message));
        }
    }

    private static boolean isWorking(Context context) {
        return started && !stopped;
    }

    private static void changeTags(Context context, int sequence, Set<String> changed) {
        if (isWorking(context)) {
            tags = changed;
            answer(context, OPERATION_TAG, sequence, tags, null);
        }
    }

    private static void changeAlias(Context context, int sequence, String changed) {
        if (isWorking(context)) {
            alias = changed;
            answer(context, OPERATION_ALIAS, sequence, null, alias);
        }
    }

    /**
     * Every answer here carries error code 0 and is broadcast before the request call returns,
     * while the real service answers only after reaching its server and can report a nonzero
     * failure code.
     */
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
