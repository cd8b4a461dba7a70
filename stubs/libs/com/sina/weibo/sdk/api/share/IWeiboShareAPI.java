package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the unserved Weibo share SDK's API object (IWeiboShareAPI), under the obfuscated
 * name the app calls (WeiboShareHelper). It acts as a phone without the Weibo client.
 */
public class c {

    /**
     * Whether the Weibo client is installed: never, as there is none behind this stand-in.
     */
    public boolean a() {
        return false;
    }

    /**
     * Registers the app with the Weibo client. Without a client there is nothing to register
     * with, so this does nothing.
     */
    public void b() {
    }
}
