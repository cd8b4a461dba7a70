package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the unserved QQ share SDK's entry class, with the members the app calls
 * (QqShareHelper). It acts as a phone without QQ: every share request fails.
 */
public class Tencent {

    /**
     * Makes the entry object for the given QQ app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        // appId and context are ignored here, whereas the QQ SDK's instance keeps both.
        return new Tencent();
    }

    /**
     * Shares the content in params (Qzone share keys). There is no QQ client to take it, so the
     * listener's error callback runs at once.
     */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError());
    }
}
