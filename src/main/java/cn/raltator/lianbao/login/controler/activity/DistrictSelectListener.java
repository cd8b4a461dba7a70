/*
 * Wheel listener that stores the chosen area for the currently selected city.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

class DistrictSelectListener extends OnWheelViewListener {
    final CityChoiceActivity activity;

    DistrictSelectListener(CityChoiceActivity a) {
        this.activity = a;
    }

    @Override
    public void onResult(int index, String value) {
        // One-based index: wheel position 1 maps to element 0 of the city's area array.
        activity.selectedArea = activity.areaMap.get(activity.selectedCity)[index-1];
    }
}
