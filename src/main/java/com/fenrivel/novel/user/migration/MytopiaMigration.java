/*
 * Builds an account model from the logged-in user stored in the local database. It also fills in a
 * missing login platform on an existing model, using the last recorded login platform.
 */
package com.fenrivel.novel.user.migration;

import app.book.db.UserInfo;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.MytopiaDbManager;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.user.model.AcctUserModel;

import kotlin.text.StringsKt;

public final class MytopiaMigration implements IUserMigration {

    @Override
    public void fixLoginBy(AcctUserModel acctUserModel) {
        // Only values of 0 or below count as unset: a positive loginBy is kept, and a null model
        // is ignored.
        if (acctUserModel != null && acctUserModel.loginBy <= 0) {
            acctUserModel.loginBy = AppUtilsKt.getLastLoginPlatform();
        }
    }

    @Override
    public AcctUserModel migrationUserInfo() {
        AcctUserModel acctUserModel = null;
        // With no logged-in row the method returns null rather than an empty model.
        UserInfo userInfo = MytopiaDbManager.databaseLazy.getValue().comicDao().getLoggedInUser();
        if (userInfo != null) {
            acctUserModel = new AcctUserModel();
            String avatarUrl = userInfo.avatar;
            acctUserModel.setAvatarUrl(avatarUrl == null ? "" : avatarUrl);
            acctUserModel.isLogin = true;
            // A uid that does not parse as a long, such as "12a", becomes 0 instead of throwing.
            Long userId = StringsKt.toLongOrNull(userInfo.uid);
            acctUserModel.userId = userId != null ? userId : 0L;
            String userName = userInfo.userName;
            acctUserModel.setUserName(userName == null ? "" : userName);
            String timeZone = userInfo.timeZone;
            acctUserModel.setTimeZone(timeZone != null ? timeZone : "");
            acctUserModel.isAllowPush = userInfo.isAllowPush;
            // The age range comes from the key-value store under key_age_range (default 0), not
            // from the user row. A value findByValue does not recognize falls back to Unknown.
            AgeRange findByValue = AgeRange.findByValue(app.player.callback.AppUtilsKt.getKevaRepo(BaseApplication.getAppContext()).getInt("key_age_range", 0));
            if (findByValue == null) {
                findByValue = AgeRange.Unknown;
            }

            acctUserModel.setAgeRange(findByValue);

            acctUserModel.loginBy = AppUtilsKt.getLastLoginPlatform();
        }
        return acctUserModel;
    }
}
