// Stands in for the Qiyu SDK's chat-screen look options; the app keeps the defaults.
package com.qiyukf.unicorn.api;

public class UICustomization {
}
