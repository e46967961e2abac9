/*
 * Unchecked error that ResultCheckFunc raises only for result code -3, carrying the server's
 * detail text.
 */
package net.idik.yinxiang.net;

public class NetMessageWithConsultThrowable extends RuntimeException {
    public NetMessageWithConsultThrowable(String msg) {
        super(msg);
    }
}
