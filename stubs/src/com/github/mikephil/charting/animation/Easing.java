/*
 * Stand-in for MPAndroidChart's Easing (see stubs/README): the easing the app names.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public static final Easing EaseInOutQuad = new Easing();
}
