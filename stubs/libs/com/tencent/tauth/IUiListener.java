package com.tencent.tauth;

/**
 * Stand-in for the unserved QQ share SDK's result listener, with the callbacks the app implements
 * (QqShareListener).
 */
public interface IUiListener {

    /**
     * The user cancelled the share.
     */
    void onCancel();

    /**
     * The share failed.
     */
    void onError(UiError error);

    /**
     * The share went through; the argument is the SDK's reply.
     */
    void onComplete(Object response);
}
