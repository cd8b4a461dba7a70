/*
 * Fills the service type list from the shared PartCategoryManager instance. Both the row count and
 * each row's name come from there, not from data held by the adapter. Rows reuse a view holder
 * stored in each view's tag.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.gongdan.order.PartCategoryManager;

class ServiceTypeAdapter extends BaseAdapter {
	final ServiceTypeListActivity activity;
	private Context context;
	/**
	 * Reassigned on each getView call, so it is only valid for the row being bound at that moment.
	 */
	private ServiceTypeViewHolder holder;

	public ServiceTypeAdapter(ServiceTypeListActivity serviceTypeListActivity, Context context) {
		this.activity = serviceTypeListActivity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Read again on each call, so the row count follows whatever the manager holds at that
		// moment.
		return PartCategoryManager.getInstance().getCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			this.holder = new ServiceTypeViewHolder(this);
			// Inflating with attachToRoot false lets the list add the row itself, while parent
			// still supplies its layout params.
			view = LayoutInflater.from(this.context).inflate(R.layout.view_service_list_item, parent, false);
			this.holder.text = (TextView) view.findViewById(R.id.tv_content);
			view.setTag(this.holder);
		} else {
			this.holder = (ServiceTypeViewHolder) view.getTag();
		}
		if (PartCategoryManager.getInstance().getCount() > 0) {
			// The name is looked up only while the manager reports at least one category.
			this.holder.text.setText(PartCategoryManager.getInstance().getName(position));
		}
		return view;
	}
}
