/*
 * Response carrying an order's numeric id, its text order number, freight and price, with the
 * server result inherited from NetEntity.
 */
package net.idik.yinxiang.data.netentity;

public class OrderPrice extends NetEntity {

    private float freight;
    /**
     * Numeric order id; the text orderNum below is a separate field, so both must be set for a
     * complete entity.
     */
    private long orderId;
    private String orderNum;
    private float price;

    public float getFreight() {
        return freight;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public float getPrice() {
        return price;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPrice(float price) {
        this.price = price;
    }

}
