package app.config4;

import java.util.List;
import b.j.d.w.b_2;

public final class DeviceModelConfig {
    @b_2("model")
    private List<DeviceModel> models;

    /**
     * The field has no initializer, so this is null unless it was assigned.
     */
    public final List<DeviceModel> getModels() {
        return models;
    }

    public static final class DeviceModel {
        @b_2("size")
        private BookCoverLevelModel size;

        @b_2("dpi")
        private DpiLevelModel dpi;

        /**
         * dpi and size must be non-null. The dpi rule needs 0 <= min < max: min 0, max 320 passes,
         * and 320, 320 fails. A default DpiLevelModel always fails.
         */
        public final boolean isValid() {
            return dpi.getMin() >= 0 && dpi.getMin() < dpi.getMax()
                    && size.getSmallLevel().isValid() && size.getMiddleLevel().isValid()
                    && size.getLargeLevel().isValid();
        }

        public final BookCoverLevelModel getSize() {
            return size;
        }

        public final DpiLevelModel getDpi() {
            return dpi;
        }
    }
}
