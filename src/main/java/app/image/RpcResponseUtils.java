package app.image;

/**
 * The response check under the name its Java callers import; the check itself is
 * ScreenUtils.assertRspDataOk.
 */
public final class RpcResponseUtils {

    public static void assertRspDataOk(Object rsp, boolean checkEmptyList, String dataFieldName) throws Exception {
        ScreenUtils.assertRspDataOk(rsp, checkEmptyList, dataFieldName);
    }
}
