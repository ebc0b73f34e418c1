/*
 * Keeps a table of tag and alias requests keyed by sequence number. submitRequest records the bean
 * and then makes the JPushInterface call that carries the same number. JPush's answer reaches one
 * of the four handle methods, which all pass it to handleResult: that method looks the number up,
 * drops the entry and logs success or the error code. The entry is stored before the call so that
 * an answer can never arrive ahead of it, and an unknown action code removes the entry again at
 * once.
 */
package com.soldania.partner.Jpush;

import android.content.Context;
import android.util.SparseArray;

import com.soldania.partner.app.App;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sends JpushManager's tag and alias requests to JPush and matches each answer, by its sequence
 * number, to the request that is still waiting for it.
 */
public class JpushResultHandler {
	private static final String TAG = "JpushResultHandler";
	private static final JpushResultHandler INSTANCE = new JpushResultHandler();

	public static int sequenceNumber = 0;

	/**
	 * Requests still waiting for their answer, keyed by the sequence number handed to JPush. An
	 * entry leaves when its answer is handled or when its action code matches no call.
	 */
	private final SparseArray<TagAliasBean> pendingRequests = new SparseArray<>();

	public static JpushResultHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * Action codes as JpushManager sends them: tags 1 add, 2 set, 3 delete, 4 clear, 5 query,
	 * 6 set the whole set; alias 2 set, 3 delete, 5 query.
	 */
	public void submitRequest(int sequence, TagAliasBean bean) {
		Context context = App.getAppContext();
		pendingRequests.put(sequence, bean);
		if (bean.isAliasAction()) {
			switch (bean.getAction()) {
				// Alias requests only know actions 2, 3 and 5, and the return below keeps them out
				// of the tag switch.
				case 2:
					JPushInterface.setAlias(context, sequence, bean.getAlias());
					break;
				case 3:
					JPushInterface.deleteAlias(context, sequence);
					break;
				case 5:
					JPushInterface.getAlias(context, sequence);
					break;
				default:
					pendingRequests.remove(sequence);
			}
			return;
		}
		switch (bean.getAction()) {
			case 1:
				JPushInterface.addTags(context, sequence, bean.getTags());
				break;
			case 2:
			// Action 6 shares the path of action 2, because both replace the whole tag set.
			case 6:
				JPushInterface.setTags(context, sequence, bean.getTags());
				break;
			case 3:
				JPushInterface.deleteTags(context, sequence, bean.getTags());
				break;
			case 4:
				JPushInterface.cleanTags(context, sequence);
				break;
			case 5:
				JPushInterface.getAllTags(context, sequence);
				break;
			default:
				pendingRequests.remove(sequence);
		}
	}

	public void handleTagResult(Context context, JPushMessage message) {
		handleResult(message, "tags " + message.getTags());
	}

	public void handleAliasResult(Context context, JPushMessage message) {
		handleResult(message, "alias " + message.getAlias());
	}

	public void handleCheckTagResult(Context context, JPushMessage message) {
		handleResult(message, "check tag");
	}

	public void handleMobileNumberResult(Context context, JPushMessage message) {
		handleResult(message, "mobile number");
	}

	private void handleResult(JPushMessage message, String what) {
		// An answer with no waiting entry, such as a second answer for one number, gives a null
		// bean, and string concatenation then logs it as null.
		TagAliasBean bean = pendingRequests.get(message.getSequence());
		pendingRequests.remove(message.getSequence());
		// Error code 0 is success; any other code is logged together with the request it belongs
		// to.
		if (message.getErrorCode() == 0) {
			JpushLog.info(TAG, what + " done for " + bean);
		} else {
			JpushLog.error(TAG, what + " failed, error " + message.getErrorCode() + " for " + bean);
		}
	}
}
