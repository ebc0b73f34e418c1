/*
 * Empty package-private class that declares no members.
 */
package com.soldania.partner.Jpush;

class JpushPlaceholder {

}
