/*
 * Converts a book-topic response into an AuthorInteractCommentModel carrying the topic text,
 * poster, like state, creation time and an optional recommended book. Null strings from the server
 * become empty strings. A missing poster leaves a blank UserInfoModel, and a missing book leaves
 * author unset. It is a raw RxJava Function with one shared, stateless instance.
 */
package app.topic.repository;

import app.book.model.ItemDataModel;
import app.image.ScreenUtils;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model.UserInfoModel;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.BookTopic;
import com.fenrivel.novel.rpc.model.GetBookTopicResponse;
import com.fenrivel.novel.rpc.model.TopicCommentSceneType;
import com.fenrivel.novel.rpc.model.TopicUserInfo;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BookTopicMapper<T, R> implements Function {
    public static final BookTopicMapper INSTANCE = new BookTopicMapper();

    @Override
    public final Object apply(Object obj) throws Exception {
        GetBookTopicResponse getBookTopicResponse = (GetBookTopicResponse) obj;
        Intrinsics.checkNotNullParameter(getBookTopicResponse, "it");
        // Checked before data is read. If it throws, the map step errors and no model is built.
        ScreenUtils.assertRspDataOk(getBookTopicResponse, false, "data");
        BookTopic bookTopic = getBookTopicResponse.data;
        Intrinsics.checkNotNullExpressionValue(bookTopic, "it.data");
        Intrinsics.checkNotNullParameter(bookTopic, "data");
        AuthorInteractCommentModel authorInteractCommentModel = new AuthorInteractCommentModel();
        // The model's timestamp field receives the topic id, not a time. The creation time goes to
        // createTimestamp further down.
        authorInteractCommentModel.timestamp = bookTopic.topicId;
        String topicContent = bookTopic.topicContent;
        // Null topic text becomes "", so this path never stores null text.
        if (topicContent == null) {
            topicContent = "";
        }
        authorInteractCommentModel.text = topicContent;
        TopicCommentSceneType topicCommentSceneType = bookTopic.topicCommentSceneType;
        if (topicCommentSceneType == null) {
            topicCommentSceneType = TopicCommentSceneType.AuthorInteract;
        } else {
            Intrinsics.checkNotNullExpressionValue(topicCommentSceneType, "it.topicCommentSceneType…tSceneType.AuthorInteract");
        }
        Intrinsics.checkNotNullParameter(topicCommentSceneType, "<set-?>");
        TopicUserInfo topicUserInfo = bookTopic.topicUser;
        // Created even when topicUser is null, so userInfo is never null. In that case all its
        // fields keep their defaults.
        UserInfoModel userInfoModel = new UserInfoModel();
        // This variable is the empty default for both name and avatar. Order matters: the userName
        // fallback reads it while it is still "", before a non-null avatar is written into it.
        String avatar = "";
        if (topicUserInfo != null) {
            userInfoModel.userId = topicUserInfo.userId;
            String userName = topicUserInfo.userName;
            if (userName == null) {
                userName = avatar;
            } else {
                Intrinsics.checkNotNullExpressionValue(userName, "userName ?: \"\"");
            }
            userInfoModel.setUserName(userName);
            String userAvatar = topicUserInfo.userAvatar;
            if (userAvatar != null) {
                Intrinsics.checkNotNullExpressionValue(userAvatar, "userAvatar ?: \"\"");
                avatar = userAvatar;
            }
            userInfoModel.setUserAvatar(avatar);
            userInfoModel.userType = topicUserInfo.userType;
            userInfoModel.isAuthor = topicUserInfo.isTopicBookAuthor;
            userInfoModel.encryptedUserId = topicUserInfo.encryptedUserId;
            userInfoModel.userTags = topicUserInfo.userTags;
        }
        authorInteractCommentModel.userInfo = userInfoModel;
        ApiBookInfo apiBookInfo = bookTopic.recommendBook;
        authorInteractCommentModel.diggCount = bookTopic.diggCount;
        authorInteractCommentModel.userDigg = bookTopic.userDigg;
        authorInteractCommentModel.createTimestamp = bookTopic.createTime;
        // Only a non-null recommendBook becomes an ItemDataModel in author; otherwise author keeps
        // its default.
        if (apiBookInfo != null) {
            Intrinsics.checkNotNullExpressionValue(apiBookInfo, "recommendBook");
            Intrinsics.checkNotNullParameter(apiBookInfo, "bookInfo");
            authorInteractCommentModel.author = new ItemDataModel(apiBookInfo, null);
        }
        return authorInteractCommentModel;
    }
}
