/*
 * Opens one fixed website in a WebView screen with a banner ad, a progress bar, a favicon view and
 * buttons for back, forward and ChakraActivity. onCreate sets up the listeners, checks
 * connectivity once, loads the ad, configures the WebView, and restores earlier history or loads
 * the start page. The WebChromeClient passes progress, title and icon to the matching views. All
 * back and forward actions, from the toolbar, the menu or the system back key, go through two
 * shared handlers that move within the WebView history. onSaveInstanceState keeps that history in
 * the Bundle that onCreate reads on recreation.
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

public class ThirdActivity extends AppCompatActivity {

    /**
     * The WebView that every back, forward, reload and save call uses; it is assigned in onCreate
     * before any listener can fire.
     */
    private WebView web3View = null;
    private ImageView image3View;
    private ProgressBar progress3Bar;
    private AdView mAd3View;
    private Button thirdBack, thirdChakra, thirdForward, thirdNewTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        thirdBack = findViewById(R.id.thirdBack);
        thirdChakra = findViewById(R.id.thirdChakra);
        thirdForward = findViewById(R.id.thirdForward);
        thirdNewTab = findViewById(R.id.thirdNewTab);


        // The button uses the overridden onBackPressed, so page history goes back before the
        // activity closes.
        thirdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Puts ChakraActivity on top while this screen and its page history stay on the back
        // stack.
        thirdChakra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ThirdActivity.this, ChakraActivity.class));
            }
        });

        thirdForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForwardPressed();
            }
        });



        // Checked once. When offline, a dialog that cannot be cancelled shows, but the rest of
        // onCreate still runs and the start page is requested behind it.
        if (!isConnected(ThirdActivity.this)) buildDialog(ThirdActivity.this).show();
        else {

            Toast.makeText(ThirdActivity.this, "Yahoo", Toast.LENGTH_SHORT).show();
        }

        progress3Bar = findViewById(R.id.myProgress3Bar);
        image3View = findViewById(R.id.myImage3View);
        // Matches the 0 to 100 progress range of WebChromeClient, so a report of 30 fills 30% of
        // the bar.
        progress3Bar.setMax(100);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAd3View = findViewById(R.id.ad3View);
        mAd3View.loadAd(new AdRequest.Builder().build());

        web3View = findViewById(R.id.webview3);
        // A default WebViewClient loads followed links in this WebView rather than sending them to
        // another app.
        web3View.setWebViewClient(new WebViewClient());
        web3View.getSettings().setJavaScriptEnabled(true);
        web3View.getSettings().setSupportZoom(true);
        web3View.getSettings().setBuiltInZoomControls(true);
        // Along with the wide viewport, pages are laid out at their declared width and then zoomed
        // out to fit the screen.
        web3View.getSettings().setLoadWithOverviewMode(true);
        web3View.getSettings().setUseWideViewPort(true);
        web3View.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        web3View.setBackgroundColor(Color.WHITE);

        web3View.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress3Bar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Called for each page that reports a title, so the action bar follows navigation.
                getSupportActionBar().setTitle(title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                // Replaces the previous page's favicon.
                image3View.setImageBitmap(icon);
            }
        });

        if (savedInstanceState != null) {

            // Restores the history saved in onSaveInstanceState, so back and forward survive
            // recreation such as rotation. If no page had been saved yet, the start page loads.
            if (web3View.restoreState(savedInstanceState) == null) web3View.loadUrl("http://www.yahoo.com");
        } else {

            // No saved state, so the start page is loaded directly.
            web3View.getSettings().setJavaScriptEnabled(true);
            web3View.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            web3View.getSettings().setBuiltInZoomControls(true);
            web3View.loadUrl("http://www.yahoo.com");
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
        // The ids mirror the toolbar buttons and share their handlers; any other id is passed to
        // the superclass.
        switch (item.getItemId()) {


            case R.id.back:
                onBackPressed();
                break;

            case R.id.forward:
                onForwardPressed();
                break;

            case R.id.refresh:
                web3View.reload();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves forward one history entry if there is one, and otherwise only shows a toast.
     */
    private void onForwardPressed() {

        if (web3View.canGoForward()) {
            web3View.goForward();
        } else {
            Toast.makeText(ThirdActivity.this, "Can't go further!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * History comes first. After start page → A → B, presses show A, then the start page, then the
     * default finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (web3View.canGoBack()) {
            web3View.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle myoutState) {
        super.onSaveInstanceState(myoutState);

        // Writes the back/forward list into the Bundle that onCreate hands to restoreState.
        web3View.saveState(myoutState);
    }

    /**
     * Returns the builder for the caller to show. Back and outside taps are ignored, so only OK,
     * which finishes the activity, closes the dialog.
     */
    private AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or Wifi to access this . Press ok to Exit.").setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ThirdActivity.this.finish();
            }
        });

        return builder;
    }

    /**
     * True only when an active, connected-or-connecting network exists and the Wi-Fi or mobile
     * entry reports connected or connecting; in every other case, including a null active network,
     * it returns false.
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
