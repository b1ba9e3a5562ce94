package com.alvavo.indianbrowser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher hub: one button per screen. Each public void handler taking a single View is bound by
 * an onClick attribute in activity_chakra and starts its screen on top of this one.
 */
public class ChakraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakra);
    }

    public void yahoo(View v){
        startActivity(new Intent(ChakraActivity.this, ThirdActivity.class));
    }

    public void sarkariNaukri(View v){
        startActivity(new Intent(ChakraActivity.this, SixthActivity.class));
    }

    public void amazon(View v){
        startActivity(new Intent(ChakraActivity.this, TenthActivity.class));
    }

    public void myntra(View v){
        startActivity(new Intent(ChakraActivity.this, TwelveActivity.class));
    }

    public void wallpaper(View v){
        startActivity(new Intent(ChakraActivity.this, WallpaperActivity.class));
    }
}
