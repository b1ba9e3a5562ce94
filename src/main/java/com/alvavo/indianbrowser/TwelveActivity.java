/*
 * Shows a single site in a WebView, starting from a fixed start page, with buttons and menu items
 * for back, forward and reload, and a button that opens ChakraActivity. On creation it checks for
 * a Wi-Fi or mobile connection and shows an exit-only dialog when there is none, or a short toast
 * when there is one. A WebChromeClient copies load progress, page title and icon into the progress
 * bar, the action bar and the image view. Back navigation walks the WebView history before leaving
 * the activity. That history is saved into the instance-state bundle so that onCreate can restore
 * it.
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

public class TwelveActivity extends AppCompatActivity {

    /**
     * Set in onCreate; every navigation method below dereferences it, so they must only run after
     * onCreate.
     */
    private WebView web12View=null;
    private ProgressBar progress12Bar;
    private ImageView image12View;
    private AdView mAd12View;
    private Button twelveBack,twelveForward,twelveNewTab,twelveChakra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twelve);

        twelveBack=findViewById(R.id.twelveBack);
        twelveChakra=findViewById(R.id.twelveChakra);
        twelveForward=findViewById(R.id.twelveForward);
        twelveNewTab=findViewById(R.id.twelveNewTab);

        // Reuses onBackPressed, so the button steps back through page history before it closes the
        // screen.
        twelveBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        twelveChakra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TwelveActivity.this,ChakraActivity.class));
            }
        });

        twelveForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onForwardPressed();
            }
        });



        // The check runs before the WebView is configured; the setup below still runs in both
        // branches.
        if(!isConnected(TwelveActivity.this)) buildDialog(TwelveActivity.this).show();

        else {
            Toast.makeText(this, "Myntra", Toast.LENGTH_SHORT).show();

        }



        progress12Bar=findViewById(R.id.myProgress12Bar);
        image12View=findViewById(R.id.myImage12View);
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        progress12Bar.setMax(100);


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAd12View=findViewById(R.id.ad12View);
        // Requests one banner ad for the layout's AdView after the Mobile Ads SDK is initialised
        // with the app id.
        mAd12View.loadAd(new AdRequest.Builder().build());

        web12View=findViewById(R.id.webview12);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        web12View.setWebViewClient(new WebViewClient());
        web12View.getSettings().setJavaScriptEnabled(true);
        web12View.getSettings().setSupportZoom(true);
        web12View.getSettings().setBuiltInZoomControls(true);
        // Together with the wide viewport, pages laid out for a desktop width are zoomed out to
        // fit the screen.
        web12View.getSettings().setLoadWithOverviewMode(true);
        web12View.getSettings().setUseWideViewPort(true);
        web12View.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web12View.setBackgroundColor(Color.WHITE);

        web12View.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                super.onProgressChanged(view, newProgress);
                // For example, a progress of 45 fills 45 percent of the bar, because its maximum
                // is 100.
                progress12Bar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each new page title replaces the action bar title.
                getSupportActionBar().setTitle(title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                image12View.setImageBitmap(icon);
            }
        });



        // restoreState brings back the history written by onSaveInstanceState, so a recreated
        // activity keeps its back and forward stack. If no page had been saved yet, the start page
        // loads.
        if (savedInstanceState!=null){

            // restoreState returns null when the bundle holds no WebView state, which triggers
            // this fallback load.
            if (web12View.restoreState(savedInstanceState) == null) web12View.loadUrl("http://www.myntra.com");
        }
        else{

            // Fresh-launch path, with nothing to restore.
            web12View.getSettings().setJavaScriptEnabled(true);
            web12View.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            web12View.getSettings().setBuiltInZoomControls(true);
            web12View.loadUrl("http://www.myntra.com");
        }


    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Ids not listed here fall through, and the superclass result is returned for every item.
        switch (item.getItemId()){
            case R.id.forward:
                onForwardPressed();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.refresh:
                web12View.reload();
                break;

        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by the forward button and the forward menu item; it shows a toast when the history
     * has no next page.
     */
    private void onForwardPressed() {
        if(web12View.canGoForward())
        {
            web12View.goForward();

        }
        else
        {
            Toast.makeText(this, "Can't go further!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * For example, with history A, B, C and C showing, the first press loads B, the second loads
     * A, and the third falls to super and closes the activity.
     */
    @Override
    public void onBackPressed() {
        if(web12View.canGoBack())
        {
            web12View.goBack();

        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the WebView back and forward list into the same bundle that onCreate later passes
        // to restoreState.
        web12View.saveState(outState);
    }


    /**
     * Returns the builder unshown; the caller must call show().
     */
    private AlertDialog.Builder buildDialog(Context c) {


        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or Wifi to access this . Press ok to Exit.");



        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dia, int which) {


                finish();
            }
        });

        // The dialog cannot be dismissed with the back key or an outside tap, so OK, which
        // finishes the activity, is the only way out.
        builder.setCancelable(false);
        return builder;
    }



    /**
     * Returns true only when an active network exists and either the Wi-Fi or the mobile network
     * info reports connected or connecting; an active network of any other type yields false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connec =

                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

        // A null active network, such as in airplane mode, goes straight to false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            NetworkInfo wifi =
                    connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile =
                    connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


            if( (mobile != null && mobile.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        }
        else{

            return false;
        }
    }

}
