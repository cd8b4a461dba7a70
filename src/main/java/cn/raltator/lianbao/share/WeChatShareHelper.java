/*
 * Constructing the helper creates the WeChat API with appId and signature checking on, registers
 * the app, and shows a toast saying whether the WeChat client is installed.
 */
package cn.raltator.lianbao.share;

import android.content.Context;

import cn.raltator.lianbao.framework.util.ToastUtil;

public class WeChatShareHelper {

    private static String appId = "todo";
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    private Context context;

    public WeChatShareHelper(Context context, String imagePath, int request) {
        this.context = context;
        // A request of 0 passes tag 0; any other value passes 1.
        if (request == 0)
            initWeChat(context, imagePath, 0);
        else
            initWeChat(context, imagePath, 1);
    }

    private void initWeChat(Context context, String imagePath, int tag) {
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);
        checkWeChatInstalled(context);
    }

    private void checkWeChatInstalled(Context context) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast(context, "您还未安装微信手机客户端");
        } else {
            ToastUtil.showToast(context, "已经安装微信手机客户端");
        }
    }
}
