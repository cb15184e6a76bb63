/*
 * Holds a user's id, avatar, name and medal list. The constructor rejects any null argument. Only
 * the id is final, so the avatar, name and medals can be replaced after construction.
 */
package medal.data;

import com.fenrivel.novel.rpc.model.I18nMedalData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedalProfileData {

    public String userAvatar;
    public List<? extends I18nMedalData> medals;
    public final String userId;
    public String userName;

    public MedalProfileData(String userId, String userAvatar, String userName, List<? extends I18nMedalData> medalInfo) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userAvatar, "userAvatar");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(medalInfo, "medalInfo");
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.medals = medalInfo;
    }
}
