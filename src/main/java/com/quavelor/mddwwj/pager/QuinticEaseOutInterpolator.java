/*
 * Eases out as 1 + (t−1)^5. It rises fast at first and flattens near the end: 0 maps to 0, 1 maps
 * to 1, and 0.5 gives 0.96875.
 */
package com.quavelor.mddwwj.pager;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator implements Interpolator {
    QuinticEaseOutInterpolator() {
    }

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return (((((t * t) * t) * t) * t) + 1.0f);
    }
}
