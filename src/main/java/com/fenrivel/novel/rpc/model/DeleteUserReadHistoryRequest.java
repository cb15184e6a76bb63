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
public class DeleteUserReadHistoryRequest implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * The list may be null or empty; nothing in this class checks either case.
     */
    @b_2("identify_data")
    public List<ReadHistoryIdentifyData> identifyData;
    /**
     * As in the bookshelf request, only this field is marked as a header field.
     */
    @HeaderField(RpcConstants.HEADER)
    @b_2("X-Xs-From-Web")
    public boolean isFromWeb;
}
