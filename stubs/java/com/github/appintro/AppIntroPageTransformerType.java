/*
 * Stand-in for AppIntro's AppIntroPageTransformerType (com.github.appintro), which no registry
 * serves, written from the app's caller (intro/MyAppIntro): only Fade, as a ViewPager page
 * transformer.
 */
package com.github.appintro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class AppIntroPageTransformerType implements ViewPager.PageTransformer {

    private AppIntroPageTransformerType() {
    }

    /**
     * Pages stay in place and cross-fade: the leaving page fades out while the next fades in.
     */
    public static final class Fade extends AppIntroPageTransformerType {

        public static final Fade INSTANCE = new Fade();

        private Fade() {
        }

        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        }
    }
}
