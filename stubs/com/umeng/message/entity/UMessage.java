// Stands in for the Umeng push SDK's message: n is the custom message's payload (JSON text).
package com.umeng.message.entity;

public class UMessage {

    public String n;

    /**
     * The raw message; a stand-in message carries only its payload.
     */
    public String a() {
        return n;
    }
}
