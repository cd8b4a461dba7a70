/*
 * Screen for applying to become a service center, driven by a status code from the server.
 * onCreate registers, finds the views and binds the button, then loadServiceStatus shows a loading
 * dialog and requests the status through ServiceStatus. updateApplyStatus stores the code and
 * changes the text and button to match. A tap goes through onSubmitClick to submit, which either
 * opens the data form or sends a new application through ApplyServiceModel.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.ApplyServiceModel;
import cn.raltator.lianbao.huiyuan.wallet.ServiceStatus;

/**
 * 服务中心
 */
public class ServiceCenterActivity extends BaseActivity {

    private TextView titleText;
    private Button apply;
    private TextView content;

    /**
     * Application state code, written only by updateApplyStatus. "1", "2" and "4" change the screen;
     * any other value leaves the layout as it is.
     */
    private String status;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);

        ActivityStack.getInstance().addActivity(this);

        context = this;

        initViews();

        bindListeners();
        // The status is loaded last because updateApplyStatus writes to content and apply, which
        // must already be found. Until a status arrives, status is null and a tap sends a new
        // application.
        loadServiceStatus();
    }

    /**
     * 申请/提交资料
     */
    private void submit() {
        // Status "2" means the application was accepted, so the button opens the data form. Any
        // other status, or none yet, sends a new application.
        if ("2".equals(status)) {
            startActivity(new Intent(context, ServiceCenterDataActivity.class));
        } else {
            // The dialog is handed to the callback and is never dismissed in this class, so
            // closing it is up to ServiceCenterApplyCallback.
            LoadingDialog loading = new LoadingDialog(context, getString(R.string.loading));
            loading.show();
            ApplyServiceModel applyServiceModel = new ApplyServiceModel();
            applyServiceModel.setCallback(new ServiceCenterApplyCallback(this, loading));
            applyServiceModel.applyService();
        }

    }

    private void initViews(){
        titleText = (TextView)findViewById(R.id.titleText);
        titleText.setText("申请成为服务中心");
        content = (TextView)findViewById(R.id.tv_status);
        apply = (Button)findViewById(R.id.btn_confirm);

    }

    private void bindListeners(){
        apply.setOnClickListener(ServiceCenterClickListener.create(this));
    }

    /**
     * The argument must not be null, since equals is called on it. With "1" the button is hidden
     * and content keeps the text from the layout. With "2" the button is relabelled and the next
     * tap opens ServiceCenterDataActivity. With "4" the button is hidden and content shows that
     * the data was submitted.
     */
    final void updateApplyStatus(String status) {
        this.status = status;

        if (status.equals("1")) {
            content.setVisibility(View.VISIBLE);
            apply.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            content.setVisibility(View.VISIBLE);
            content.setText("申请成功，请提交资料");
            apply.setText("提交资料");
        } else if (status.equals("4")) {
            content.setVisibility(View.VISIBLE);
            apply.setVisibility(View.GONE);
            content.setText("资料提交成功，等待确认");
        }

    }

    /**
     * 获取服务中心的申请状态
     *
     */
    final void  loadServiceStatus() {

        final LoadingDialog loading = new LoadingDialog(context, getString(R.string.loading));
        loading.show();

        ServiceStatus serviceStatus = new ServiceStatus();
        // The callback is given the request object, the activity and the dialog, so it can reach
        // all three when the reply comes.
        serviceStatus.setListener(new ServiceCenterStatusCallback(this, serviceStatus,  loading));
        serviceStatus.requestServiceList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called by the listener set in bindListeners. The view is ignored.
     */
    final void onSubmitClick(View view){
        submit();
    }
}
