/*
 * Holds the six text views of one list row, plus the ItemAdapter that created it.
 */
package com.quavelor.valnonor.view;

import android.widget.TextView;

class ListItemHolder {
    TextView titleView;
    TextView contentView;
    TextView timeView;
    TextView priceView;
    TextView statusView;
    TextView countView;
    final ItemAdapter owner;

    ListItemHolder(ItemAdapter owner) {
        this.owner = owner;
    }
}
