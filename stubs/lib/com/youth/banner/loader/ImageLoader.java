// Replacement for the image banner library's image loader (com.youth.banner 1.x, not served by any registry).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image, given as the object handed to Banner.setImages, into its view.
 */
public abstract class ImageLoader {
    /**
     * Lacks the real class's createImageView hook.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
