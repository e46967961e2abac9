/*
 * Factory Android calls to rebuild ContactList objects through their protected Parcel constructor
 * and to allocate arrays of them.
 */
package net.idik.yinxiang.data.netentity;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactListCreator implements Parcelable.Creator<ContactList> {
    @Override
    public ContactList createFromParcel(Parcel in) {
        return new ContactList(in);
    }

    @Override
    public ContactList[] newArray(int size) {
        return new ContactList[size];
    }
}
