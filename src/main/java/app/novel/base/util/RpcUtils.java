package app.novel.base.util;

import java.lang.reflect.Field;

/**
 * Checks on the server's rpc responses before their data is used.
 */
public final class RpcUtils {

    private RpcUtils() {
    }

    /**
     * Throws when the response is null, when checkCode is set and its "code" field is not the
     * success code (0), or when its field named dataField is null.
     */
    public static void assertRspDataNotNull(Object rsp, boolean checkCode, String dataField) throws Exception {
        if (rsp == null) {
            throw new IllegalStateException("response is null");
        }
        if (checkCode) {
            Object code = fieldValue(rsp, "code");
            int value = code == null ? -1 : (int) code.getClass().getMethod("getValue").invoke(code);
            if (value != 0) {
                throw new IllegalStateException("response code " + value);
            }
        }
        if (fieldValue(rsp, dataField) == null) {
            throw new IllegalStateException("response " + dataField + " is null");
        }
    }

    private static Object fieldValue(Object obj, String name) throws Exception {
        Field field = obj.getClass().getField(name);
        return field.get(obj);
    }
}
