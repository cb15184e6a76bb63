package app.novel.common.util;

import app.image.ScreenUtils;

/**
 * The response check under the name the reading history imports it by; the check itself is
 * ScreenUtils.assertRspDataOk.
 */
public final class RspUtils {

    private RspUtils() {
    }

    public static void assertRspDataOk(Object rsp, boolean checkEmptyList, String dataFieldName) throws Exception {
        ScreenUtils.assertRspDataOk(rsp, checkEmptyList, dataFieldName);
    }
}
