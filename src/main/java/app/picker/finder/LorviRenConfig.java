package app.picker.finder;

import app.media.picker.MediaDefaults;

/**
 * The picker's defaults (MediaDefaults) under the name the image bridge sets them by.
 */
public final class LorviRenConfig extends MediaDefaults {
    private LorviRenConfig() {
    }
}
