package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the unserved Weibo share SDK's API object, with the members the app calls
 * (WeiboShareHelper).
 */
public interface IWeiboShareAPI {

    /**
     * Whether the Weibo client is installed.
     */
    boolean isWeiboAppInstalled();

    /**
     * Registers the app with the Weibo client.
     */
    void registerApp();
}
