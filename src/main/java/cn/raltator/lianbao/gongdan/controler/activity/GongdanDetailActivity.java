/*
 * Displays one work order's details, loaded through the shared WorkOrderDetailModel, and offers
 * calling, texting, tracking and starting the service. onCreate finds the views and applies the
 * Intent flags, binds the listeners, and then calls loadOrder. loadOrder registers a
 * DetailCallback on the model before requesting the order. fillDetails later copies the model's
 * fields into the views and adjusts button labels, price visibility and clickability from the
 * order's status and type. Results with codes 100 and 101 trigger a reload.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.view.ConfirmDialog;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.order.StartServicePresenter;
import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

public class GongdanDetailActivity extends BaseActivity {

    private TextView titleText, payModeText, fixTypeText, receiveTimeText, orderTypeText,
            markText, countText, addressText, namePhoneText, visitTimeText, serviceItemText, installProductText, quantityText,
            moneyText;
    TextView statusText, purposeText;
    private Button trackButton;
    private ImageView callPhoneButton;
    private TextView messageButton;
    Button startServiceButton;
    private View bottomView;
    private RelativeLayout priceLayout;
    /**
     * Read from the launching Intent. When it is empty, neither loadOrder nor startService sends a
     * request.
     */
    String orderNumber;
    /**
     * Kept in a package-private field so it stays reachable from other classes in this package
     * after loadOrder returns. Each load replaces it with a new dialog.
     */
    LoadingDialog loadingDialog;
    ConfirmDialog startDialog;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongdan_detail);
        // Adds this screen to the shared ActivityStack before the views are set up.
        ActivityStack.getInstance().addActivity(this);
        context = this;
        initViews();
        bindListeners();
        // Listeners are bound before the load starts, which matters for the clickability changes
        // fillDetails makes afterwards.
        loadOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dialog's listeners are attached after show. The negative button goes through
     * DetailClickListener with the dialog, and the positive one gets the phone number through
     * DialPhoneListener.
     */
    final void showCallDialog(final String phone) {
        ConfirmDialog dialog = new ConfirmDialog(context, "提示", "拨打电话：" + phone);
        dialog.show();
        dialog.setNegativeListener(DetailClickListener.create(dialog));
        dialog.setPositiveListener(new DialPhoneListener(this,dialog,phone));
    }
    /**
     * Static and package-private, so it can be called with only the dialog in hand; it just
     * dismisses that dialog.
     */
    static void onDismissClick(ConfirmDialog dialog, View v) {
        dialog.dismiss();
    }


    final void sendSms(String text) {
        // "smsto:" carries no recipient, so only the text is filled in, as the message body.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        sendIntent.putExtra("sms_body", text);
        startActivity(sendIntent);
    }

    private void initViews() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("工单详情");
        trackButton = (Button) findViewById(R.id.gongdanTrackButton);
        startServiceButton = (Button) findViewById(R.id.startServiceButton);
        callPhoneButton = (ImageView) findViewById(R.id.callPhoneButton);
        messageButton = (TextView) findViewById(R.id.messageButton);
        statusText = (TextView) findViewById(R.id.tv_status);
        payModeText = (TextView) findViewById(R.id.payMode);
        fixTypeText = (TextView) findViewById(R.id.tv_fix_type);
        receiveTimeText = (TextView) findViewById(R.id.jiedanTime);
        purposeText = (TextView) findViewById(R.id.purpose);
        orderTypeText = (TextView) findViewById(R.id.tv_order_type);
        markText = (TextView) findViewById(R.id.tv_mark);
        countText = (TextView) findViewById(R.id.tv_count);
        addressText = (TextView) findViewById(R.id.addressText);
        namePhoneText = (TextView) findViewById(R.id.tv_name_phone);
        visitTimeText = (TextView) findViewById(R.id.visitTime);
        serviceItemText = (TextView) findViewById(R.id.serviceItem);
        installProductText = (TextView) findViewById(R.id.installProduct);
        quantityText = (TextView) findViewById(R.id.tv_count2);
        moneyText = (TextView) findViewById(R.id.moneyText);
        priceLayout = (RelativeLayout) findViewById(R.id.tl_price);
        bottomView = findViewById(R.id.view_bottom);
        // "flag" hides the start-service button and the bottom bar, and "isFinishOrder" hides the
        // message button. Both default to false, which leaves the views visible.
        boolean flag = getIntent().getBooleanExtra("flag",false);
        if (flag) {
            startServiceButton.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        }

        boolean isFinish = getIntent().getBooleanExtra("isFinishOrder",false);
        if (isFinish) {
            messageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every value from the shared WorkOrderDetailModel, so it shows meaningful data only
     * after requestDetail has filled the model. Prefixes are added here; for example, a product
     * count of 3 shows as "3台" in one place and "X3" in another.
     */
    final void fillDetails() {
        statusText.setText(WorkOrderDetailModel.getInstance().getStatus());
        payModeText.setText(WorkOrderDetailModel.getInstance().getPayMoney());
        fixTypeText.setText("(" + WorkOrderDetailModel.getInstance().getBaoxiuType() + ")");
        receiveTimeText.setText("接单时间：" + WorkOrderDetailModel.getInstance().getTakingTime());
        purposeText.setText(WorkOrderDetailModel.getInstance().getProduct());
        orderTypeText.setText(WorkOrderDetailModel.getInstance().getOrderType());
        markText.setText(WorkOrderDetailModel.getInstance().getRemarks());

        countText.setText(WorkOrderDetailModel.getInstance().getProductCount() + "台");
        addressText.setText("联系地址：" + WorkOrderDetailModel.getInstance().getUserAddress());
        visitTimeText.setText(WorkOrderDetailModel.getInstance().getYuyueTime());

        namePhoneText.setText(WorkOrderDetailModel.getInstance().getUserName() + ":" + WorkOrderDetailModel.getInstance().getUserPhone());
        serviceItemText.setText(WorkOrderDetailModel.getInstance().getService());


        installProductText.setText(WorkOrderDetailModel.getInstance().getProduct());

        quantityText.setText("X" + WorkOrderDetailModel.getInstance().getProductCount());

        moneyText.setText("¥ " + WorkOrderDetailModel.getInstance().getProductPrice());

        // Any status other than the pending-service text relabels the button with the
        // finish-service text.
        if (!WorkOrderDetailModel.getInstance().getStatus().equals("待服务")) {
            startServiceButton.setText("完结服务");
        }

        // Runs after the status line is set, so a complaint overrides it with the complaint status
        // and also hides the action button.
        boolean isComplaint = getIntent().getBooleanExtra("isComplaint",false);
        if (isComplaint) {
            startServiceButton.setVisibility(View.GONE);
            statusText.setText(WorkOrderDetailModel.getInstance().getComplaintStatus());
        }

        // This holds only because bindListeners ran first. setOnClickListener makes a view
        // clickable again, so binding after this point would undo it; the same applies to
        // visitTimeText below.
        if (WorkOrderDetailModel.getInstance().getType().equals("1")) {
            serviceItemText.setClickable(false);
        }
        // Either condition hides the price row. Nothing in this class shows it again, so once
        // hidden it stays hidden across reloads.
        if (WorkOrderDetailModel.getInstance().getBaoxiuType().equals("保内")) {
            priceLayout.setVisibility(View.GONE);
        }

        if (WorkOrderDetailModel.getInstance().getRepairType().equals("1")) {
            priceLayout.setVisibility(View.GONE);
        }

        if (WorkOrderDetailModel.getInstance().getGaiyueStatus().equals("2")) {
            visitTimeText.setClickable(false);
        }
    }

    /**
     * Registers this screen's DetailCallback on the shared model before requesting, so the
     * response reaches this activity. The dialog is created and shown only when there is an order
     * number to load.
     */
    final void loadOrder() {
        if (!TextUtils.isEmpty(orderNumber)) {
            loadingDialog = new LoadingDialog(context, getString(R.string.loading));
            loadingDialog.show();
            WorkOrderDetailModel manager = WorkOrderDetailModel.getInstance();
            manager.setCallback(new DetailCallback(this));
            WorkOrderDetailModel.getInstance().requestDetail(orderNumber);
        }
    }

    private void bindListeners() {
        messageButton.setOnClickListener(new SendSmsClickListener(this));
        callPhoneButton.setOnClickListener(new GongdanCallClickListener(this));
        serviceItemText.setOnClickListener(new OpenServiceDetailListener(this));
        visitTimeText.setOnClickListener(new OpenChangeTimeListener(this));
        startServiceButton.setOnClickListener(new StartServiceClickListener(this));
        trackButton.setOnClickListener(new OpenTrackListener(this));
    }

    /**
     * Unlike loadOrder, this shows no loading dialog. The outcome is handled by
     * StartServiceCallback.
     */
    final void startService() {
        if (!TextUtils.isEmpty(orderNumber)) {
            StartServicePresenter startServicePresenter = new StartServicePresenter();
            startServicePresenter.setCallback(new StartServiceCallback(this));
            startServicePresenter.requestStart(orderNumber);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 100 and 101 both reload the order so the screen reflects the change. Other
        // codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                loadOrder();
            }
            if (requestCode == 101) {
                loadOrder();
            }
        }
    }

}
