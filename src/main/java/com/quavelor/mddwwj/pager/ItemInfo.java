/*
 * A plain holder that pairs a page object with its position and a scrolling flag.
 */
package com.quavelor.mddwwj.pager;

class ItemInfo {
    Object object;
    int position;
    boolean scrolling;
}
