/*
 * Handles a tap in the company list. It marks the tapped position as selected in the adapter, then
 * copies that position's name and id from the shared CompanyListModel instance into the activity,
 * where the confirm button reads them.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.huiyuan.controler.adapter.CompanyAdapter;
import cn.raltator.lianbao.huiyuan.wallet.CompanyListModel;

class ChoiceCompanyItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceCompanyActivity activity;
    final CompanyAdapter adapter;

    ChoiceCompanyItemClickListener(ChoiceCompanyActivity activity, CompanyAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.adapter.setSelectedPosition(position);
        // The list position indexes the model directly, so the adapter's rows must follow the same
        // order as CompanyListModel.
        activity.companyName = CompanyListModel.getInstance().getCompanyName(position);
        activity.companyId = CompanyListModel.getInstance().getCompanyId(position);
    }
}
