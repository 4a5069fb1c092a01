package com.quavelor.valnonor.view;

import android.os.Handler;
import android.os.Message;

/**
 * Each message with what 0 rotates addText one character to the left.
 */
class MarqueeHandler extends Handler {

    final ChargeView owner;

    MarqueeHandler( ChargeView v) {
        owner = v;
    }

    @Override
    public void handleMessage(Message message) {
        String temp = (owner.marqueeText + " ");
        // Landscape text that is non-empty and under 600 characters gets space padding on both
        // sides.
        if (!owner.portrait && !"".equals(owner.marqueeText) &&
                owner.marqueeText.length() < 600) {
            temp = "                                             " + temp +
                    "                                 ";
        }
        switch (message.what) {
            case 0:
                // Offset wraps to 0 after reaching the length. For example, "ab" becomes "ab " and
                // shows "b a", " ab", "ab ".
                owner.marqueeOffset = owner.marqueeOffset ==
                        temp.length() ? 0 : owner.marqueeOffset + 1;
                owner.addText.setText(temp.substring(owner.marqueeOffset,
                        temp.length()) +
                        temp.substring(0, owner.marqueeOffset));
                break;
        }

    }
}
