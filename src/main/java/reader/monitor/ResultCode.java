/*
 * Pairs each outcome with a string code, "0" or "-1", that is reported as a status value.
 */
package reader.monitor;

public enum ResultCode {

    /**
     * 成功
     */
    SUCCESS("0"),

    /**
     * 失败
     */
    FAIL("-1");

    private final String value;
    private ResultCode(String value) {
        this.value = value;
    }


    public final String getValue() {
        return this.value;
    }

}
