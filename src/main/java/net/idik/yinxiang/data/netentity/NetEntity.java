/*
 * Base of the response entities, holding a public result made of a numeric code and detail text.
 */
package net.idik.yinxiang.data.netentity;

public class NetEntity {

    public NetResult result;

    public NetEntity() {

    }

    public NetEntity(NetResult result) {
        this.result = result;
    }

    public static class NetResult {

        public static final int NET_ERROR_DATA = -222;

        public int code;

        public String detail;

        public NetResult(int code, String detail) {
            this.code = code;
            this.detail = detail;
        }

        /**
         * code keeps its int default, so new NetResult("x").code is 0.
         */
        public NetResult(String detail) {
            this.detail = detail;
        }
    }

}
