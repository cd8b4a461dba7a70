/*
 * Wheel listener that records the chosen city and refills the area wheel with that city's areas.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

class CitySelectListener extends OnWheelViewListener {
    final CityChoiceActivity activity;

    CitySelectListener(CityChoiceActivity a) {
        this.activity = a;
    }

    @Override
    public void onResult(int index, String value) {
        // index is one-based, so wheel position 1 picks element 0 of the province's city array.
        activity.selectedCity = activity.cityMap.get(activity.selectedProvince)[index-1];
        activity.setupAreaWheel(activity.areaMap.get(activity.selectedCity));
    }
}
