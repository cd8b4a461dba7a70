/*
 * Shows the caller's list of strings as rows, parsing each string as JSON and displaying its
 * partName field. The list is kept by reference, not copied, so later changes by the caller appear
 * on the next getCount or getView call.
 */
package cn.raltator.lianbao.gongdan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.util.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public class ContentListAdapter extends BaseAdapter {

    private Context context;
    private ContentHolder holder;
    private List<String> items;

    public ContentListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null here, because size() is called directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ContentHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_service_content_list_item, parent, false);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ContentHolder) convertView.getTag();
        }
        // With a null or empty list, the reused row keeps its earlier text.
        if (items != null && items.size() > 0) {
            // A missing partName key shows as an empty string.
            JSONObject jsonObject = CommonUtils.parseJson(items.get(position));
            if (jsonObject != null) {
                holder.contentText.setText(jsonObject.optString("partName"));
            }
        }
        return convertView;
    }
}
