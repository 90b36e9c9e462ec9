package com.oblerel.andro.monitor.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.oblerel.andro.monitor.PolicyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Images the token screens show: logos and on-chain images from base64, and the project banners. */
@RunWith(RobolectricTestRunner.class)
public class TokenImagesTest {

    /** An 8×8 PNG, 132 base64 characters. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAKElEQVR42mPoybPBihjgrGmXAoAIXQIiiizHgCYKl8MrgdMofJZjIgAepVmxaEEGgAAAAABJRU5ErkJggg==";

    private static String base64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void base64ImagesDecodeByTypeOrLength() {
        assertNotNull(Base64ImageHelper.toBitmapFromBase64String(PNG));
        assertNotNull(Base64ImageHelper.toBitmapFromBase64String("data:image/PNG;base64," + PNG));
        assertNull(Base64ImageHelper.toBitmapFromBase64String("data:image/webp;base64," + PNG));
        assertNull(Base64ImageHelper.toBitmapFromBase64String(PNG.substring(0, 100)));

        Bitmap sized = Base64ImageHelper.toBitmapFromBase64String("data:image/svg+xml;base64,"
                + base64("<svg xmlns='http://www.w3.org/2000/svg' width='20' height='10'/>"));
        assertEquals(20, sized.getWidth());
        assertEquals(10, sized.getHeight());
        Bitmap unsized = Base64ImageHelper.toBitmapFromBase64String("data:image/svg+xml;base64,"
                + base64("<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 4 4'/>"));
        assertEquals(150, unsized.getWidth());
    }

    @Test
    public void onlyKnownProjectPoliciesHaveABanner() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(PolicyHelper.getProjectDrawable(context, PolicyHelper.SPACEBUDZ_POLICY_ID));
        assertNotNull(PolicyHelper.getProjectDrawable(context, PolicyHelper.ZOMBIE_CHAINS_POLICY_ID));
        assertNull(PolicyHelper.getProjectDrawable(context, "ceb7319323d49abc6c2102aa6943d632f99cc92023eb25587d6fb452"));
        assertNull(PolicyHelper.getProjectDrawable(context, null));
    }
}
