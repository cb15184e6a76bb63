/*
 * Resource id used as the view tag key under which a holder keeps the map of nodes already
 * recorded on its item view.
 */
package com.belnevio.fluency.monitor.recyclerview;

public final class R$id {
    /**
     * 当前 ViewHolder 所有可检测方法
     * 是否调用过
     */
    public static final int rv_monitor_node_has_record_data = 2131297573;

    private R$id() {}
}
