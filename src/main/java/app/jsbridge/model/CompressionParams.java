package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * The field initializers start needCompression at true and maxSize at 0.
 */
public class CompressionParams {
    /**
     * 是否需要压缩
     */
    @b_2("needCompression")
    public  boolean needCompression=true;

    /**
     * 压缩大小
     */
    @b_2("maxSize")
    public int maxSize=0;

}
