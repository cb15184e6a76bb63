package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;

@RpcKeep
public class VipSubsCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * Raw bytes. Relative reads move the buffer's position, so rewind before reading it a second
     * time.
     */
    public ByteBuffer message;
    @FieldAlias("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
