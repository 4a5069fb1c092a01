// Replacement for the image banner library's settings (com.youth.banner 1.x, not served by any registry).
package com.youth.banner;

/**
 * Holds only three of the real class's constants.
 */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int RIGHT = 7;
}
