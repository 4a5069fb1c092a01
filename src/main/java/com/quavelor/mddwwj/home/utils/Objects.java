/*
 * Null-tolerant helpers: two nulls count as equal, and a null list counts as empty just like a
 * list with no elements.
 */
package com.quavelor.mddwwj.home.utils;

import java.util.List;

public class Objects {
    public static boolean equals(Object a, Object b) {
        return (a == null) ? (b == null) : (b != null && a.equals(b));
    }

    public static boolean isEmptyList(List<Object> list) {
        return list == null || list.isEmpty();
    }
}
