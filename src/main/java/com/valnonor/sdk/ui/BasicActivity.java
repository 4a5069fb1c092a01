package com.valnonor.sdk.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the user screens.
 */
public class BasicActivity extends AppCompatActivity {
}
