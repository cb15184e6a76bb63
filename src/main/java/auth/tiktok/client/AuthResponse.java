/*
 * Holds an authorization result as an immutable value with Kotlin data-class style equality,
 * hashing and text form. The constructor rejects a null authCode or grantedPermissions, and the
 * other six fields may be null. equals, hashCode and toString all use the same eight fields in the
 * same order, so a field added to one must be added to all three.
 */
package auth.tiktok.client;

import android.os.Bundle;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResponse {
    public final String authCode;
    public final String authError;
    public final String authErrorDescription;
    public final int errorCode;
    public final String errorMsg;
    public final Bundle extras;
    public final String grantedPermissions;
    public final String state;

    /**
     * Intrinsics.checkNotNullParameter throws when either required string is null. That is why
     * hashCode can call authCode.hashCode() with no null check.
     */
    public AuthResponse(String authCode, String state, String grantedPermissions, int errorCode, String errorMsg, Bundle extras, String authError, String authErrorDescription) {
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        Intrinsics.checkNotNullParameter(grantedPermissions, "grantedPermissions");
        this.authCode = authCode;
        this.state = state;
        this.grantedPermissions = grantedPermissions;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.extras = extras;
        this.authError = authError;
        this.authErrorDescription = authErrorDescription;
    }

    /**
     * The nullable fields are compared with Intrinsics.areEqual, which treats two nulls as equal,
     * and errorCode is compared with ==. The early returns stop at the first field that differs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthResponse)) {
            return false;
        }
        AuthResponse authResponse = (AuthResponse) obj;
        if (!Intrinsics.areEqual(this.authCode, authResponse.authCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, authResponse.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.grantedPermissions, authResponse.grantedPermissions)) {
            return false;
        }
        if (this.errorCode != authResponse.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMsg, authResponse.errorMsg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extras, authResponse.extras)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authError, authResponse.authError)) {
            return false;
        }
        return Intrinsics.areEqual(this.authErrorDescription, authResponse.authErrorDescription);
    }

    /**
     * Follows the 31-multiplier chain: each step adds the next field's hash and multiplies by 31,
     * and a null field adds 0. grantedPermissions is folded in through AppUtils.hashAndMultiply
     * with the running value and 31. For example, when authError and authErrorDescription are both
     * null, the last steps give hash4 * 31 and then return that value unchanged. Int overflow
     * wraps silently, which is acceptable for a hash.
     */
    public int hashCode() {
        int hash1 = (this.authCode.hashCode() + 0) * 31;
        String state = this.state;
        int hash2 = (AppUtils.hashAndMultiply(this.grantedPermissions, (hash1 + (state == null ? 0 : state.hashCode())) * 31, 31) + this.errorCode) * 31;
        String errorMsg = this.errorMsg;
        int hash3 = (hash2 + (errorMsg == null ? 0 : errorMsg.hashCode())) * 31;
        Bundle extras = this.extras;
        int hash4 = (hash3 + (extras == null ? 0 : extras.hashCode())) * 31;
        String authError = this.authError;
        int hash5 = (hash4 + (authError == null ? 0 : authError.hashCode())) * 31;
        String authErrorDescription = this.authErrorDescription;
        return hash5 + (authErrorDescription != null ? authErrorDescription.hashCode() : 0);
    }

    /**
     * Produces text of the form AuthResponse(authCode=x, state=y, and so on), with fields in
     * constructor order; a null field prints as null.
     */
    public String toString() {
        StringBuilder builder = AppUtils.newStringBuilder("AuthResponse(authCode=");
        builder.append(this.authCode);
        builder.append(", state=");
        builder.append((Object) this.state);
        builder.append(", grantedPermissions=");
        builder.append(this.grantedPermissions);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(", errorMsg=");
        builder.append((Object) this.errorMsg);
        builder.append(", extras=");
        builder.append(this.extras);
        builder.append(", authError=");
        builder.append((Object) this.authError);
        builder.append(", authErrorDescription=");
        builder.append((Object) this.authErrorDescription);
        builder.append(')');
        return builder.toString();
    }
}
