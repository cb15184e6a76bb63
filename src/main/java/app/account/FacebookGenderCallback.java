/*
 * Handles the JSON result of a Facebook graph request for the user's gender. It maps the "gender"
 * field to a novel gender value, and only a known gender reaches the listener given at
 * construction. Parsing failures are reported instead of thrown.
 */
package app.account;

import push.util.PushUtils;
import app.util2.AppUtils;
import app.image.LogUtils2;

import app.sdk.core.n0;

import com.facebook.GraphRequest;
import com.fenrivel.novel.rpc.model.I18nNovelGender;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FacebookGenderCallback implements GraphRequest.d {
    public final LoginManager2.GenderListener genderListener;


    public FacebookGenderCallback(LoginManager2.GenderListener genderListener) {
        this.genderListener = genderListener;
    }


    @Override // com.facebook.GraphRequest.d
    public final void a(JSONObject object, n0 response) {
        LogUtils2.errorLogAlt("LoginManager", AppUtils.concatJson("getFacebookLoginGender obj:", object));
        try {
            Object obj = object != null ? object.get("gender") : null;
            // Only the exact strings "female" and "male" match. Anything else, including a
            // non-string value, gives UNKNOWN, which the next check drops so the listener is not
            // called.
            I18nNovelGender i18nNovelGender = Intrinsics.areEqual(obj, "female") ? I18nNovelGender.FEMALE : Intrinsics.areEqual(obj, "male") ? I18nNovelGender.MALE : I18nNovelGender.UNKNOWN;
            if (i18nNovelGender != I18nNovelGender.UNKNOWN) {
                genderListener.onGenderResult(i18nNovelGender);
            }
        } catch (Exception exc) {
            // JSONObject.get throws when the key is absent, so a response without a gender field
            // ends here.
            PushUtils.reportThrowable(exc);
        }
    }
}
