/*
 * Shows a work order's details for booking and lets the user pick an appointment time or cancel
 * the order. The number comes from the "orderNumber" extra; loadOrder shows a loading dialog and
 * asks the shared WorkOrderDetailModel for the detail with a YuYueDetailCallback attached, and
 * showOrderInfo copies the singleton's fields into the views. Picking a time opens
 * ServiceTimeWheelActivity under REQUEST_TIME, and its "time" extra is submitted at once through
 * AppointmentPresenter. Cancelling sends refuseOrder through CancelOrderPresenter with a
 * RefundCallback.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.order.AppointmentPresenter;
import cn.raltator.lianbao.gongdan.order.CancelOrderPresenter;
import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

/**
 * 预约界面
 */
public class YuYueDetailActivity extends BaseActivity {

    /**
     * Equal to the literal 100 that onActivityResult matches.
     */
    private static int REQUEST_TIME = 100;
    private TextView titleText, tvCount, payModeText, tvOrderType, tvCount2, jiedanTime, status,
            moneyText, property, serviceItem, tvMark, purpose, tvNamePhone, addressText, cancelOrderText, yuyueText;
    private ImageView callButton;
    private Button trackButton;
    Context context;
    /**
     * loadingDialog is made in loadOrder and cancelDialog in cancelOrder; each stays null until
     * its method runs with an order number.
     */
    LoadingDialog loadingDialog, cancelDialog;
    /**
     * Set only in loadOrder; cancelOrder does nothing while it is empty.
     */
    String orderNumber;
    private String selectedTime;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_yuyue_detail );
        ActivityStack.getInstance().addActivity( this );
        context = this;
        initViews();
        bindClickListeners();
        // Runs after the listeners are bound, and the order number is only assigned inside this
        // call.
        loadOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        titleText = (TextView) findViewById( R.id.titleText );
        titleText.setText( "工单详情" );
        trackButton = (Button) findViewById( R.id.gongdanTrackButton );
        callButton = (ImageView) findViewById( R.id.callPhoneButton );
        status = (TextView) findViewById( R.id.status );
        payModeText = (TextView) findViewById( R.id.payMode );
        jiedanTime = (TextView) findViewById( R.id.jiedanTime );
        purpose = (TextView) findViewById( R.id.purpose );
        tvOrderType = (TextView) findViewById( R.id.tv_order_type );
        tvMark = (TextView) findViewById( R.id.tv_mark );
        tvCount = (TextView) findViewById( R.id.tv_count );
        addressText = (TextView) findViewById( R.id.addressText );
        tvNamePhone = (TextView) findViewById( R.id.tv_name_phone );
        serviceItem = (TextView) findViewById( R.id.serviceItem );
        moneyText = (TextView) findViewById( R.id.moneyText );
        property = (TextView) findViewById( R.id.property );
        tvCount2 = (TextView) findViewById( R.id.tv_count2 );
        cancelOrderText = (TextView) findViewById( R.id.tv_cancel_order );
        yuyueText = (TextView) findViewById( R.id.tv_yuyue );
    }

    final void showOrderInfo() {
        // Reads the singleton as it stands, so it has to run after a detail reply has filled it.
        status.setText( WorkOrderDetailModel.getInstance().getStatus() );
        payModeText.setText( WorkOrderDetailModel.getInstance().getPayMoney() );
        jiedanTime.setText( "接单时间：" + WorkOrderDetailModel.getInstance().getTakingTime() );
        purpose.setText( WorkOrderDetailModel.getInstance().getProduct() );
        tvOrderType.setText( WorkOrderDetailModel.getInstance().getOrderType() );
        tvMark.setText( WorkOrderDetailModel.getInstance().getRemarks() );
        tvCount.setText( WorkOrderDetailModel.getInstance().getProductCount() + "台" );
        addressText.setText( WorkOrderDetailModel.getInstance().getUserAddress() );
        // Shown as name and phone joined by a colon, e.g. "Li:13800000000".
        tvNamePhone.setText( WorkOrderDetailModel.getInstance().getUserName() + ":" + WorkOrderDetailModel.getInstance().getUserPhone() );
        serviceItem.setText( WorkOrderDetailModel.getInstance().getService() );
        moneyText.setText( "¥ " + WorkOrderDetailModel.getInstance().getProductPrice() );
        property.setText( WorkOrderDetailModel.getInstance().getProProperty() );
        // A price of 120 and a count of 2 show as "¥ 120X2".
        tvCount2.setText( "¥ " + WorkOrderDetailModel.getInstance().getProductPrice() + "X" + WorkOrderDetailModel.getInstance().getProductCount() );
    }

    /**
     * 加载工单详情数据
     */
    private void loadOrder() {
        orderNumber = getIntent().getStringExtra( "orderNumber" );
        // Without an order number no dialog is shown and no request is made.
        if ( !TextUtils.isEmpty( orderNumber ) ) {
            loadingDialog = new LoadingDialog( context, getString( R.string.loading ) );
            loadingDialog.show();
            // The callback is set before the request, so the reply reaches a callback built on
            // this activity.
            WorkOrderDetailModel.getInstance().setCallback( new YuYueDetailCallback( this ) );
            WorkOrderDetailModel.getInstance().requestDetail( orderNumber );
        }

    }

    private void bindClickListeners() {
        yuyueText.setOnClickListener( this::onSelectTimeClick );
        cancelOrderText.setOnClickListener( this::onCancelClick );
        // The call and track buttons each use a listener object holding this activity.
        callButton.setOnClickListener( new CallPhoneClickListener( this ) );
        trackButton.setOnClickListener( new TrackOrderClickListener( this ) );

    }

    final void onSelectTimeClick( View v ) {
        startActivityForResult( new Intent( context, ServiceTimeWheelActivity.class ), REQUEST_TIME );
    }

    final void onCancelClick( View v ) {
        cancelOrder();
    }

    /**
     * 取消预约
     */
    private void cancelOrder() {
        if ( TextUtils.isEmpty( orderNumber ) ) {
            return;
        }

        cancelDialog = new LoadingDialog( context, getString( R.string.loading ) );
        cancelDialog.show();
        CancelOrderPresenter presenter = new CancelOrderPresenter();
        presenter.setCallback( new RefundCallback( this ) );
        // A new presenter and dialog are made on each tap.
        presenter.refuseOrder( orderNumber ); // 退单
    }

    /**
     * 预约操作
     */
    private void submitAppointment() {
        // An empty or missing time sends nothing.
        if ( !TextUtils.isEmpty( selectedTime ) ) {
            final LoadingDialog loadingDialog = new LoadingDialog( context, getString( R.string.loading ) );
            loadingDialog.show();
            final AppointmentPresenter presenter = new AppointmentPresenter();
            // The local dialog, not the loadingDialog field, is handed to BookingCallback.
            presenter.setCallback( new BookingCallback( this, loadingDialog ) );
            // The third argument is always null here.
            presenter.submitAppointment( orderNumber, selectedTime, null );
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // A cancelled time pick leaves selectedTime as it was and books nothing.
        if ( resultCode == RESULT_OK ) {
            switch ( requestCode ) {
                case 100:
                    selectedTime = data.getStringExtra( "time" );
                    submitAppointment();
                    break;
            }

        }
    }
}
