package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.share.QqShareHelper;

class ShareOptionClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareOptionClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The helper is created and dropped at once, so anything it does must happen in its
        // constructor.
        new QqShareHelper(this.activity.context, this.activity);
    }
}
