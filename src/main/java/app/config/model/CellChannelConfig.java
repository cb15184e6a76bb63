/*
 * Holds spark and pre-create flags plus a comma-separated id string, which is exposed as a
 * read-only List view whose get and size split the string again on each call. The default
 * constructor yields sparkEnable true, preCreate false and the built-in id string.
 */
package app.config.model;

import java.util.AbstractList;
import java.util.List;

public final class CellChannelConfig {
    @com.google.gson.annotations.SerializedName("cell_channel_ids")
    private final String cellChannelIds;
    public final List<String> cellChannelIdList;
    @com.google.gson.annotations.SerializedName("pre_create")
    private final boolean preCreate;
    @com.google.gson.annotations.SerializedName("spark_enable")
    private final boolean sparkEnable;

    public CellChannelConfig() {
        this(false, null, false, 7);
    }

    public CellChannelConfig(boolean sparkEnable, String cellChannelIds, boolean preCreate, int mask) {
        // The default constructor passes false here, but its mask 7 sets bit 1, which turns
        // sparkEnable true.
        sparkEnable = (mask & 1) != 0 ? true : sparkEnable;
        cellChannelIds = (mask & 2) != 0 ? "94349583779,94349591686,94349583759,94349583764" : cellChannelIds;
        preCreate = (mask & 4) != 0 ? false : preCreate;
        this.sparkEnable = sparkEnable;
        // The list below reads this field on each access.
        this.cellChannelIds = cellChannelIds;
        this.preCreate = preCreate;
        // Comma separated ids split into a list
        this.cellChannelIdList = new AbstractList<String>() {
            @Override
            public String get(int index) {
                // Kotlin split with one delimiter, case-sensitive matching and limit 0 (no limit)
                // keeps empty pieces, so "1,,2" gives three elements with an empty middle one.
                return kotlin.text.StringsKt.split(CellChannelConfig.this.cellChannelIds, new String[]{","}, false, 0).get(index);
            }

            @Override
            public int size() {
                return kotlin.text.StringsKt.split(CellChannelConfig.this.cellChannelIds, new String[]{","}, false, 0).size();
            }
        };
    }

    public final boolean getSparkEnable() {
        return this.sparkEnable;
    }
}
