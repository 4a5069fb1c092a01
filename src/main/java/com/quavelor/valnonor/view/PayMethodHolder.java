/*
 * Holds a pay row's label and icon views so that a recycled row can reach them through its tag
 * without looking them up again.
 */
package com.quavelor.valnonor.view;

import android.widget.ImageView;
import android.widget.TextView;

class PayMethodHolder {
    TextView label;
    ImageView icon;
}
