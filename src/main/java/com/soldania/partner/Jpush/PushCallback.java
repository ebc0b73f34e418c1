package com.soldania.partner.Jpush;

/**
 * Push entry points. Ids and typed payloads arrive as plain strings.
 */
public interface PushCallback {
	void onPushMessage(String Id);

	void onTypedMessage(String json);

	void onMessageDismissed(String id);

}
