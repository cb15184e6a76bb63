/*
 * Image description written by Gson under snake_case keys, pairing a path and thumbnail with
 * original and displayed sizes. Fields are private with no accessors, so values only enter through
 * the constructor or Gson and leave through serialization.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 图片地址和缩略图等信息
 * */
public class ImageInfo2 {


    /**
     * 图片地址
     * */
    @SerializedName("path")
    private String path;

    /***原图宽度*/
    @SerializedName("original_width")
    private int originalWidth;

    /***原图高度*/
    @SerializedName("original_height")
    private int originalHeight;

    /*** 缩略图 */
    @SerializedName("thumb")
    private String thumb;

    /*** 图片宽度 */
    @SerializedName("image_width")
    private int imageWidth;

    /***图片高度 */
    @SerializedName("image_height")
    private int imageHeight;

    /**
     * Stores all six values as given without checks, so sizes may be zero or negative and path or
     * thumb null.
     */
    public ImageInfo2(String path, int originalWidth, int originalHeight, String thumb, int imageWidth, int imageHeight) {
        this.path = path;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.thumb = thumb;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
