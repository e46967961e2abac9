package net.idik.yinxiang.pay;

/**
 * The pay mode sent to the server with a bill.
 */
public class PayItem {

    public static final int DEFAULT = 0;
}
