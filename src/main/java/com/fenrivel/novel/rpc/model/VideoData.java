package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Video entry. video_id and video_model are strings, and book_info_list stays null until assigned.
 */
@RpcKeep
public class VideoData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("book_info_list")
    public List<ApiBookInfo> bookInfoList;
    @FieldAlias("thumb_color")
    public String thumbColor;
    @FieldAlias("thumb_url")
    public String thumbUrl;
    @FieldAlias("video_id")
    public String videoID;
    @FieldAlias("video_model")
    public String videoModel;
}
