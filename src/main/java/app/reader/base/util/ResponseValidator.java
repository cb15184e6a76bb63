package app.reader.base.util;

import app.image.ScreenUtils;

/**
 * Checks a server response before its data is read (ScreenUtils.assertRspDataOk): a failed call or
 * a missing data field throws.
 */
public final class ResponseValidator {

    private ResponseValidator() {
    }

    public static void validate(Object response, boolean checkEmptyList, String dataFieldName) throws Exception {
        ScreenUtils.assertRspDataOk(response, checkEmptyList, dataFieldName);
    }
}
