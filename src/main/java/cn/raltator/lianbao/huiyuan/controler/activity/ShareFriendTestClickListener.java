package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.share.WeChatShareHelper;

class ShareFriendTestClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareFriendTestClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This matches ShareTestClickListener except for the text and the last argument, which is
        // 1 instead of 0.
        new WeChatShareHelper(this.activity.context, "friend test content", 1);
    }
}
