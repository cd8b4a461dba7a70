/*
 * Constructing the helper shares at once. It creates the Tencent API instance from appId and the
 * context. It then calls shareToQzone on the activity with a bundle of request type, summary,
 * target URL, title and an empty image list. QqShareListener reports the outcome by toast, using
 * the context field kept here.
 */
package cn.raltator.lianbao.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class QqShareHelper {

    private static String appId = "todo";
    private Activity activity;
    Context context;
    private com.tencent.tauth.Tencent tencentApi;

    public QqShareHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        initTencent();
    }

    private void initTencent() {
        tencentApi = com.tencent.tauth.Tencent.createInstance(appId, context);
        shareToQq();
    }

    private void shareToQq() {
        Bundle params = new Bundle();
        QqShareListener mQQListener = new QqShareListener(this);
        ArrayList<String> imageList = new ArrayList<String>();

        params.putInt("req_type", 1);
        params.putString("summary", "摘要");
        params.putString("targetUrl", "跳转URL");
        params.putString("title", "标题");
        params.putStringArrayList("imageUrl", imageList);
        tencentApi.shareToQzone(activity, params, mQQListener);
    }
}
