package app.picker.finder;

import app.media.picker.PermissionUtils;

/**
 * The picker's permission delegates (PermissionUtils) under the name the image bridge sets them by.
 */
public final class LorviRenDependencies extends PermissionUtils {
    private LorviRenDependencies() {
    }
}
