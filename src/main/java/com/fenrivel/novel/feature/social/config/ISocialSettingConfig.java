/*
 * Declares the social settings a caller reads: the comment service IDs used for each kind of
 * content and whether author speaking is on. IMPL is resolved when the interface is initialized.
 * It asks ServiceLocator for a registered implementation and falls back to
 * DefaultSocialSettingConfig when that returns null.
 */
package com.fenrivel.novel.feature.social.config;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

public interface ISocialSettingConfig extends IService {
    public static final Holder Companion = Holder.instance;
    /**
     * Being a static final field, IMPL is computed only once, so a service registered later is not
     * picked up through it.
     */
    ISocialSettingConfig IMPL = begin$IMPL();

    public static final class Holder {
        public static final Holder instance = new Holder();
    }

    /**
     * 书评服务ID
     */
    NovelCommentServiceId getBookCommentServiceId();

    NovelCommentServiceId getNewItemCommentServiceId();

    /**
     * 书圈评服务ID
     */
    NovelCommentServiceId getBookCircleCommentServiceId();

    /**
     * 贴评服务ID
     */
    NovelCommentServiceId getPostCommentServiceId();

    /**
     * 伪·书评服务ID
     */
    NovelCommentServiceId getFakeBookCommentServiceId();

    /**
     * 主题评论服务ID
     */
    NovelCommentServiceId getTopicCommentServiceId();

    /**
     * 是否支持作者发言
     */
    boolean isAuthorSpeakOpen();

    static ISocialSettingConfig begin$IMPL() {
        ISocialSettingConfig config = ServiceLocator.getService(ISocialSettingConfig.class);
        if (config == null) {
            config = new DefaultSocialSettingConfig();
        }
        return config;
    }
}
