package com.soldania.partner.model.event;

/**
 * 切换门店
 */
public class SwitchShopEvent {
}
