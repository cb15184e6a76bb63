package com.fenrivel.novel.rpc.model;

import b.a.n0.r.d;
import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;

@d
@RpcKeep
public class UploadPictureRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b.a.n0.r.b_2(e_2.QUERY)
    public UploadPictureScene scene;
    /**
     * Only the bytes between the buffer's position and limit are its remaining content; a buffer
     * already read to its limit has none left.
     */
    @b_2("RawData")
    public ByteBuffer rawData;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
