/*
 * Copies the text of each wheel selection into the activity's selectedType and drops the index.
 * UserTypeConfirmClickListener sends that value back when confirm is pressed.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

class UserTypeSelectListener extends OnWheelViewListener {
    final UserTypeWheelActivity activity;

    UserTypeSelectListener(UserTypeWheelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String value) {
        activity.selectedType = value;
    }
}
