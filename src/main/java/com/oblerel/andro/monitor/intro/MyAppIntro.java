/*
 * Shows a first-run onboarding flow on the AppIntro library. On creation it styles the bar and
 * button texts, adds five slides that share one set of colors, and sets a fade page transition.
 * Skipping and finishing both run the same step: it records in Settings that the first run is
 * over, opens MainActivity and closes this screen.
 */
package com.oblerel.andro.monitor.intro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblerel.andro.monitor.MainActivity;
import com.oblerel.andro.monitor.R;
import com.oblerel.andro.monitor.Settings;
import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

public class MyAppIntro extends AppIntro {

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        // These three colors are passed unchanged to every slide built below.
        int backgroundColor = getResources().getColor(android.R.color.white);
        int indicatorColor = Color.parseColor("#8786EB");
        int titleColor = Color.parseColor("#222222");
        setBarColor(Color.parseColor("#6D6BD9"));
        setDoneText(getString(R.string.intro_done_text));
        setSkipText(getString(R.string.into_skip_text));

        // Slides are added in display order, each with a title and description from string
        // resources and its own drawable.
        AppIntroFragment welcomeFragment = AppIntroFragment.newInstance(getString(R.string.intro_page_one_title), getString(R.string.intro_page_one_desc), R.drawable.price_onboarding, backgroundColor, indicatorColor, titleColor);
        addSlide(welcomeFragment);
        AppIntroFragment addFragment = AppIntroFragment.newInstance(getString(R.string.intro_page_two_title), getString(R.string.intro_page_two_desc), R.drawable.connect_onboarding, backgroundColor, indicatorColor, titleColor);
        addSlide(addFragment);
        AppIntroFragment optionsFragment = AppIntroFragment.newInstance(getString(R.string.intro_page_three_title), getString(R.string.intro_page_three_desc), R.drawable.account_onboarding, backgroundColor, indicatorColor, titleColor);
        addSlide(optionsFragment);
        AppIntroFragment rewardsFragment = AppIntroFragment.newInstance(getString(R.string.intro_page_four_title), getString(R.string.intro_page_four_desc), R.drawable.reward_onboarding, backgroundColor, indicatorColor, titleColor);
        addSlide(rewardsFragment);
        AppIntroFragment doneFragment = AppIntroFragment.newInstance(getString(R.string.intro_page_five_title), getString(R.string.intro_page_five_desc), R.drawable.pool_onboarding, backgroundColor, indicatorColor, titleColor);
        addSlide(doneFragment);

        setTransformer(AppIntroPageTransformerType.Fade.INSTANCE);
    }

    @Override
    protected void onSkipPressed(Fragment fragment) {
        // The library's default handling runs first, then the shared exit path.
        super.onSkipPressed(fragment);
        proceed();
    }

    @Override
    protected void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        proceed();
    }

    private void proceed() {
        // The flag is written before MainActivity starts, so any check of Settings made there
        // already sees the intro as completed.
        Settings.setIsFirstTime(this, false);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        // Finishing removes the intro from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

}
