// Stands in for the Qiyu SDK's power-saving options; the app keeps the defaults.
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
