// Stands in for Twitter Kit's com.twitter.sdk.android.core.internal.scribe.DefaultScribeClient (its
// analytics client; not served by any registry). Nothing is sent: the app only keeps a reference.
package com.twitter.sdk.android.core.internal.scribe;

public class DefaultScribeClient {
}
