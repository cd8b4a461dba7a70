/*
 * Starts a share through WeiboShareHelper on each click, passing the share screen both as its
 * context and as the activity itself.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.share.WeiboShareHelper;

class ShareSinaWeiBoClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareSinaWeiBoClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The helper is created and dropped at once, so anything it does must happen in its
        // constructor.
        new WeiboShareHelper(this.activity.context, this.activity);
    }
}
