package com.soldania.partner.model.event;

/**
 * 刷新打赏实时
 */
public class RefreshGratuityRealTimeEvent {
}
