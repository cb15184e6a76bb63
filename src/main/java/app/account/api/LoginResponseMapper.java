/*
 * Stateless mapper, shared through INSTANCE, that turns a UserInfoResult into a UserResult with
 * the same code and message and with its userInfo as the user. The Object overload is the raw
 * Function entry point that RxJava calls; it casts its argument and delegates.
 */
package app.account.api;

import app.account.result.UserInfoResult;
import app.account.result.UserResult;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseMapper<T, R> implements Function {

    public static final LoginResponseMapper INSTANCE = new LoginResponseMapper<>();

    public final UserResult apply(UserInfoResult reactiveRsp) {
        Intrinsics.checkNotNullParameter(reactiveRsp, "reactiveRsp");
        UserResult userResult = new UserResult(reactiveRsp.code, reactiveRsp.message);
        userResult.user = reactiveRsp.userInfo;
        return userResult;
    }

    @Override
    public Object apply(Object o) {
        UserInfoResult reactiveRsp = (UserInfoResult) o;
        return apply(reactiveRsp);
    }
}
