/*
 * Resolves the launcher activity from the package manager, builds it with the launch intent, and
 * walks its window's view tree printing every visible text.
 */
package com.soldania.partner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldania.partner.model.http.api.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric: App.onCreate, then the manifest's
 * launcher activity, and prints the texts its first screen shows; the app talks to the backend
 * stand-in. Run it with the README's command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        TestBackend.start();
        System.out.println("Backend stand-in: " + System.getProperty(ApiConstants.HOST_PROPERTY));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the launch intent's component. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher: " + launcher.getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first in child order with the same indent at every level, so the output
     * is a flat list. A view that is GONE or INVISIBLE hides its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints its hint in parentheses, or "(null)" when there is no hint
            // either.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println(indent + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
