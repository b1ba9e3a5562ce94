/*
 * Lets the user repaint the whole window background from a palette of named colours. onCreate
 * caches the window's decor view in a field and starts it white. Each public handler taking a View
 * sets one colour resource on that cached view, so the handlers work only after onCreate has run.
 * Their public void name(View) form is the one a layout's android:onClick attribute can bind to.
 * colorBack closes the screen the same way the system back key does.
 */
package com.alvavo.indianbrowser;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class WallpaperActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns it, and shared by every colour handler.
     */
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        // The decor view is the window's root, so its background fills the area behind all
        // content.
        view=getWindow().getDecorView();
        view.setBackgroundResource(R.color.white);
        view.getResources().getColor(R.color.white);


    }



    /**
     * Each colour handler recolours the whole window through its decor view, whichever control
     * was clicked.
     */
    public void white(View v){
        view.setBackgroundResource(R.color.white);
    }

    public void black(View v){
        view.setBackgroundResource(R.color.black);
    }
    /**
     * Each handler in the red, pink and purple families picks the colour resource of the same
     * name; the shades themselves are defined in the colour resources.
     */
    public void red1(View v){
        view.setBackgroundResource(R.color.red1);
    }
    public void red2(View v){
        view.setBackgroundResource(R.color.red2);
    }
    public void red3(View v){
        view.setBackgroundResource(R.color.red3);}
    public void red4(View v){
        view.setBackgroundResource(R.color.red4);
    }

    public void red5(View v){
        view.setBackgroundResource(R.color.red5);
    }
    public void red6(View v){
        view.setBackgroundResource(R.color.red6);
    }
    public void red7(View v){
        view.setBackgroundResource(R.color.red7);}
    public void red8(View v){
        view.setBackgroundResource(R.color.red8);
    }
    public void red9(View v){
        view.setBackgroundResource(R.color.red9);
    }
    public void red10(View v){
        view.setBackgroundResource(R.color.red10);
    }
    public void pink1(View v){
        view.setBackgroundResource(R.color.pink1);
    }
    public void pink2(View v){
        view.setBackgroundResource(R.color.pink2);
    }
    public void pink3(View v){
        view.setBackgroundResource(R.color.pink3);}
    public void pink4(View v){
        view.setBackgroundResource(R.color.pink4);
    }
    public void pink5(View v){
        view.setBackgroundResource(R.color.pink5);
    }
    public void pink6(View v){
        view.setBackgroundResource(R.color.pink6);
    }
    public void pink7(View v){
        view.setBackgroundResource(R.color.pink7);}
    public void pink8(View v){
        view.setBackgroundResource(R.color.pink8);
    }
    public void pink9(View v){
        view.setBackgroundResource(R.color.pink9);
    }
    public void pink10(View v){
        view.setBackgroundResource(R.color.pink10);
    }

    public void purple1(View v){
        view.setBackgroundResource(R.color.purple1);
    }
    public void purple2(View v){
        view.setBackgroundResource(R.color.purple2);
    }
    public void purple3(View v){
        view.setBackgroundResource(R.color.purple3);
    }
    public void purple4(View v){
        view.setBackgroundResource(R.color.purple4);
    }
    public void purple5(View v){
        view.setBackgroundResource(R.color.purple5);
    }
    public void purple6(View v){
        view.setBackgroundResource(R.color.purple6);
    }
    public void purple7(View v){
        view.setBackgroundResource(R.color.purple7);
    }
    public void purple8(View v){
        view.setBackgroundResource(R.color.purple8);
    }
    public void purple9(View v){
        view.setBackgroundResource(R.color.purple9);
    }
    public void purple10(View v){
        view.setBackgroundResource(R.color.purple10);
    }




    /**
     * Gives a control in the layout the same exit behaviour as the system back key.
     */
    public void colorBack(View v){
        onBackPressed();
    }

    /**
     * Only delegates, so the activity finishes and the previous screen in the back stack shows
     * again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
