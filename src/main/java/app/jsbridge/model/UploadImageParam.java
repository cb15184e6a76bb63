/*
 * Gson model of an image upload: a path with a getter and an int need_encrypt flag with no
 * accessor, read only by toString.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 图片上传参数
 * */
public class UploadImageParam {

    /*** 图片地址*/
    @SerializedName("path")
    private String path;

    /*** 是否需要加密传输*/
    @SerializedName("need_encrypt")
    private int needEncrypt;

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UploadImageParam{");
        sb.append("path='").append(path).append('\'');
        // The flag prints quoted, e.g. 0 appears as '0'.
        sb.append(", needEncrypt='").append(needEncrypt).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
