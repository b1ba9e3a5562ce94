/*
 * Shows one fixed website in a WebView screen with a banner ad, a progress bar, a page icon and
 * back, forward and ChakraActivity buttons. onCreate links the buttons, checks connectivity once,
 * sets up the ad and the WebView, then restores saved history or loads the start page. The
 * WebChromeClient callbacks feed load progress, the page title and the favicon into the progress
 * bar, the action bar and the image view. The on-screen buttons, the options menu and the system
 * back key all call the same two handlers, which move through the WebView history.
 * onSaveInstanceState writes that history into the Bundle that onCreate later reads, so back and
 * forward survive recreation.
 */
package com.alvavo.indianbrowser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SixthActivity extends AppCompatActivity {

    /**
     * The one WebView whose back/forward list every navigation handler and saveState work on; it
     * is set in onCreate before any handler can run.
     */
    private WebView web6View = null;
    private ImageView image6View;
    private ProgressBar progress6Bar;
    private AdView mAd6View;
    private Button sixthBack, sixthChakra, sixthForward, sixthNewTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixth);

        sixthBack = findViewById(R.id.sixthBack);
        sixthChakra = findViewById(R.id.sixthChakra);
        sixthForward = findViewById(R.id.sixththForward);
        sixthNewTab = findViewById(R.id.sixthNewTab);

        // The button calls the overridden onBackPressed, so it steps back through page history
        // first, exactly as the system back key does.
        sixthBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starts ChakraActivity on top, leaving this screen and its page history on the back
        // stack.
        sixthChakra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SixthActivity.this, ChakraActivity.class));
            }
        });

        sixthForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForwardPressed();
            }
        });

        // Checked only at creation. When offline, a dialog that cannot be cancelled appears, but
        // onCreate still goes on, so the WebView is set up and the start page is requested behind
        // the dialog.
        if (!isConnected(SixthActivity.this)) buildDialog(SixthActivity.this).show();
        else {

            Toast.makeText(SixthActivity.this, "Sarkari Naukri Updates", Toast.LENGTH_SHORT).show();
        }

        progress6Bar = findViewById(R.id.myProgress6Bar);
        image6View = findViewById(R.id.myImage6View);
        // WebChromeClient reports progress from 0 to 100, so a max of 100 lets newProgress be used
        // as is; a report of 45 fills 45% of the bar.
        progress6Bar.setMax(100);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAd6View = findViewById(R.id.ad6View);
        mAd6View.loadAd(new AdRequest.Builder().build());

        web6View = findViewById(R.id.webview6);
        // A default WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        web6View.setWebViewClient(new WebViewClient());
        web6View.getSettings().setJavaScriptEnabled(true);
        web6View.getSettings().setSupportZoom(true);
        web6View.getSettings().setBuiltInZoomControls(true);
        // Together with the wide viewport below, pages are laid out at the width they declare and
        // then zoomed out to fit the screen.
        web6View.getSettings().setLoadWithOverviewMode(true);
        web6View.getSettings().setUseWideViewPort(true);
        web6View.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        web6View.setBackgroundColor(Color.WHITE);

        web6View.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress6Bar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs for each page that reports a title, so the action bar follows navigation,
                // including back and forward.
                getSupportActionBar().setTitle(title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                // The favicon replaces whatever icon the previous page set.
                image6View.setImageBitmap(icon);
            }
        });

        if (savedInstanceState != null) {

            // Brings back the history saved in onSaveInstanceState, so back and forward still work
            // after the screen is recreated, for example on rotation. If no page had been saved yet,
            // the start page loads.
            if (web6View.restoreState(savedInstanceState) == null) web6View.loadUrl("http://www.sarkarinaukariupdates.com");
        } else {

            // First launch: no history exists, so the start page is loaded directly.
            web6View.getSettings().setJavaScriptEnabled(true);
            web6View.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            web6View.getSettings().setBuiltInZoomControls(true);
            web6View.loadUrl("http://www.sarkarinaukariupdates.com");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu mymenu) {
        getMenuInflater().inflate(R.menu.menu, mymenu);
        return super.onCreateOptionsMenu(mymenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu ids mirror the toolbar buttons and use the same handlers. Ids not listed here
        // are left to the superclass.
        switch (item.getItemId()) {

            case R.id.back:
                onBackPressed();
                break;

            case R.id.forward:
                onForwardPressed();
                break;

            case R.id.refresh:
                web6View.reload();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves one entry forward in the WebView history. When there is none, such as right after a
     * new page was opened, it only shows a toast.
     */
    private void onForwardPressed() {

        if (web6View.canGoForward()) {
            web6View.goForward();
        } else {
            Toast.makeText(SixthActivity.this, "Can't go further!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unwinds page history before leaving. For example, after start page → A → B, the first press
     * shows A, the second shows the start page, and the third falls through to the default, which
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (web6View.canGoBack()) {
            web6View.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle myoutState) {
        super.onSaveInstanceState(myoutState);

        // Adds the WebView's back/forward list to the same Bundle that onCreate passes to
        // restoreState.
        web6View.saveState(myoutState);
    }

    /**
     * Returns the builder rather than a dialog, so the caller must call show(). Because it cannot
     * be cancelled, the back key and outside taps do not close it, and OK is the only way out,
     * which finishes the activity.
     */
    private AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or Wifi to access this . Press ok to Exit.").setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SixthActivity.this.finish();
            }
        });

        return builder;
    }

    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * entry also reports connected or connecting. An active network of any other type therefore
     * yields false, and so does a null active network.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager mymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = mymanager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = mymanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = mymanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {

                return true;

            } else return false;
        } else return false;

    }
}
