package com.fenrivel.novel.rpc.model;

import base.net.rpc.annotation.HeaderField;
import base.net.rpc.annotation.UgStateProvider;
import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class DeleteBookshelfRequest implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @b_2("identify_data")
    public List<BookShelfIdentifyData> identifyData;
    /**
     * This is the only field marked as a header field; when unset it reads false.
     */
    @HeaderField(RpcConstants.HEADER)
    @b_2("X-Xs-From-Web")
    public boolean isFromWeb;
}
