/*
 * Response holding the freight and price of a committed order, both floats, beside the inherited
 * result.
 */
package net.idik.yinxiang.data.netentity;

public class OrderCommittedEntity extends NetEntity {

    private float freight;

    private float price;

    public float getFreight() {
        return freight;
    }

    public float getPrice() {
        return price;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public void setPrice(float price) {
        this.price = price;
    }

}
