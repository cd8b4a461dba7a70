package com.tencent.tauth;

/**
 * Stand-in for the unserved QQ share SDK's result listener (IUiListener), under the obfuscated
 * name the app implements (QqShareListener).
 */
public interface b_2 {

    /**
     * The user cancelled the share.
     */
    void a();

    /**
     * The share failed.
     */
    void a(d error);

    /**
     * The share went through; the argument is the SDK's reply.
     */
    void a(Object response);
}
