/*
 * Handles the feedback submit button: it reads the text field and either rejects an empty entry
 * with a toast or passes the text on to submitFeedBack.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.framework.util.ToastUtil;

class FeedBackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = activity.feedBackContent.getText().toString();
        // Only the exact empty string is refused, so text made only of spaces is still submitted.
        if (content.equals("")) {
            ToastUtil.showToast(activity.context, "反馈信息不能为空");
        } else {
            activity.submitFeedBack(content);
        }
    }
}
