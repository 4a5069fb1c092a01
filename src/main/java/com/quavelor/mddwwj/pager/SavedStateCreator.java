/*
 * Creator callbacks for SavedState parcels. Restoring passes the parcel and class loader straight
 * to the SavedState constructor, and newArray allocates an array of the requested size.
 */
package com.quavelor.mddwwj.pager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<SavedState> {
    SavedStateCreator() {
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
