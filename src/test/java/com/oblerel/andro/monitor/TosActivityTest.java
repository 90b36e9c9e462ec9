/*
 * Builds TosActivity under Robolectric and checks that its version label reads "Version " plus
 * BuildConfig.VERSION_NAME and that its email view shows the tos_email string resource.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TosActivityTest {

    @Test
    public void showsVersionAndContact() {
        TosActivity activity = Robolectric.buildActivity(TosActivity.class).setup().get();

        assertEquals("Version " + BuildConfig.VERSION_NAME, ((TextView) activity.findViewById(R.id.version)).getText().toString());
        assertEquals(activity.getString(R.string.tos_email), ((TextView) activity.findViewById(R.id.email)).getText().toString());
    }
}
