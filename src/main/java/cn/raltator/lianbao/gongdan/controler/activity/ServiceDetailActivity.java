/*
 * Lets the user add parts and pick services for the work order named by the "orderNumber" extra,
 * then submit the picked services. Adding parts opens AddPartsActivity under request 101, and a
 * successful return fetches the order detail again through the shared WorkOrderDetailModel.
 * Picking a service opens ServiceTypeListActivity under request 100, and the returned name and id
 * are appended to two parallel lists that ServiceItemAdapter shows. Submitting joins the ids with
 * commas and sends them through AddServicePresenter, or just closes the screen when nothing was
 * picked. onCreate must find the views before it binds listeners and builds the adapters.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.controler.adapter.ContentListAdapter;
import cn.raltator.lianbao.gongdan.controler.adapter.PartsShowAdapter;
import cn.raltator.lianbao.gongdan.controler.adapter.ServiceItemAdapter;
import cn.raltator.lianbao.gongdan.order.AddServicePresenter;
import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加服务及填写配件界面
 */
public class ServiceDetailActivity extends BaseActivity {
    Context context;
    ListView partsListView;
    private ListView contentListView, serviceItemListView;
    CheckBox companyCheckBox, personalCheckBox;
    Button addButton;
    private Button addServiceButton, confirmButton;
    PartsShowAdapter partsAdapter;
    private ContentListAdapter contentAdapter;
    private ServiceItemAdapter serviceItemAdapter;
    private List<String> contentList = new ArrayList<>();
    private List partsList = new ArrayList();
    /**
     * Parallel to serviceIds: index i in both lists is the same picked service, so they are always
     * added to and removed from together.
     */
    private List<String> serviceNames = new ArrayList<>();
    private List<String> serviceIds = new ArrayList<>();
    /**
     * Created only in submitServices when at least one service is picked, so it stays null until
     * then.
     */
    LoadingDialog loadingDialog;
    String orderNumber;
    /**
     * Sent as the "partType" extra to AddPartsActivity; starts at 0.
     */
    int partType;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_service_detail );
        ActivityStack.getInstance().addActivity( this );
        context = this;
        // Must come first: bindClickListeners and the three list setups use the views that
        // initData looks up, and they would throw NullPointerException on null views.
        initData();
        bindClickListeners();
        initPartsList();
        initContentList();
        initServiceItemList();
    }

    @Override
    public void initData() {
        orderNumber = getIntent().getStringExtra( "orderNumber" );
        ( (TextView) findViewById( R.id.titleText ) ).setText( "服务详情" );
        companyCheckBox = (CheckBox) findViewById( R.id.checkBox_company );
        personalCheckBox = (CheckBox) findViewById( R.id.checkBox_personal );
        addButton = (Button) findViewById( R.id.btn_add );
        addServiceButton = (Button) findViewById( R.id.btn_add_service );
        partsListView = (ListView) findViewById( R.id.lv_parts );
        contentListView = (ListView) findViewById( R.id.lv_content );
        serviceItemListView = (ListView) findViewById( R.id.lv_service_item );
        confirmButton = (Button) findViewById( R.id.btn_confirm );
    }

    private void bindClickListeners() {
        addButton.setOnClickListener( this::onAddPartsClick );
        addServiceButton.setOnClickListener( this::onSelectServiceClick );
        confirmButton.setOnClickListener( this::onSubmitClick );
        companyCheckBox.setOnCheckedChangeListener( new CompanyCheckChangeListener( this ) );
        personalCheckBox.setOnCheckedChangeListener( new PersonalCheckChangeListener( this ) );

    }

    final void onAddPartsClick( View v ) {
        // Request code 101 is the one onActivityResult answers by reloading the order.
        startActivityForResult( new Intent( context, AddPartsActivity.class ).
                putExtra( "orderNumber", orderNumber ).
                putExtra( "partType", partType ).
                putExtra( "isAdd", true ), 101 );
    }

    final void onSelectServiceClick( View v ) {
        // Request code 100 is the one onActivityResult answers by appending the returned service.
        startActivityForResult( new Intent( context, ServiceTypeListActivity.class ).
                putExtra( "orderNumber", orderNumber ), 100 );
    }

    final void onSubmitClick( View v ) {
        //提交
        submitServices();
    }

    /**
     * 重新请求工单详情
     */
    private void reloadOrder() {

        WorkOrderDetailModel detailModel = WorkOrderDetailModel.getInstance();
        // The callback is set on the shared singleton before the request, so the reply goes to a
        // ServiceDetailCallback built on this activity.
        detailModel.setCallback( new ServiceDetailCallback( this ) );
        detailModel.requestDetail( orderNumber );

    }

    private void submitServices() {
        // Tests the names list while submitServiceIds tests the ids list; this holds because the
        // two lists always have the same size.
        if ( serviceNames.size() > 0 ) {
            loadingDialog = new LoadingDialog( context, getString( R.string.loading ) );
            loadingDialog.show();
            submitServiceIds();
        }
        else {
            // With nothing picked there is no request: the screen closes and the success toast is
            // shown straight away.
            finish();
            ToastUtil.showToast( context, "提交成功" );
        }
    }

    /**
     * 提交服务项
     */
    private void submitServiceIds() {
        if ( serviceIds != null && serviceIds.size() > 0 ) {
            StringBuffer stringBuffer = new StringBuffer();
            // Joins ids with commas and no trailing comma, e.g. ["3","7","9"] gives "3,7,9" and a
            // single ["3"] gives "3".
            for ( int i = 0; i < serviceIds.size(); i++ ) {
                if ( i == serviceIds.size() - 1 ) {
                    stringBuffer.append( serviceIds.get( i ) );
                }
                else {
                    stringBuffer.append( serviceIds.get( i ) + "," );
                }
            }
            // A new presenter and callback are made for each submission.
            AddServicePresenter presenter = new AddServicePresenter();
            presenter.setCallback( new SubmitCallback( this ) );
            presenter.addService( orderNumber, stringBuffer.toString() );
        }
    }

    private void initPartsList() {
        partsAdapter = new PartsShowAdapter( context );
        // The part adapter is built without a data list; edits on its rows go to a
        // PartItemEditListener holding this activity.
        partsAdapter.setItemListener( new PartItemEditListener( this ) );
        partsListView.setAdapter( partsAdapter );
        CommonUtils.setListViewHeight( partsListView );
    }

    private void initContentList() {
        contentAdapter = new ContentListAdapter( context, contentList );
        contentListView.setAdapter( contentAdapter );
        CommonUtils.setListViewHeight( contentListView );
    }

    private void initServiceItemList() {
        serviceItemAdapter = new ServiceItemAdapter( context, serviceNames );
        // Row actions go to a ServiceDetailPartListener holding this activity.
        serviceItemAdapter.setItemListener( new ServiceDetailPartListener( this ) );
        serviceItemListView.setAdapter( serviceItemAdapter );
        CommonUtils.setListViewHeight( serviceItemListView );
    }

    /**
     * Drops a service picked here and not yet submitted; the order's saved services, listed while
     * none is picked, stay.
     */
    final void removeService( int position ) {
        // A position past the end is ignored; removing the same index from both lists keeps names
        // and ids paired.
        if ( position < serviceNames.size() ) {
            serviceNames.remove( position );
            serviceIds.remove( position );
            serviceItemAdapter.notifyDataSetChanged();
            // The list height is recomputed after every change to a list's data in this class.
            CommonUtils.setListViewHeight( serviceItemListView );
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Cancelled or failed results are ignored, so data is only read when the result is
        // RESULT_OK.
        if ( resultCode == RESULT_OK ) {
            switch ( requestCode ) {
                case 101:
                    reloadOrder();
                    break;
                case 100:
                    // Both extras are appended as they are, even when null, keeping the two lists
                    // the same length.
                    String service = data.getStringExtra( "service" );
                    String serviceId = data.getStringExtra( "serviceId" );
                    serviceNames.add( service );
                    serviceIds.add( serviceId );
                    serviceItemAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeight( serviceItemListView );
                    break;
            }

        }
    }
}
