package com.sina.weibo.sdk.api.share;

import android.content.Context;

/**
 * Stand-in for the unserved Weibo share SDK's factory, with the member the app calls
 * (WeiboShareHelper). The API object it makes acts as a phone without the Weibo client.
 */
public class WeiboShareSDK {

    /**
     * Makes the share API object for the given Weibo app key.
     */
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        // Context and appKey are ignored here, whereas the Weibo SDK binds the object to that key.
        return new NoClientApi();
    }

    static class NoClientApi implements IWeiboShareAPI {

        /**
         * Never installed, as there is no client behind this stand-in.
         */
        @Override
        public boolean isWeiboAppInstalled() {
            return false;
        }

        /**
         * Without a client there is nothing to register with, so this does nothing.
         */
        @Override
        public void registerApp() {
        }
    }
}
