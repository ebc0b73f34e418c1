package com.soldania.partner.model.event;

/**
 * 刷新转介绍完成
 */
public class RefreshReferralFinishEvent {
}
