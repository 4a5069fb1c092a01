// Stand-in for WeChat's open SDK: image content of a share.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    /**
     * The bitmap is dropped here, while the SDK keeps its bytes.
     */
    public WXImageObject(Bitmap bitmap) {
    }
}
