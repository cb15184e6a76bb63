/*
 * Derives an int key from an app id and an app name by hashing the hex text of their MD5 digest.
 */
package share.sdk.util;

import android.text.TextUtils;

import java.security.MessageDigest;

public class Md5Util {
    public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Joins the values as "appId_appName", takes the MD5 of its UTF-8 bytes as 32 lowercase hex
     * characters, and returns String.hashCode of that text. Callers get 0 both when either input
     * is empty and when the digest fails.
     */
    public static int hashKey(String appId, String appName) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appName)) {
            return 0;
        }
        String tag = String.format("%s_%s", appId, appName);
        String md5 = null;
        if (tag != null && tag.length() != 0) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(tag.getBytes("UTF-8"));
                byte[] md5Bytes = digest.digest();
                if (md5Bytes != null) {
                    char str[] = new char[md5Bytes.length * 2];
                    int k = 0;
                    for (int i = 0 + 0; i < md5Bytes.length; ++i) {
                        byte byte0 = md5Bytes[i];
                        // The shift keeps the sign, so the mask is what isolates the high nibble.
                        // For byte 0xA3 (-93), -93 >> 4 is -6 and -6 & 0xf is 10, giving 'a'; the
                        // next line gives '3'.
                        str[k++] = HEX_DIGITS[byte0 >> 4 & 0xf];
                        str[k++] = HEX_DIGITS[byte0 & 0xf];
                    }

                    md5 = new String(str, 0, str.length);
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(md5)) {
            return 0;
        } else {
            return md5.hashCode();
        }
    }
}
