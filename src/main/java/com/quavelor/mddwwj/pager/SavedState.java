/*
 * Parcels the pager's page index and the adapter's own state after the view's base state.
 * writeToParcel and the Parcel constructor must keep the same order, the int first and then the
 * Parcelable. ParcelableCompat.newCreator wraps SavedStateCreator so that creation receives a
 * class loader.
 */
package com.quavelor.mddwwj.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.view.View;

/**
 * VerticalViewPager's saved state: the current page and the adapter's state.
 */
public class SavedState extends View.BaseSavedState {
    int position;
    Parcelable adapterState;
    ClassLoader loader;

    public static final Parcelable.Creator<SavedState> CREATOR =
            ParcelableCompat.newCreator(new SavedStateCreator());

    SavedState(Parcelable superState) {
        super(superState);
    }

    SavedState(Parcel in, ClassLoader loader) {
        super(in);
        // Falls back to this class's loader, and keeps whichever loader was used so that the
        // adapter can restore its state with it.
        if (loader == null) {
            loader = getClass().getClassLoader();
        }
        position = in.readInt();
        adapterState = in.readParcelable(loader);
        this.loader = loader;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeParcelable(adapterState, flags);
    }
}
