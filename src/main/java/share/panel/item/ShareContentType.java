/*
 * Enumerates the kinds of content a share can carry.
 */
package share.panel.item;

public enum ShareContentType {
    // 图片
    IMAGE,
    // 视频
    VIDEO,
    // 文本
    TEXT,

    TEXT_SYS_OPT,

    ALL,

    TEXT_IMAGE
}
