/*
 * Reads a list of device entries, each pairing a DPI range with cover size levels, and lets
 * callers check whether an entry can be used.
 */
package app.config4;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class DeviceModelConfig {
    @SerializedName("model")
    private List<DeviceModel> models;

    public final List<DeviceModel> getModels() {
        return models;
    }

    public static final class DeviceModel {
        @SerializedName("size")
        private BookCoverLevelModel size;

        @SerializedName("dpi")
        private DpiLevelModel dpi;

        /**
         * An entry is valid when min is zero or more and below max, and all three size levels
         * report valid. For example, min 0 and max 240 pass, min 320 and max 320 fail, and an
         * unset min (Integer.MIN_VALUE) fails. Both dpi and size must be present.
         */
        public final boolean isValid() {
            return dpi.getMin() >= 0 && dpi.getMin() < dpi.getMax()
                    && size.getSmallLevel().isValid() && size.getMidLevel().isValid()
                    && size.getBigLevel().isValid();
        }

        public final BookCoverLevelModel getSize() {
            return size;
        }

        public final DpiLevelModel getDpi() {
            return dpi;
        }
    }
}
