package com.sina.weibo.sdk.api.share;

import android.content.Context;

/**
 * Stand-in for the unserved Weibo share SDK's factory (WeiboShareSDK), under the obfuscated name
 * the app calls (WeiboShareHelper).
 */
public class e {

    /**
     * Makes the share API object for the given Weibo app key.
     */
    public static c a(Context context, String appKey) {
        return new c();
    }
}
