/*
 * Shows the fixed about layout; its only behaviour is finishing the activity when the close icon
 * is tapped.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.vellevo.R;

/**
 * Static about page; tapping the close icon finishes it.
 */
public class AboutUsActivity extends BasicActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
