/*
 * An empty marker interface that declares no methods and holds no state.
 */
package com.quavelor.mddwwj.pager;

interface DecorMarker {
}
