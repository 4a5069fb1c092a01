/*
 * Orders ItemInfo records by ascending position. compare casts both arguments to ItemInfo and
 * subtracts the positions, so 2 against 5 gives -3.
 */
package com.quavelor.mddwwj.pager;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator {
    ItemPositionComparator() {
    }

    public int comparePosition(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return comparePosition((ItemInfo) lhs, (ItemInfo) rhs);
    }
}
