// Stands in for the Bmob payment SDK's pay listener. The stand-in always knows the answer, so it
// never calls unknow.
package c.b;

public interface PListener {
    void orderId(String billId);

    void succeed();

    void fail(int code, String reason);

    void unknow();
}
