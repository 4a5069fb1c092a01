/*
 * An empty marker interface; implementing it makes a class Serializable.
 */
package com.quavelor.mddwwj.domain;

import java.io.Serializable;

public interface SerializableMarker  extends Serializable {
}
