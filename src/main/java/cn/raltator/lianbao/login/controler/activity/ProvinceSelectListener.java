package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.huiyuan.view.OnWheelViewListener;

class ProvinceSelectListener extends OnWheelViewListener {
    final CityChoiceActivity activity;

    ProvinceSelectListener(CityChoiceActivity a) {
        this.activity = a;
    }

    @Override
    public void onResult(int index, String value) {
        // index is one-based, so wheel position 1 maps to provinces[0]. An index of 0 would throw
        // ArrayIndexOutOfBoundsException.
        activity.selectedProvince = activity.provinces[index-1];
        // Rebuilds the city wheel from the newly chosen province's cities.
        activity.setupCityWheel(activity.cityMap.get(activity.selectedProvince));
    }
}
