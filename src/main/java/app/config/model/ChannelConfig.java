package app.config.model;

import b.j.d.w.b_2;
import java.util.List;
import z.s.g_2;
import z.x.c.k;

public final class ChannelConfig {

    @b_2("record_cnt")
    private final int recordCount;

    @b_2("refresh_count_down_min")
    private final long refreshCountDownMin;

    @b_2("channel_bean_list")
    private final List<ChannelBean> channelBeanList;

    // each set bit of defaultsMask replaces the matching argument with its default
    public ChannelConfig(int recordCount, long refreshCountDownMin, List<ChannelBean> channelBeanList, int defaultsMask) {
        // Bits: 1 recordCount (default 3), 2 refreshCountDownMin (15), 4 channelBeanList. Example:
        // mask 2 keeps the given count and list but uses 15.
        if ((defaultsMask & 1) != 0) {
            recordCount = 3;
        }
        if ((defaultsMask & 2) != 0) {
            refreshCountDownMin = 15L;
        }
        if ((defaultsMask & 4) != 0) {
            // The default list holds the two beans shown; the second has an empty category id.
            channelBeanList = g_2.J(new ChannelBean[]{new ChannelBean("94349583759", "-1"), new ChannelBean("94349583764", "")});
        }
        k.g(channelBeanList, "channelBeanList");
        this.recordCount = recordCount;
        this.refreshCountDownMin = refreshCountDownMin;
        this.channelBeanList = channelBeanList;
    }

    public ChannelConfig() {
        // 7 sets all three bits, so the passed null list is replaced before it is stored.
        this(0, 0L, null, 7);
    }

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

        @b_2("channel_id")
        private final String channelId;

        @b_2("category_id")
        private final String categoryId;

        public ChannelBean(String channelId, String categoryId) {
            k.g(channelId, "channelId");
            k.g(categoryId, "categoryId");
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
