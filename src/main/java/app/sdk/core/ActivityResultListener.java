/*
 * Declares a callback for activity results whose boolean return goes back to the caller. Also
 * declares a value class that bundles one result's request code, result code and Intent. The value
 * class compares and hashes field by field and accepts a null Intent.
 */
package app.sdk.core;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public interface ActivityResultListener {
    final class ActivityResultParameters {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResultParameters(final int requestCode, final int resultCode, final Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            } else {
                if (!(obj instanceof ActivityResultParameters)) {
                    return false;
                } else {
                    ActivityResultParameters that = (ActivityResultParameters) obj;
                    if (this.requestCode != that.requestCode) {
                        return false;
                    } else if (this.resultCode != that.resultCode) {
                        return false;
                    } else {
                        // Intrinsics.areEqual treats two null Intents as equal and otherwise calls
                        // equals on this side's Intent.
                        return Intrinsics.areEqual(this.data, that.data);
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Fields are combined with the 31 multiplier. For example, requestCode 1, resultCode
            // -1 and null data give (1*31 - 1)*31 + 0 = 930.
            int result = this.requestCode;
            result = result * 31 + this.resultCode;
            Intent data = this.data;
            return result * 31 + (data == null ? 0 : data.hashCode());
        }

        @Override
        public String toString() {
            // The output looks like ActivityResultParameters(requestCode=1, resultCode=-1,
            // data=null).
            final StringBuilder builder = new StringBuilder("ActivityResultParameters(requestCode=");
            builder.append(this.requestCode);
            builder.append(", resultCode=");
            builder.append(this.resultCode);
            builder.append(", data=");
            builder.append(this.data);
            return builder.append(')').toString();
        }
    }

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
