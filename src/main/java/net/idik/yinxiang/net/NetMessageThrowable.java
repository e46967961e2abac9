/*
 * Unchecked error that ResultCheckFunc raises for result codes that are not positive, except -3.
 */
package net.idik.yinxiang.net;

public class NetMessageThrowable extends RuntimeException {
    public NetMessageThrowable(String msg) {
        super(msg);
    }
}
