/*
 * Reacts to the charge dialog's vertical pager: selecting a page sets the soft-input mode,
 * scrolling moves the slider view alongside the pages, and any scroll-state change hides the soft
 * keyboard from the dialog's root window.
 */
package com.quavelor.valnonor.view;

import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.quavelor.mddwwj.pager.PageChangeListener;
import com.valnonor.util.Logger;

class ChargePageChangeListener implements PageChangeListener {
    final ChargeView owner;

    ChargePageChangeListener( ChargeView chargeView) {
        owner = chargeView;
    }

    @Override
    public void onPageSelected(int position) {
        // In landscape only pages 0 and 5 change the mode, to ADJUST_NOTHING, and other pages keep
        // the previous mode; in portrait page 5 gets ADJUST_NOTHING and every other page gets
        // ADJUST_RESIZE.
        if (!owner.portrait) {
            if (position == 5 || position == 0) {
                owner.activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        } else {
            owner.activity.getWindow().setSoftInputMode(
                    position == 5 ?
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING :
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
        Logger.msg("position:" + i + "  positionoffset:" + f +
                "  positionoffsetPixels:" + j);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) owner.sliderView.getLayoutParams();
        // The margin is the page index times the slider's height, plus the scroll fraction times
        // its layout height; for example page 2, offset 0.5 and both heights 40 give 80 + 20 =
        // 100.
        lp.topMargin = (int) (i * owner.sliderView.getHeight() +
                f * lp.height);
        owner.sliderView.setLayoutParams(lp);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        owner.inputMethodManager.hideSoftInputFromWindow(
                owner.rootView.getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
