/*
 * Gson-mapped compression options; fields absent from the JSON keep their defaults, true and 0.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

public class CompressionParams {
    /**
     * 是否需要压缩
     */
    @SerializedName("needCompression")
    public  boolean needCompression=true;

    /**
     * 压缩大小
     */
    @SerializedName("maxSize")
    public int maxSize=0;

}
