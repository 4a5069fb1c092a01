/*
 * Handles taps on the charge dialog's pay-method list: it sets the activity's soft-input mode for
 * the tapped position, then turns the owner's vertical pager to that same index.
 */
package com.quavelor.valnonor.view;

import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

class ChargeItemClickListener implements AdapterView.OnItemClickListener {
    final ChargeView owner;

    ChargeItemClickListener( ChargeView chargeView) {
        owner = chargeView;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position,
            long id) {
        // PayMethodAdapter returns the position as the id, so the id also serves as the page
        // index.
        if (id >= 0) {
            int postion = (int) id;
            // This follows the same rule as ChargePageChangeListener: in landscape the mode
            // changes only for positions 0 and 5, and in portrait position 5 gets ADJUST_NOTHING
            // while every other position gets ADJUST_RESIZE.
            if (!owner.portrait) {
                if (postion == 5 || postion == 0) {
                    owner.activity.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
            } else {
                owner.activity.getWindow().setSoftInputMode(
                        postion == 5 ?
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING :
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            owner.pager.setCurrentItem(postion);
        }

    }
}
