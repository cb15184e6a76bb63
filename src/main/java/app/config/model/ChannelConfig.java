/*
 * Gson-mapped channel settings: a record count, a refresh countdown and a list of beans, each
 * pairing a channel id with a category id. Values are fixed at construction, and mask bits put
 * defaults in place of arguments the caller leaves out.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelConfig {

    @SerializedName("record_cnt")
    private final int recordCount;

    @SerializedName("refresh_count_down_min")
    private final long refreshCountDownMin;

    @SerializedName("channel_bean_list")
    private final List<ChannelBean> channelBeanList;

    // each set bit of defaultsMask replaces the matching argument with its default
    public ChannelConfig(int recordCount, long refreshCountDownMin, List<ChannelBean> channelBeanList, int defaultsMask) {
        // Bits: 1 record count (3), 2 countdown (15), 4 bean list (two default beans). Defaults
        // are substituted before the null check, so a null list is accepted when bit 4 is set.
        if ((defaultsMask & 1) != 0) {
            recordCount = 3;
        }
        if ((defaultsMask & 2) != 0) {
            refreshCountDownMin = 15L;
        }
        if ((defaultsMask & 4) != 0) {
            // Builds a new mutable list on each call, so instances do not share the default list.
            channelBeanList = CollectionsKt.mutableListOf(new ChannelBean[]{new ChannelBean("94349583759", "-1"), new ChannelBean("94349583764", "")});
        }
        // Throws on a null list unless bit 4 replaced it.
        Intrinsics.checkNotNullParameter(channelBeanList, "channelBeanList");
        this.recordCount = recordCount;
        this.refreshCountDownMin = refreshCountDownMin;
        this.channelBeanList = channelBeanList;
    }

    public ChannelConfig() {
        // Mask 7 sets all three bits: count 3, countdown 15 and the two default beans.
        this(0, 0L, null, 7);
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this config.
     */
    public final List<ChannelBean> getChannelBeanList() {
        return this.channelBeanList;
    }

    public final int getRecordCount() {
        return this.recordCount;
    }

    public final long getRefreshCountDownMin() {
        return this.refreshCountDownMin;
    }

    public static final class ChannelBean {

        @SerializedName("channel_id")
        private final String channelId;

        @SerializedName("category_id")
        private final String categoryId;

        public ChannelBean(String channelId, String categoryId) {
            // Both ids must be non-null; the second default bean passes an empty category id,
            // which is allowed.
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            this.channelId = channelId;
            this.categoryId = categoryId;
        }

        public final String getCategoryId() {
            return this.categoryId;
        }

        public final String getChannelId() {
            return this.channelId;
        }
    }
}
