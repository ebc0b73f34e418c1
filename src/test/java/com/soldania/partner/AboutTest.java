/*
 * Robolectric tests for the about screen, the agreement page and the API test screen. The
 * agreement test calls the web view client's callbacks directly, in the order a real load would
 * report them, to drive the loading, shown and error states without a network. The find helper
 * locates views by type and label, so tests can reach views that have no id. Asynchronous results
 * are waited for through TestBackend.await with a condition.
 */
package com.soldania.partner;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.ui.acts.about.AboutActivity;
import com.soldania.partner.ui.acts.about.SoapActivity;
import com.soldania.partner.ui.acts.apitest.ApiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * The page SoapActivity is expected to load on start, and to load again when retry is tapped.
     */
    private static final String AGREEMENT = "https://www.partner-app.example/agreement/agreement.html";

    /**
     * Depth-first search that returns the first match in pre-order, or null. A non-null text casts
     * the match to TextView, so it only works for text-bearing types such as Button. A caller that
     * dereferences a null result fails with a NullPointerException.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aboutShowsVersionCopyrightAndIconAndOpensTheAgreement() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本V1.0.1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) about.findViewById(R.id.tv_property_copyright)).getText().toString().contains(year));
        // The icon is set asynchronously, so the test waits for a drawable instead of asserting at
        // once.
        TestBackend.await(() -> ((ImageView) about.findViewById(R.id.iv_about_icon)).getDrawable() != null);
        about.findViewById(R.id.tv_soap).performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        assertEquals(SoapActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLoadsBehindTheLoadingStateAndRetriesAfterAnError() {
        SoapActivity soap = Robolectric.buildActivity(SoapActivity.class).setup().get();
        WebView page = soap.findViewById(R.id.wv_soap);
        View loading = soap.findViewById(R.id.load);
        // setup() has already started the load, so no callback has run when the first state is
        // checked.
        assertEquals(AGREEMENT, shadowOf(page).getLastLoadedUrl());
        // Before any callback the loading view shows its progress bar.
        assertEquals(View.VISIBLE, find(loading, ProgressBar.class, null).getVisibility());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // Started then finished, with no error in between, must hide the progress bar and show the
        // page.
        client.onPageStarted(page, AGREEMENT, null);
        client.onPageFinished(page, AGREEMENT);
        assertEquals(View.GONE, find(loading, ProgressBar.class, null).getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());

        client.onPageStarted(page, AGREEMENT, null);
        // The error arrives between started and finished for a main-frame request, matching the
        // order a failed page load reports.
        client.onReceivedError(page, new MainFrame(), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // A finish that follows an error must leave the error state up rather than show the page.
        client.onPageFinished(page, AGREEMENT);
        Button retry = (Button) find(loading, Button.class, "重试");
        // The retry button sits in a container, and the container's visibility is what shows or
        // hides the error state.
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());
        // Loading another page first means the next assertion can pass only if retry really
        // reloads the agreement.
        page.loadUrl("about:blank");
        retry.performClick();
        assertEquals(AGREEMENT, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, find(loading, ProgressBar.class, null).getVisibility());
    }

    @Test
    public void apiScreenLogsInAndOut() throws Exception {
        TestBackend.start();
        ApiActivity api = Robolectric.buildActivity(ApiActivity.class,
                ApiActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        find(api.getWindow().getDecorView(), Button.class, "登录").performClick();
        TestBackend.await(() -> SessionManager.getInstance().getLoginResult() != null);
        assertEquals("小测", SessionManager.getInstance().getLoginResult().getNickname());
        find(api.getWindow().getDecorView(), Button.class, "退出登录").performClick();
        TestBackend.await(() -> SessionManager.getInstance().getLoginResult() == null);
        assertNull(SessionManager.getInstance().getLoginResult());
        // Runs tasks still posted to the main looper so that they finish inside this test.
        shadowOf(getMainLooper()).idle();
    }

    /** The request of a page's main frame, as the WebView reports it. */
    private static class MainFrame implements WebResourceRequest {
        public Uri getUrl() {
            return Uri.parse(AGREEMENT);
        }

        public boolean isForMainFrame() {
            return true;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return false;
        }

        public String getMethod() {
            return "GET";
        }

        public Map<String, String> getRequestHeaders() {
            return null;
        }
    }
}
