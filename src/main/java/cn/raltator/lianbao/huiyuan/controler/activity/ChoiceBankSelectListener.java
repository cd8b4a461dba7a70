/*
 * Stores the text of each wheel selection in the activity's selectedBank field and ignores the
 * index. The bank confirm listener later returns that value to the caller in the "bank" extra.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

class ChoiceBankSelectListener extends OnWheelViewListener {
    final ChoiceBankWheelActivity activity;

    ChoiceBankSelectListener(ChoiceBankWheelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String value) {
        activity.selectedBank = value;
    }
}
