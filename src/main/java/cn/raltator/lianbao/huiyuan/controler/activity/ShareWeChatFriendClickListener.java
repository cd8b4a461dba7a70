/*
 * Starts a share through WeChatShareHelper on each click, passing a fixed text and the int 1. The
 * share screen supplies only its context.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.share.WeChatShareHelper;

class ShareWeChatFriendClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareWeChatFriendClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This matches ShareWeChatClickListener except for the text and the last argument, which is
        // 1 instead of 0.
        new WeChatShareHelper(this.activity.context, "friend test content", 1);
    }
}
