/*
 * Declares a package-private class with no members or behavior.
 */
package com.soldania.partner.base;

class EmptyMarker {
}
