package com.fenrivel.novel.feature.social.config;

import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

/**
 * The social settings used when no implementation is registered: each comment kind goes to the
 * comment service of the same name, and authors cannot speak.
 */
public final class DefaultSocialSettingConfig implements ISocialSettingConfig {
    @Override
    public NovelCommentServiceId getBookCommentServiceId() {
        return NovelCommentServiceId.BookCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getNewItemCommentServiceId() {
        return NovelCommentServiceId.NewItemCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getBookCircleCommentServiceId() {
        return NovelCommentServiceId.BookCircleCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getPostCommentServiceId() {
        return NovelCommentServiceId.PostCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getFakeBookCommentServiceId() {
        return NovelCommentServiceId.FakeBookCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getTopicCommentServiceId() {
        return NovelCommentServiceId.TopicCommentServiceId;
    }

    @Override
    public boolean isAuthorSpeakOpen() {
        return false;
    }
}
