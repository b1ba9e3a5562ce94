/*
 * Checks that the wallpaper screen opens on white and that clicking a colour control repaints the
 * window's background with that colour. Controls are found by their visible text through
 * control(), and the control labelled Back must finish the activity.
 */
package com.alvavo.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each picked colour recolours the screen, and colorBack leaves it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Test
    public void pickedColoursRecolourTheScreenAndBackLeavesIt() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The background is read as a ColorDrawable, so the screen must set a plain colour, not an
        // image or gradient.
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) screen.getBackground()).getColor());

        control(activity, "red3").performClick();
        assertEquals(activity.getColor(R.color.red3), ((ColorDrawable) screen.getBackground()).getColor());
        // A second pick must replace the first, so the colour does not depend on which control was
        // clicked before.
        control(activity, "purple7").performClick();
        assertEquals(activity.getColor(R.color.purple7), ((ColorDrawable) screen.getBackground()).getColor());

        control(activity, "Back").performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * findViewsWithText matches text that contains the label, ignoring case. The check for exactly
     * one match stops a label such as red3 from silently hitting another view whose text also
     * contains it.
     */
    private static View control(WallpaperActivity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }
}
