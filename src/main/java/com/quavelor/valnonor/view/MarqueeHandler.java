/*
 * Scrolls ChargeView's addText like a marquee: each message whose what is 0 moves marqueeOffset on
 * by one character and shows the text rotated to start there. In landscape, non-empty text under
 * 600 characters is padded with spaces first.
 */
package com.quavelor.valnonor.view;

import android.os.Handler;
import android.os.Message;

class MarqueeHandler extends Handler {

    final ChargeView owner;

    MarqueeHandler( ChargeView chargeView) {
        owner = chargeView;
    }

    @Override
    public void handleMessage(Message message) {
        String text = (owner.marqueeText + " ");
        if (!owner.portrait && !"".equals(owner.marqueeText) &&
                owner.marqueeText.length() < 600) {
            text = "                                             " + text +
                    "                                 ";
        }
        switch (message.what) {
            case 0:
                // Offsets run 1, 2 and so on up to the text length, then back to 0; for text "ab "
                // (length 3), offset 1 shows "b a" and offset 3 shows the whole text unrotated.
                owner.marqueeOffset = owner.marqueeOffset ==
                        text.length() ? 0 : owner.marqueeOffset + 1;
                owner.addText.setText(text.substring(owner.marqueeOffset,
                        text.length()) +
                        text.substring(0, owner.marqueeOffset));
                break;
        }

    }
}
