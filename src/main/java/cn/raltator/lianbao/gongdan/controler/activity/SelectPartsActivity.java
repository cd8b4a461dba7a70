/*
 * Lists the parts available for an order so one can be chosen. AddPartsActivity opens it with
 * request code 100 and reads a "part" extra from the result. onCreate reads the order number and
 * then loadParts registers SelectPartsCallback on the shared PartManager and requests the parts.
 * setupList attaches the adapter and item listener once they are needed.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.controler.adapter.PartSelectAdapter;
import cn.raltator.lianbao.gongdan.order.PartManager;

public class SelectPartsActivity extends BaseActivity {

    private ListView partsList;
    private TextView titleText;
    LoadingDialog loadingDialog;
    Context context;
    private String orderNumber;

    @Override
    public void initData() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("选择配件名称");
        partsList = (ListView) findViewById(R.id.lv_parts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_parts);
        context= this;
        initData();
        loadParts();
    }

    final void setupList() {
        // Passes -1 as the position argument, whereas SelectServiceActivity passes an index to the
        // same adapter class.
        PartSelectAdapter adapter = new PartSelectAdapter(context,-1);
        partsList.setAdapter(adapter);
        partsList.setOnItemClickListener(new PartItemClickListener(this));
    }

    /**
     * An empty order number skips both the dialog and the request. The dialog is kept in a
     * package-private field so it stays reachable from other classes in this package after this
     * method returns.
     */
    private void loadParts() {
        if (!TextUtils.isEmpty(orderNumber)) {
            loadingDialog = new LoadingDialog(context,getString(R.string.loading));
            loadingDialog.show();
            PartManager partManager = PartManager.getInstance();
            partManager.setCallback(new SelectPartsCallback(this));
            partManager.loadParts(orderNumber);

        }
    }

}
