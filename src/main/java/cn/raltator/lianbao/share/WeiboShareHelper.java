/*
 * Constructing the helper creates the Weibo share API from the context and appId. It then shows a
 * toast saying whether the Weibo client is installed, and only after that check registers the app.
 */
package cn.raltator.lianbao.share;

import android.app.Activity;
import android.content.Context;

import cn.raltator.lianbao.framework.util.ToastUtil;

public class WeiboShareHelper {

    private static String appId = "todo";
    private com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboApi;
    private Activity activity;

    public WeiboShareHelper(Context context, Activity activity) {
        this.activity = activity;

        initWeibo(context);
    }

    private void initWeibo(Context context) {
        weiboApi = com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(context, appId);
        checkWeiboInstalled(context);
        weiboApi.registerApp();
    }

    private void checkWeiboInstalled(Context context) {
        if (!weiboApi.isWeiboAppInstalled()) {
            ToastUtil.showToast(context, "您还未安装微博手机客户端");
        } else {
            ToastUtil.showToast(context, "已经安装微博手机客户端");
        }
    }
}
