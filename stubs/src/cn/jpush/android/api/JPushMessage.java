/*
 * Stand-in for the JPush client's JPushMessage (see stubs/README): the answer to one tag or alias
 * request.
 */
package cn.jpush.android.api;

import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private final Set<String> tags;
    private final String alias;

    public JPushMessage(Intent intent) {
        sequence = intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0);
        errorCode = intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0);
        List<String> list = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        tags = list == null ? null : new LinkedHashSet<>(list);
        alias = intent.getStringExtra(JPushInterface.EXTRA_ALIAS);
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getAlias() {
        return alias;
    }
}
