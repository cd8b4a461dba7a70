package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Intent;

import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.message.controler.activity.MessageWebView;

/**
 * Runnable that opens the about page in MessageWebView once the request held by
 * SettingAboutWebCallback has finished, reading both the activity and the request from that
 * callback.
 */
class OpenAboutWebRunnable implements Runnable {
    final SettingAboutWebCallback callback;

    OpenAboutWebRunnable(SettingAboutWebCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The request's data is read only after success and is passed to MessageWebView under the
        // "url" extra.
        String url = callback.request.getData();
        // An empty string opens nothing and shows a fixed toast instead.
        if(!url.equals("")){
            // The intent is built from the activity's context field, while startActivity is called
            // on the activity itself.
            Intent i = new Intent(this.callback.activity.context, MessageWebView.class);
            i.putExtra("url", url);
            this.callback.activity.startActivity(i);
        }
        else{
            // The same fixed text is shown whatever the reason the address is empty.
            ToastUtil.showToast(this.callback.activity.context, "网络异常");
        }
    }
}
