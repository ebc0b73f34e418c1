/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.soldania.partner.widget;

class Placeholder {
}
