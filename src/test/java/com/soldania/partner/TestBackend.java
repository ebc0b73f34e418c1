/*
 * Shared helpers that every app test drives. start() runs one BackendServer per JVM on a free
 * loopback port and points the app's host property at it. login() calls start() itself and signs
 * in through the app's own login presenter, so tests need no setup order. pickDay() sets and
 * confirms whatever date picker dialog is open. Every wait goes through await(), which pumps the
 * Robolectric main looper until a condition holds and fails the test after ten seconds.
 */
package com.soldania.partner;

import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.http.api.ApiConstants;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.ui.acts.login.LoginContract;
import com.soldania.partner.ui.acts.login.LoginPresenterImpl;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the tests: started once, on a free loopback port, and the app's host
 * setting points at it (the app keeps its HTTP client for the whole run).
 */
public final class TestBackend {
    /**
     * Static and never reset here, so every test class in the JVM shares one server and one port.
     */
    private static BackendServer server;

    public static synchronized void start() throws Exception {
        // Only the first call creates a server. Later calls, one per login, leave the host
        // property pointing at the same port.
        if (server == null) {
            server = new BackendServer();
            server.start(0);
            System.setProperty(ApiConstants.HOST_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    /**
     * Logs in through the app's login presenter, as the login screen does, and waits for the
     * session.
     */
    public static void login(String brand, String user, String password) throws Exception {
        start();
        // Clearing first means the wait below can only end on this login's result, not on one left
        // over from an earlier test.
        SessionManager.getInstance().clear();
        LoginPresenterImpl presenter = LoginPresenterImpl.newInstance();
        // The presenter needs an attached view to report to; NoView drops every call, so only the
        // session shows the outcome.
        presenter.attachView(new NoView());
        presenter.login(SessionManager.getInstance().getDeviceId(), brand, user, password);
        // The login answer arrives on the main looper, so the session is only set while await()
        // pumps it.
        await(() -> SessionManager.getInstance().getLoginResult() != null);
    }

    /** A login view that shows nothing, for logging in without the login screen. */
    static class NoView implements LoginContract.LoginView {
        public void showLoginResult(HttpResponseData<LoginResult> data) { }
        public void showLoading(String msg) { }
        public void showMessage(String msg) { }
        public void showUncancelableLoading() { }
        public void showLoading() { }
        public void hideLoading() { }
    }

    /**
     * Sets the open date picker's wheels (year, month, day, then 10:30:00 for the time fields
     * shown) to a day and confirms, as a user does.
     */
    public static void pickDay(int daysAgo, int fields) {
        // Counts back from now, so daysAgo 0 is today and daysAgo 1 is yesterday.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.timepicker);
        // Calendar months start at 0, so MONTH + 1 gives the 1 to 12 numbering the month wheel is
        // set with.
        int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 10, 30, 0};
        // The wheels are set in order as the timepicker's children. fields 3 sets only year, month
        // and day; fields 6 also sets 10, 30 and 0 on the next three wheels.
        for (int i = 0; i < fields; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        picker.findViewById(R.id.tv_finish).performClick();
        // Idling runs the work the confirm click posted, such as the request a screen starts for
        // the new date.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as the app's answers arrive on it.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The ten-second deadline turns an answer that never comes into a test failure rather than
        // a hang.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out");
            }
            // Both steps are needed. idleFor runs what has been posted to the main looper, and the
            // real sleep gives the server and HTTP threads time to answer.
            shadowOf(getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
