/*
 * Formatter that casts its argument to Bundle and delegates to CommonUtils.bundleToString;
 * non-Bundle input throws ClassCastException.
 */
package app.log.format.android;

import android.os.Bundle;

import app.common.CommonUtils;
import app.log.format.Formatter2;

public class BundleFormatter implements Formatter2 {
    @Override
    public String format(Object data) {
        return CommonUtils.bundleToString((Bundle) data);
    }
}
