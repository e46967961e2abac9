/*
 * Factory Android calls to rebuild PrintValue objects from a Parcel and to allocate arrays of them
 * while unparceling.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PrintValueCreator implements Parcelable.Creator<PrintValue> {
    @Override
    public PrintValue createFromParcel(Parcel in) {
        return new PrintValue(in);
    }

    @Override
    public PrintValue[] newArray(int size) {
        return new PrintValue[size];
    }
}
