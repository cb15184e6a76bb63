/*
 * Pairs of a numeric error code and a message for request failures. RequestSender takes the code
 * from each pair with getFirst and passes its own literal message text.
 */
package app.net.errors;

import kotlin.Pair;

public final class ErrorCodes {

    public static final Pair URL_EMPTY = new Pair(Integer.valueOf(10001), "url or method empty");
   public static final Pair URL_INVALID = new Pair(Integer.valueOf(10002), "url is not http/https");
    public static final Pair RESPONSE_EMPTY = new Pair(Integer.valueOf(10003), "response is empty.");
    public static final Pair REQUEST_EXCEPTION = new Pair(Integer.valueOf(10004), "request exception");
}
