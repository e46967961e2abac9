package net.idik.yinxiang.bus.event;

/**
 * Result of paying an order; code 1 = paid.
 */
public class BillPayResultEvent {

    private final int resultCode;

    public BillPayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
