/*
 * Shows the service items for the position passed in the Intent, using the same PartSelectAdapter
 * as the parts picker. onCreate reads the position and views, then builds the list, and item
 * clicks are handled by ServiceItemClickListener.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.gongdan.controler.adapter.PartSelectAdapter;

public class SelectServiceActivity extends BaseActivity {

    private ListView serviceList;
    private TextView titleText;
    private Context context;
    /**
     * Defaults to -1 when the extra is missing, and setupList treats that as nothing to show.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service);
        context= this;
        // initData must run first because it sets position and finds serviceList, which setupList
        // needs.
        initData();
        setupList();
    }

    private void setupList() {
        // For a negative position, no adapter or click listener is attached, so the list stays
        // empty.
        if (position > -1) {
            PartSelectAdapter adapter = new PartSelectAdapter(context, position);
            serviceList.setAdapter(adapter);
            serviceList.setOnItemClickListener(new ServiceItemClickListener(this));
        }
    }


    @Override
    public void initData() {
        position = getIntent().getIntExtra("position",-1);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("服务项");
        serviceList = (ListView) findViewById(R.id.lv_service);
    }
}
