/*
 * Shows a single fixed website in a WebView screen, with a banner ad, a load progress bar, a page
 * icon and buttons for back, forward and ChakraActivity. onCreate connects the buttons, checks the
 * network once, loads the ad, configures the WebView, and then either restores saved history or
 * opens the start page. WebChromeClient callbacks send progress, title and favicon to the progress
 * bar, the action bar and the image view. Toolbar buttons, menu items and the system back key
 * share one back handler and one forward handler, both driven by the WebView history. That history
 * is written to the instance-state Bundle and read back when onCreate runs again.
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

public class TenthActivity extends AppCompatActivity {

    /**
     * The single WebView whose history drives every navigation handler and state save; onCreate
     * assigns it before any listener can fire.
     */
    private WebView web10View = null;
    private ImageView image10View;
    private ProgressBar progress10Bar;
    private AdView mAd10View;
    private Button tenthBack, tenthChakra, tenthForward, tenthNewTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenth);

        tenthBack = findViewById(R.id.tenthBack);
        tenthChakra = findViewById(R.id.tenthChakra);
        tenthForward = findViewById(R.id.tenthForward);
        tenthNewTab = findViewById(R.id.tenthNewTab);


        // Goes through the overridden onBackPressed, so page history is unwound before the screen
        // itself closes.
        tenthBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens ChakraActivity above this screen; this activity and its WebView stay on the back
        // stack.
        tenthChakra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TenthActivity.this, ChakraActivity.class));
            }
        });

        tenthForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForwardPressed();
            }
        });



        // Runs only at creation. When offline, the dialog that cannot be cancelled is shown, yet
        // setup continues and the start page load is still attempted underneath it.
        if (!isConnected(TenthActivity.this)) buildDialog(TenthActivity.this).show();
        else {

            Toast.makeText(TenthActivity.this, "Amazon", Toast.LENGTH_SHORT).show();
        }

        progress10Bar = findViewById(R.id.myProgress10Bar);
        image10View = findViewById(R.id.myImage10View);
        // Progress values arrive in the range 0 to 100, so with this max they are applied
        // directly; 70 fills 70%.
        progress10Bar.setMax(100);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAd10View = findViewById(R.id.ad10View);
        mAd10View.loadAd(new AdRequest.Builder().build());

        web10View = findViewById(R.id.webview10);
        // The default WebViewClient makes tapped links load inside this WebView rather than open
        // another app.
        web10View.setWebViewClient(new WebViewClient());
        web10View.getSettings().setJavaScriptEnabled(true);
        web10View.getSettings().setSupportZoom(true);
        web10View.getSettings().setBuiltInZoomControls(true);
        // With wide viewport support, pages are laid out at their declared width and scaled down
        // to fit the screen.
        web10View.getSettings().setLoadWithOverviewMode(true);
        web10View.getSettings().setUseWideViewPort(true);
        web10View.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        web10View.setBackgroundColor(Color.WHITE);

        web10View.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress10Bar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Updated for each page that reports a title, so the action bar tracks the page,
                // including after back or forward.
                getSupportActionBar().setTitle(title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                // Each new favicon overwrites the previous page's icon.
                image10View.setImageBitmap(icon);
            }
        });

        if (savedInstanceState != null) {

            // Restores the back/forward list written by onSaveInstanceState, keeping navigation
            // history across recreation such as rotation. If no page had been saved yet, the start
            // page loads.
            if (web10View.restoreState(savedInstanceState) == null) web10View.loadUrl("http://www.amazon.com");
        } else {

            // Fresh start with nothing to restore, so the start page is loaded.
            web10View.getSettings().setJavaScriptEnabled(true);
            web10View.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            web10View.getSettings().setBuiltInZoomControls(true);
            web10View.loadUrl("http://www.amazon.com");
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
        // Each case reuses the handler that the matching toolbar button calls. Other ids go to the
        // superclass.
        switch (item.getItemId()) {


            case R.id.back:
                onBackPressed();
                break;

            case R.id.forward:
                onForwardPressed();
                break;

            case R.id.refresh:
                web10View.reload();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes one entry forward if the history has one. Otherwise, for instance after opening a new
     * link, it only shows a toast.
     */
    private void onForwardPressed() {

        if (web10View.canGoForward()) {
            web10View.goForward();
        } else {
            Toast.makeText(TenthActivity.this, "Can't go further!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pops page history first. After start page → A, one press returns to the start page, and the
     * next press reaches the default and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (web10View.canGoBack()) {
            web10View.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle myoutState) {
        super.onSaveInstanceState(myoutState);

        // Stores the WebView history in the Bundle that onCreate passes to restoreState after
        // recreation.
        web10View.saveState(myoutState);
    }

    /**
     * Gives back an unshown builder; the caller must call show(). Since the dialog cannot be
     * cancelled, OK, which finishes the activity, is its only exit.
     */
    private AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or Wifi to access this . Press ok to Exit.").setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TenthActivity.this.finish();
            }
        });

        return builder;
    }

    /**
     * True only when an active network exists and is connected or connecting, and either the Wi-Fi
     * or the mobile entry reports connected or connecting; a null active network or any other
     * network type gives false.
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
