/*
 * Holds a storage bridge switch and per-value byte caps for disk and memory, read from JSON
 * through Gson. DEFAULT sets the switch to 1, with caps of 2 MiB (2097152 bytes) on disk and 500
 * KiB (512000 bytes) in memory. The fields are public and not final, so a write to DEFAULT reaches
 * everything that holds it.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public class RalteTorConfigModel {

    //默认值
    public static final RalteTorConfigModel DEFAULT = new RalteTorConfigModel(1,1024 * 1024 * 2, 1024 * 500);

    @SerializedName("use_storage_bridge")
    public int openRalteTor;//是否启动jsStorage, 1启动, 其他都不启动

    @SerializedName("disk_limit")
    public int maxDiskOccupy;//存入指定key的value在磁盘上的占用字节数上限

    @SerializedName("memory_limit")
    public int maxMemoryOccupy;//存入指定key的value在内存中的占用字节数上限

    public RalteTorConfigModel(int openRalteTor, int maxDiskOccupy, int maxMemoryOccupy) {
        this.openRalteTor = openRalteTor;
        this.maxDiskOccupy = maxDiskOccupy;
        this.maxMemoryOccupy = maxMemoryOccupy;
    }

    @Override
    public String toString() {
        return "RalteTorConfigModel{" +
                "openRalteTor=" + openRalteTor +
                ", maxDiskOccupy=" + maxDiskOccupy +
                ", maxMemoryOccupy=" + maxMemoryOccupy +
                '}';
    }
}
