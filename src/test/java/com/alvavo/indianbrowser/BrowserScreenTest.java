/*
 * Checks the four web browsing screens under Robolectric, running every test once for each row
 * that screens() returns. Each row gives the activity class, the site it must load, its startup
 * toast text and the ids of its web view, progress bar, icon image, back, forward and chakra
 * controls, and the constructor keeps these in fields. Each test builds a fresh activity with
 * setup(), which drives it through create, start and resume, so anything a screen does at startup
 * has happened before the first assertion. Network state is set through network() before setup,
 * because the screens decide online or offline while starting.
 */
package com.alvavo.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Runs every test on each of the four browser screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BrowserScreenTest {

    /**
     * The name pattern {0} labels each run with the row's first value, the activity class, so a
     * failing run names the screen it came from.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each row's nine values are passed to the constructor by position, so a column out of
        // order is caught only when the tests run.
        return Arrays.asList(new Object[][] {
                {ThirdActivity.class, "http://www.yahoo.com", "Yahoo", R.id.webview3,
                        R.id.myProgress3Bar, R.id.myImage3View, R.id.thirdBack, R.id.thirdForward, R.id.thirdChakra},
                {SixthActivity.class, "http://www.sarkarinaukariupdates.com", "Sarkari Naukri Updates", R.id.webview6,
                        R.id.myProgress6Bar, R.id.myImage6View, R.id.sixthBack, R.id.sixththForward, R.id.sixthChakra},
                {TenthActivity.class, "http://www.amazon.com", "Amazon", R.id.webview10,
                        R.id.myProgress10Bar, R.id.myImage10View, R.id.tenthBack, R.id.tenthForward, R.id.tenthChakra},
                {TwelveActivity.class, "http://www.myntra.com", "Myntra", R.id.webview12,
                        R.id.myProgress12Bar, R.id.myImage12View, R.id.twelveBack, R.id.twelveForward, R.id.twelveChakra},
        });
    }

    private final Class<? extends AppCompatActivity> screen;
    /**
     * site is the first URL the screen must load, and toast is the text it must show when it
     * starts online.
     */
    private final String site, toast;
    private final int webId, progressId, imageId, backId, forwardId, chakraId;

    public BrowserScreenTest(Class<? extends AppCompatActivity> screen, String site, String toast, int webId,
            int progressId, int imageId, int backId, int forwardId, int chakraId) {
        this.screen = screen;
        this.site = site;
        this.toast = toast;
        this.webId = webId;
        this.progressId = progressId;
        this.imageId = imageId;
        this.backId = backId;
        this.forwardId = forwardId;
        this.chakraId = chakraId;
    }

    @Test
    public void onlineItToastsLoadsItsSiteAndFollowsThePage() {
        // No network is set up here, so the screen takes its online path on the default
        // connectivity state.
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        WebView web = activity.findViewById(webId);

        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(site, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().supportZoom());
        assertTrue(web.getSettings().getUseWideViewPort());

        // The screen's WebChromeClient is driven directly. A progress of 30 must reach a bar whose
        // maximum is 100, a received title must become the action bar title, and a received icon
        // must land on the image view as the same Bitmap instance, which is why assertSame is
        // used.
        WebChromeClient host = shadowOf(web).getWebChromeClient();
        host.onProgressChanged(web, 30);
        ProgressBar progress = activity.findViewById(progressId);
        assertEquals(100, progress.getMax());
        assertEquals(30, progress.getProgress());
        host.onReceivedTitle(web, "Front page");
        assertEquals("Front page", activity.getSupportActionBar().getTitle());
        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        host.onReceivedIcon(web, icon);
        assertSame(icon, ((BitmapDrawable) ((ImageView) activity.findViewById(imageId)).getDrawable()).getBitmap());
    }

    @Test
    public void backAndForwardStepThroughHistoryAndBackClosesOnlyFromTheFirstPage() {
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        WebView web = activity.findViewById(webId);
        ShadowWebView pages = shadowOf(web);
        // History is seeded as site, a, b with b current. The back button and the back menu item
        // step to a and then to site, and the forward controls step to a and then to b.
        pages.pushEntryToHistory(site);
        pages.pushEntryToHistory("http://a.example/");
        pages.pushEntryToHistory("http://b.example/");

        activity.findViewById(backId).performClick();
        assertEquals("http://a.example/", web.getUrl());
        shadowOf(activity).clickMenuItem(R.id.back);
        assertEquals(site, web.getUrl());
        activity.findViewById(forwardId).performClick();
        assertEquals("http://a.example/", web.getUrl());
        shadowOf(activity).clickMenuItem(R.id.forward);
        assertEquals("http://b.example/", web.getUrl());
        // Toasts are cleared first so that the asserted text comes from this forward press past
        // the last entry, not from the startup toast.
        ShadowToast.reset();
        activity.findViewById(forwardId).performClick();
        assertEquals("Can't go further!", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(1, pages.getReloadInvocations());

        // Hardware back walks the same history from b to a to site. The third press finds nothing
        // behind site and finishes the activity.
        pressBackKey(activity);
        assertEquals("http://a.example/", web.getUrl());
        pressBackKey(activity);
        assertEquals(site, web.getUrl());
        assertFalse(activity.isFinishing());
        pressBackKey(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineANotCancelableDialogShowsAndItsOkFinishes() {
        // A null active network puts the screen on its offline path during setup.
        network().setActiveNetworkInfo(null);
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        // The online toast must not appear when the screen starts offline.
        assertNull(ShadowToast.getTextOfLatestToast());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers its button click through a message on the main looper, so the looper
        // is idled before checking that OK finished the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anActiveNetworkOtherThanWifiOrMobileCountsAsOffline() {
        // Wifi and mobile are both reported disconnected, while the active network is a connected
        // ethernet one. The test expects the offline dialog anyway, so a connected network of
        // another type does not count as online.
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        network().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, down);
        network().setNetworkInfo(ConnectivityManager.TYPE_WIFI, down);
        network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(screen).setup();

        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void historyIsBackAfterRecreation() {
        // The first recreate happens before any history exists, and the new instance must still
        // load site.
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(screen).setup();
        controller.recreate();
        WebView web = controller.get().findViewById(webId);
        assertEquals(site, shadowOf(web).getLastLoadedUrl());
        ShadowWebView pages = shadowOf(web);
        pages.pushEntryToHistory(site);
        pages.pushEntryToHistory("http://a.example/");

        // After history is seeded, recreation must hand it to the new web view: it opens at a, and
        // site still lies behind it.
        controller.recreate();
        WebView restored = controller.get().findViewById(webId);
        assertEquals("http://a.example/", restored.getUrl());
        restored.goBack();
        assertEquals(site, restored.getUrl());
    }

    @Test
    public void chakraOpensTheHubOnTop() {
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        // The chakra control must start the hub on top while leaving this screen running, so
        // returning from the hub comes back here.
        activity.findViewById(chakraId).performClick();

        assertEquals(ChakraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the shadow of the application's connectivity service, which is the service the
     * screens query, so state set here is seen at their next setup.
     */
    private static ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Sends a full press, down then up, as a hardware key would, so back handling tied to either
     * event is reached.
     */
    private static void pressBackKey(AppCompatActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
