/*
 * Shows CompanyListModel's companies as rows with a checkbox, name and account, with at most one
 * row checked. setSelectedPosition stores a new index and calls notifyDataSetChanged. getView then
 * checks only the row whose position equals that index.
 */
package cn.raltator.lianbao.huiyuan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.huiyuan.wallet.CompanyListModel;

/**
 * @description 企业列表数据
 */
public class CompanyAdapter extends BaseAdapter {

	private CompanyHolder holder;

	/**
	 * -1 matches no row position, so nothing is checked until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;// 选中的位置
	private Context context;


	public CompanyAdapter(Context context){
		this.context=context;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}


	public int getCount() {
		return CompanyListModel.getInstance().getCount();
	}


	public Object getItem(int position) {
		return null;
	}


	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new CompanyHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.view_choice_company_item, parent, false);
			holder.checkBox= (CheckBox) convertView.findViewById(R.id.ck_status);
			holder.companyName= (TextView) convertView.findViewById(R.id.tv_company);
			holder.companyNumber = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (CompanyHolder) convertView.getTag();
		}

		// The checkbox is set in both branches because recycled views keep the state of the row
		// they last showed. For example, a view reused from checked row 2 to show row 5 must be
		// unchecked.
		if (selectedPosition == position) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		//企业名称
		if(CompanyListModel.getInstance().getCount()>0) {
			holder.companyName.setText(CompanyListModel.getInstance().getCompanyName(position));
			holder.companyNumber.setText(CompanyListModel.getInstance().getCompanyAccount(position));
		}

		return convertView;
	}



}
