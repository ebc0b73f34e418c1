/*
 * Empty class with no fields; only its type carries any meaning.
 */
package com.soldania.partner.model.event;

public class MessageEvent {
}
