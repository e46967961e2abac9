/*
 * Base for list rows that pair a numeric id with a payload and a view type code; the subclasses
 * here use 1 for header, 2 for photo and 3 for footer.
 */
package net.idik.yinxiang.feature.order.create.config.data;

/**
 * 订单详情关联数据结构
 */
public abstract class IOrderDataWrapper<T> {

    /**
     * Both equals and hashCode read this id, so changing it through setId while the wrapper is a
     * key in a hash set or map makes it unfindable there.
     */
    private long id;

    public IOrderDataWrapper(long id) {
        this.id = id;
    }

    /**
     * 获取数据的类型
     */
    public abstract int getViewType();

    /**
     * 设置ID
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 获取数据主体
     */
    public abstract T getData();

    /**
     * 获取ID
     */
    public long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IOrderDataWrapper<?> that = (IOrderDataWrapper<?>) o;

        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves: for id (1L << 32) |
        // 5, the high half 1 XOR the low half 5 gives 4.
        return (int) (id ^ (id >>> 32));
    }
}
