// Stands in for the Umeng push SDK's registration callback: gets the device token.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String deviceToken);
}
