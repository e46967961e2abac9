/*
 * Server response wrapping a list of Contact, also parcelable so the list can pass between Android
 * components.
 */
package net.idik.yinxiang.data.netentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContactList extends NetEntity implements Parcelable {

    public static final Parcelable.Creator<ContactList> CREATOR = new ContactListCreator();

    private List<Contact> list;

    public ContactList() {

    }

    protected ContactList(Parcel in) {
        // Pairs with writeTypedList: a null list is written as -1 and read back as null, so null
        // survives the round trip as well as a filled list.
        list = in.createTypedArrayList(Contact.CREATOR);
    }

    public List<Contact> getList() {
        return list;
    }

    public void setList(List<Contact> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

}
