package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ApiItemInfo implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    @b_2("ad_free_show")
    public String adFreeShow;
    public String author;
    @b_2("ban_city")
    public String banCity;
    /**
     * abstract is a Java keyword, so this field is named bookAbstract. ApiBookInfo uses mAbstract
     * for the same annotation string.
     */
    @b_2("abstract")
    public String bookAbstract;
    @b_2("book_id")
    public String bookId;
    @b_2("book_name")
    public String bookName;
    @b_2("book_type")
    public String bookType;
    public String category;
    @b_2("complete_category")
    public String completeCategory;
    @b_2("content_picture")
    public String contentPicture;
    @b_2("copyright_info")
    public String copyrightInfo;
    @b_2("create_time")
    public String createTime;
    @b_2("creation_status")
    public String creationStatus;
    @b_2("custom_total_price")
    public String customTotalPrice;
    @b_2("data_rate")
    public String dataRate;
    @b_2("discount_custom_total_price")
    public String discountCustomTotalPrice;
    @b_2("free_status")
    public String freeStatus;
    public String genre;
    @b_2("group_id")
    public String groupId;
    @b_2("item_content")
    public String itemContent;
    @b_2("item_id")
    public String itemId;
    @b_2("item_status")
    public String itemStatus;
    @b_2("next_group_id")
    public String nextGroupId;
    @b_2("next_item_id")
    public String nextItemId;
    @b_2("origin_chapter_title")
    public String originChapterTitle;
    public String platform;
    @b_2("pre_group_id")
    public String preGroupId;
    @b_2("pre_item_id")
    public String preItemId;
    @b_2("progress_rate")
    public String progressRate;
    @b_2("read_count")
    public String readCount;
    @b_2("read_timestamp")
    public String readTimestamp;
    @b_2("read_timestamp_ms")
    public String readTimestampMs;
    @b_2("real_chapter_order")
    public String realChapterOrder;
    @b_2("recommend_group_id")
    public String recommendGroupId;
    @b_2("recommend_info")
    public String recommendInfo;
    /**
     * recommendPictures is the only list in this class and is null, not empty, until assigned.
     */
    @b_2("recommend_pictures")
    public List<String> recommendPictures;
    @b_2("sale_status")
    public String saleStatus;
    @b_2("serial_count")
    public String serialCount;
    public String source;
    @b_2("sub_abstract")
    public String subAbstract;
    public String tags;
    @b_2("thumb_url")
    public String thumbUrl;
    public String title;
    @b_2("total_price")
    public String totalPrice;
    public String version;
    public String vid;
    @b_2("word_number")
    public String wordNumber;

    public ApiItemInfo() {
    }
}
