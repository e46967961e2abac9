/*
 * Couples one of the three Action values with the contact it applied to. Both fields are final and
 * set only by the constructor, and neither is checked for null.
 */
package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.netentity.Contact;

/**
 * A contact was added, updated or deleted on the server.
 */
public class ContactUpdateEvent {

    public enum Action {
        ADD, UPDATE, DELETE
    }

    private final Action action;
    private final Contact contact;

    public ContactUpdateEvent(Action action, Contact contact) {
        this.action = action;
        this.contact = contact;
    }

    public Action getAction() {
        return action;
    }

    public Contact getContact() {
        return contact;
    }
}
