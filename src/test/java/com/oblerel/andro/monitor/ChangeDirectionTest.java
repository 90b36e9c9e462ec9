/*
 * Checks how MainActivityViewsUpdater.getChangeDirection turns a 24h change into a
 * ChangeDirection. A null change, 0.0 and -0.0 all give STABLE with an empty prefix. Even a tiny
 * fall gives NEGATIVE, with no prefix and a colour that differs from both the positive and the
 * stable colour.
 */
package com.oblerel.andro.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which direction (colour and sign) the price card gives a 24h change. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDirectionTest {

    @Test
    public void noOrZeroChangeIsStableAndAnyFallIsNegativeWithoutPlus() {
        Context context = RuntimeEnvironment.getApplication();
        // Both constructor arguments are null; each call below passes its own context instead.
        MainActivityViewsUpdater updater = new MainActivityViewsUpdater(null, null);

        assertEquals(ChangeDirection.ChangeType.STABLE, updater.getChangeDirection(null, context).getType());
        assertEquals(ChangeDirection.ChangeType.STABLE, updater.getChangeDirection(0.0, context).getType());
        // In Java -0.0 == 0.0 is true, but Double.valueOf(-0.0).equals(0.0) is false, so this line
        // pins down that a negative zero counts as no change and not as a fall.
        assertEquals(ChangeDirection.ChangeType.STABLE, updater.getChangeDirection(-0.0, context).getType());
        assertEquals("", updater.getChangeDirection(null, context).getPrefix());

        // A fall of one ten-thousandth is already NEGATIVE, so there is no tolerance band around
        // zero.
        ChangeDirection fall = updater.getChangeDirection(-0.0001, context);
        assertEquals(ChangeDirection.ChangeType.NEGATIVE, fall.getType());
        // Unlike a rise, which MainActivityTest expects as "+2.428% (24h)", a fall gets no prefix.
        assertEquals("", fall.getPrefix());
        assertNotEquals(new PositiveDirection(context).getColorId(), fall.getColorId());
        assertNotEquals(new StableDirection(context).getColorId(), fall.getColorId());
    }
}
