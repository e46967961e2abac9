package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.netentity.Contact;

/**
 * A contact was picked in the contact selector.
 */
public class ContactSelectEvent {

    public final Contact contact;

    public ContactSelectEvent(Contact contact) {
        this.contact = contact;
    }
}
