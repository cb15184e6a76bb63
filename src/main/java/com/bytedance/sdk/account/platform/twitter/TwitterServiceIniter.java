/*
 * Sets up the Twitter integration and registers it. init builds an o configuration from the
 * application context, adding a TwitterAuthConfig only when both the consumer key and the consumer
 * secret are non-empty, and hands it to k.a. It then registers a new TwitterServiceImpl under
 * ITwitterService. A null context throws IllegalArgumentException in either branch, before
 * anything is registered.
 */
package com.bytedance.sdk.account.platform.twitter;

import android.content.Context;
import android.text.TextUtils;

import b.r.e.a.a.k;
import b.r.e.a.a.o;

import com.bytedance.sdk.account.platform.api.ITwitterService;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;
import com.bytedance.sdk.account.platform.base.AuthorizeIniter;
import com.bytedance.sdk.account.platform.base.AuthorizeMonitorUtil;
import com.twitter.sdk.android.core.TwitterAuthConfig;

public class TwitterServiceIniter implements AuthorizeIniter<ITwitterService> {
    private String consumeKey;
    private String consumerSecret;

    /**
     * Leaves both credentials null, so init takes the branch that builds no TwitterAuthConfig.
     */
    public TwitterServiceIniter() {
    }

    public TwitterServiceIniter(String consumeKey, String consumerSecret) {
        this.consumeKey = consumeKey;
        this.consumerSecret = consumerSecret;
    }

    @Override
    public void init(Context context) {
        AuthorizeMonitorUtil.checkMonitorService();
        // If either value is null or empty, the configuration is built with no auth config.
        if (!TextUtils.isEmpty(this.consumeKey) && !TextUtils.isEmpty(this.consumerSecret)) {
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                TwitterAuthConfig twitterAuthConfig = new TwitterAuthConfig(this.consumeKey, this.consumerSecret);
                k.a(new o(applicationContext, null, twitterAuthConfig, null, null, null));
            } else {
                throw new IllegalArgumentException("Context must not be null.");
            }
        } else if (context != null) {
            Context applicationContext2 = context.getApplicationContext();
            k.a(new o(applicationContext2, null, null, null, null, null));
        } else {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Runs only after k.a has been given a configuration.
        AuthorizeFramework.registerService(ITwitterService.class, new TwitterServiceImpl());
    }
}
