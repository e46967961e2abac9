// Stands in for the Umeng push SDK's message: custom is the custom message's payload (JSON text).
package com.umeng.message.entity;

public class UMessage {

    public String custom;

    /**
     * The raw message; a stand-in message carries only its payload.
     */
    public String getRaw() {
        return custom;
    }
}
