/*
 * Carries a picture upload: the UploadPictureScene, the raw image bytes in a ByteBuffer, and the
 * common parameters under NovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;

@UgStateProvider
@RpcKeep
public class UploadPictureRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * The only field here tagged with ParamType.QUERY; the other two carry no Param annotation.
     */
    @app.rpc.annotation.Param(ParamType.QUERY)
    public UploadPictureScene scene;
    @SerializedName("RawData")
    public ByteBuffer rawData;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
