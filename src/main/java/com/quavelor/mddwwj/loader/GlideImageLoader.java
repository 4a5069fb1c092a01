/*
 * Loads images into ImageViews with Glide, both for the banner library's image loader and as a
 * static helper, treating paths that do not start with "http" as relative to NetApi.BASE_URL.
 */
package com.quavelor.mddwwj.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavelor.mddwwj.net.NetApi;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        if (path != null) {
            loadIamge(path.toString(), imageView);
        }
    }

    public static void loadIamge(String imageUri, ImageView imageView) {
        // Null or empty URIs load nothing. "img/a.png" becomes BASE_URL + "/img/a.png"; an "https"
        // URI also starts with "http" and loads as is.
        if (imageUri != null && !"".equals(imageUri)) {
            if (imageUri.startsWith("http")) {
                Glide.with(imageView.getContext()).load(imageUri).into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(NetApi.BASE_URL + "/" + imageUri).into(imageView);
            }
        }
    }

}
