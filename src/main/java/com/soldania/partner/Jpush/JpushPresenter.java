/*
 * Acts as a PushCallback. Typed JSON payloads are parsed into PushMessage, and three known type
 * codes become refresh events posted on the AppEventBus singleton. Plain push messages are logged,
 * and dismissals have no effect.
 */
package com.soldania.partner.Jpush;

import android.content.Context;

import com.soldania.partner.bus.AppEventBus;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.event.RefreshGratuityRealTimeEvent;
import com.soldania.partner.model.event.RefreshReferralFinishEvent;
import com.soldania.partner.model.event.RefreshReferralTransformEvent;
import com.soldania.partner.util.GsonUtils;
import com.soldania.partner.util.Logger2;
import com.soldania.partner.util.StringUtils;

public class JpushPresenter implements PushCallback {

	private Context context;
	private int state = 1;

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 消息回调
	 */
	@Override
	public void onPushMessage(String result) {
		// Logs every call, including empty results, before any check.
		Logger2.infoTrace("TEST", "JpushPresenter", "doProcessPushMessage", "result---" + result);
		if (StringUtils.isNotEmpty(result)) {
			String id = SessionManager.getInstance().getSessionId();
			if (StringUtils.isNotEmpty(id)) {

			}
		}
	}

	@Override
	public void onTypedMessage(String json) {

		if (StringUtils.isNotEmpty(json)) {
			PushMessage pushMessage = GsonUtils.parseObject(json, PushMessage.class);
			// 500200, 500201 and 500202 each post a fresh refresh event; 500203 and any other code
			// post nothing.
			switch (pushMessage.getType()) {
				case "500200":
					AppEventBus.getInstance().post(new RefreshGratuityRealTimeEvent());
					break;
				case "500201":
					AppEventBus.getInstance().post(new RefreshReferralFinishEvent());
					break;
				case "500202":
					AppEventBus.getInstance().post(new RefreshReferralTransformEvent());
					break;
				case "500203":
					break;
				default:
					break;
			}
		}



	}

	@Override
	public void onMessageDismissed(String id) {

	}

}
