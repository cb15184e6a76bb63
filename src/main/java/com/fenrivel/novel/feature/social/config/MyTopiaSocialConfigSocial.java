/*
 * Supplies the MyTopia settings for social features by mapping each comment service getter to the
 * NovelCommentServiceId constant of the same name, with author speaking turned off. It holds no
 * state, so every instance gives the same answers.
 */
package com.fenrivel.novel.feature.social.config;

import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

public final class MyTopiaSocialConfigSocial implements ISocialSettingConfig {
    @Override
    public NovelCommentServiceId getBookCircleCommentServiceId() {
        return NovelCommentServiceId.BookCircleCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getBookCommentServiceId() {
        return NovelCommentServiceId.BookCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getFakeBookCommentServiceId() {
        return NovelCommentServiceId.FakeBookCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getNewItemCommentServiceId() {
        return NovelCommentServiceId.NewItemCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getPostCommentServiceId() {
        return NovelCommentServiceId.PostCommentServiceId;
    }

    @Override
    public NovelCommentServiceId getTopicCommentServiceId() {
        return NovelCommentServiceId.TopicCommentServiceId;
    }

    @Override
    public boolean isAuthorSpeakOpen() {
        // Fixed at false, so any feature gated on isAuthorSpeakOpen stays off with this
        // implementation.
        return false;
    }
}
