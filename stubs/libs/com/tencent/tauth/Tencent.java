package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the unserved QQ share SDK's entry class (Tencent), under the obfuscated name the
 * app calls (QqShareHelper). It acts as a phone without QQ: every share request fails.
 */
public class c {

    /**
     * Makes the entry object for the given QQ app id.
     */
    public static c a(String appId, Context context) {
        return new c();
    }

    /**
     * Shares the content in params (Qzone share keys). There is no QQ client to take it, so the
     * listener's error callback runs at once.
     */
    public void a(Activity activity, Bundle params, b_2 listener) {
        listener.a(new d());
    }
}
