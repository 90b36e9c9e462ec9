/*
 * Minimal activity that, after base creation, applies the inherited setTheme() and accepts the
 * options menu without adding any items.
 */
package com.oblerel.andro.monitor.draft;

import android.os.Bundle;
import android.view.Menu;

import com.oblerel.andro.monitor.BaseActivity;

public class DraftActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateTheme();
    }

    private void updateTheme() {
        setTheme();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
