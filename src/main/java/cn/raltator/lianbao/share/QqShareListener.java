/*
 * Reports the share outcome by toast through the helper's context, with one fixed message each for
 * cancel, error and completion; the UiError and the completion object are not shown.
 */
package cn.raltator.lianbao.share;

import cn.raltator.lianbao.framework.util.ToastUtil;

class QqShareListener implements com.tencent.tauth.IUiListener {

    final QqShareHelper owner;

    QqShareListener(QqShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(owner.context, "取消分享");
    }

    @Override
    public void onError(com.tencent.tauth.UiError e) {
        ToastUtil.showToast(owner.context, "分享错误");
    }

    @Override
    public void onComplete(Object o) {
        ToastUtil.showToast(owner.context, "分享成功");
    }
}
