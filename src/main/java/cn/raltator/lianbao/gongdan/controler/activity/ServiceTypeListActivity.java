/*
 * Lists the service types for the order named by the "orderNumber" extra so that one can be
 * picked. loadServiceTypes sets a ServiceTypeCallback on the shared PartCategoryManager and
 * requests the types; initList attaches ServiceTypeAdapter and ServiceTypeItemClickListener once
 * the reply is in. A result that comes back under request code 100 is passed on: its "service" and
 * "serviceId" extras are copied into this activity's own result and the screen closes.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.gongdan.order.PartCategoryManager;

/**
 * 添加服务项界面
 */
public class ServiceTypeListActivity extends BaseActivity {

    Context context;
    private ListView serviceListView;
    private TextView titleText;
    private String orderNumber;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.at_service_type_list );
        context = this;
        initData();
        loadServiceTypes();
    }

    @Override
    public void initData() {
        // Read before loadServiceTypes runs, which sends it with the request.
        orderNumber = getIntent().getStringExtra( "orderNumber" );
        serviceListView = (ListView) findViewById( R.id.lv_service_list );
        titleText = (TextView) findViewById( R.id.titleText );
        titleText.setText( "服务项" );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        if ( resultCode == RESULT_OK ) {
            switch ( requestCode ) {
                case 100:
                    String service = data.getStringExtra( "service" );
                    String serviceId = data.getStringExtra( "serviceId" );
                    // The extras keep the same keys, so ServiceDetailActivity can read them in its
                    // request-100 branch.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra( "service", service );
                    resultIntent.putExtra( "serviceId", serviceId );
                    setResult( RESULT_OK, resultIntent );
                    finish();
                    break;
            }

        }
    }

    private void loadServiceTypes() {
        PartCategoryManager manager = PartCategoryManager.getInstance();
        // The callback is set on the shared manager before the request, so the reply reaches a
        // callback holding this activity.
        manager.setCallback( new ServiceTypeCallback( this ) );
        manager.requestServiceTypes( orderNumber );
    }

    final void initList() {
        serviceListView.setAdapter( new ServiceTypeAdapter( this, context ) );
        serviceListView.setOnItemClickListener( new ServiceTypeItemClickListener( this ) );
    }

}
