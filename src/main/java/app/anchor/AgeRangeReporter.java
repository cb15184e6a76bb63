package app.anchor;

import app.push.callback.PushMsgShowInterceptor;

/**
 * The app's push show interceptor, handed to the push SDK by BDPushConfiguration: it stops no push.
 */
public class AgeRangeReporter implements PushMsgShowInterceptor {
}
