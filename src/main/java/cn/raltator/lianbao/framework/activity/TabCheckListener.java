/*
 * Switches the visible tab fragment. Every check change builds a new transaction on the activity's
 * fragment manager that hides all four fragments, and stores it in activity.transaction. It then
 * commits it with only the fragment for the checked button shown. The indexes must follow the
 * order in which MainActivity fills fragments.
 */
package cn.raltator.lianbao.framework.activity;

import android.widget.RadioGroup;

import cn.raltator.lianbao.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    TabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.transaction = activity.fragmentManager
                .beginTransaction()
                .hide(activity.fragments[0])
                .hide(activity.fragments[1])
                .hide(activity.fragments[2])
                .hide(activity.fragments[3]);

        switch (checkedId) {
            case R.id.radioButton_gongdan:
                activity.transaction.show(activity.fragments[0]).commit();
                break;
            case R.id.radioButton_jiedan:
                activity.transaction.show(activity.fragments[1]).commit();
                break;
            case R.id.radioButton_message:
                activity.transaction.show(activity.fragments[2]).commit();
                break;
            case R.id.radioButton_huiyuan:
                activity.transaction.show(activity.fragments[3]).commit();
                break;
            // An unknown id leaves the transaction uncommitted, so the current fragment stays
            // visible.
            default:
                break;
        }
    }
}
