/*
 * Checks that the manifest's launch intent resolves to ChakraActivity, and that the hub started
 * from it holds exactly five buttons. The buttons are checked in layout order against two parallel
 * arrays, one holding each expected label and one holding the screen its click must start.
 */
package com.alvavo.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher starts the hub, and each of its buttons starts its screen. */
@RunWith(RobolectricTestRunner.class)
public class ChakraActivityTest {

    @Test
    public void launcherOpensTheHubWhoseButtonsStartEachScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ChakraActivity.class.getName(), launch.getComponent().getClassName());
        ChakraActivity hub = Robolectric.buildActivity(ChakraActivity.class, launch).setup().get();

        String[] labels = {"Yahoo", "Sarkari Naukri Updates", "Amazon", "Myntra", "Wallpaper"};
        Class<?>[] screens = {ThirdActivity.class, SixthActivity.class, TenthActivity.class,
                TwelveActivity.class, WallpaperActivity.class};
        // The first child of the content frame is the inflated layout root. The buttons must be
        // its only direct children, since the child count must equal the label count.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(labels.length, buttons.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertEquals(labels[i], button.getText().toString());
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            button.performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
