package app.image;

import app.novel.base.util.RpcUtils;

/**
 * Response check for the underline sync's server calls.
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    /** See RpcUtils.assertRspDataNotNull. */
    public static void checkResponse(Object rsp, boolean checkCode, String dataField) throws Exception {
        RpcUtils.assertRspDataNotNull(rsp, checkCode, dataField);
    }
}
