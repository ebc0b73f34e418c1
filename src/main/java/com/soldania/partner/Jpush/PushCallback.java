package com.soldania.partner.Jpush;

/**
 * Push entry points. Messages, typed payloads and ids arrive as plain strings.
 */
public interface PushCallback {
	void onPushMessage(String result);

	void onTypedMessage(String json);

	void onMessageDismissed(String id);

}
