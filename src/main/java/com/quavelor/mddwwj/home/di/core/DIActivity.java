/*
 * An AppCompatActivity base that carries the Injectable marker and adds no members of its own.
 */
package com.quavelor.mddwwj.home.di.core;

import android.support.v7.app.AppCompatActivity;

import com.quavelor.mddwwj.home.di.Injectable;

public class DIActivity extends AppCompatActivity implements Injectable {
}
