/*
 * Starts a share through WeChatShareHelper on each click, passing the activity's context, a fixed
 * text and the int 0.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.share.WeChatShareHelper;

class ShareWeChatClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareWeChatClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The helper is not kept, so its constructor does all the work. Compare the 1 in
        // ShareWeChatFriendClickListener.
        new WeChatShareHelper(this.activity.context, "test content", 0);
    }
}
