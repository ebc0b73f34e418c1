package com.soldania.partner.model.event;

/**
 * 刷新转介绍转化Refresh
 */
public class RefreshReferralTransformEvent {
}
