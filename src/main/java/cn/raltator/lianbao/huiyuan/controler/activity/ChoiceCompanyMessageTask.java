/*
 * Runnable that shows a message for ChoiceCompanyCallback, reaching the activity through the
 * callback's activity field.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

/**
 * Rebuilds the owning activity's list adapter first, then shows the message as a toast.
 */
class ChoiceCompanyMessageTask implements Runnable {
    final ChoiceCompanyCallback owner;
    final String message;

    ChoiceCompanyMessageTask(ChoiceCompanyCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The list is rebuilt before the toast, even though only a message arrived.
        owner.activity.initAdapter();
        ToastUtil.showToast(owner.activity.context, this.message);
    }
}
