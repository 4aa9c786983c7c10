/*
 * Builds AboutActivity through a full Robolectric lifecycle and checks that the textVersion view
 * reads "Version 1.0".
 */
package com.jalsania.touchscreens;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersion() {
        // setup() runs the activity through create, start and resume, so the view holds the text
        // the screen would show.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.textVersion)).getText().toString());
    }
}
