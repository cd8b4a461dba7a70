/*
 * Main screen with four tabs sharing one fragment container: all four fragments are added once,
 * and switching hides them all and shows the checked one. It binds OrderService, whose connection
 * callback stores the service here. An appointment goes through showTimeDialog, then
 * WheelClickListener starting the time wheel screen, then onActivityResult reading the chosen
 * time. submitOrder then sends it under a loading dialog, and the service starts polling. The back
 * key sends the task to the background instead of finishing.
 */
package cn.raltator.lianbao.framework.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.model.HideOrderModel;
import cn.raltator.lianbao.framework.model.OrderServiceModel;
import cn.raltator.lianbao.framework.service.OrderService;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.framework.view.TimeDialog;
import cn.raltator.lianbao.gongdan.listener.MyOrderFragment;
import cn.raltator.lianbao.gongdan.order.AppointmentPresenter;
import cn.raltator.lianbao.huiyuan.view.MemberCenterFragment;
import cn.raltator.lianbao.message.fragment.MessageFragment;
import cn.raltator.lianbao.receiving.ui.OrderListFragment;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MainActivity extends BaseActivity {

    private RadioButton gongdanButton, jiedanButton, messageButton, huiyuanButton;
    private RadioGroup tabGroup;
    /**
     * Fixed order: 0 orders, 1 receiving, 2 messages, 3 member center; TabCheckListener indexes by
     * it.
     */
    Fragment fragments[];
    FragmentManager fragmentManager;
    /**
     * Reassigned for every tab switch, here and in TabCheckListener; a committed transaction is
     * not reused.
     */
    FragmentTransaction transaction;
    /**
     * Null until OrderServiceConnection.onServiceConnected runs; onActivityResult calls
     * startPolling on it.
     */
    OrderService orderService;
    Context context;
    boolean canPickTime = false;
    /**
     * Shared with WheelClickListener, which starts the time picker with it, and matched in
     * onActivityResult.
     */
    static int REQUEST_CODE_TIME = 100;

    private ServiceConnection serviceConnection = new OrderServiceConnection(this);

    TimeDialog timeDialog;

    /**
     * An empty or null hint sends nothing and shows no dialog; otherwise OrderCallback dismisses
     * the loading dialog on success or on error.
     */
    private void submitOrder(String timeHint) {
        if (!TextUtils.isEmpty(timeHint)) {
            LoadingDialog loadingDialog = new LoadingDialog(context, getString(R.string.loading));
            loadingDialog.show();
            AppointmentPresenter presenter = new AppointmentPresenter();
            presenter.setCallback(new OrderCallback(this, loadingDialog));
            presenter.submitAppointment(OrderServiceModel.getInstance().getOrderNumber(), timeHint, null);
        }
    }

    // 添加Fragment及相应的事件。
    private void initFragments() {
        fragments = new Fragment[4];

        fragmentManager = getFragmentManager();
        transaction = fragmentManager.beginTransaction();
        MyOrderFragment orderFragment = new MyOrderFragment();
        OrderListFragment receivingFragment = new OrderListFragment();
        MessageFragment messageFragment = new MessageFragment();
        MemberCenterFragment memberFragment = new MemberCenterFragment();
        transaction.add(R.id.fragment_container, orderFragment);
        transaction.add(R.id.fragment_container, receivingFragment);
        transaction.add(R.id.fragment_container, messageFragment);
        transaction.add(R.id.fragment_container, memberFragment);
        transaction.commit();
        fragments[0] = orderFragment;
        fragments[1] = receivingFragment;
        fragments[2] = messageFragment;
        fragments[3] = memberFragment;
        // A second transaction hides all four fragments and shows only index 0, so the orders tab
        // is visible first.
        transaction = fragmentManager
                .beginTransaction()
                .hide(fragments[0])
                .hide(fragments[1])
                .hide(fragments[2])
                .hide(fragments[3]);
        transaction.show(fragments[0]).commit();

        // Runs after fragments is filled, since the tab listener indexes it.
        initTabs();
    }

    private void initTabs() {
        tabGroup = (RadioGroup) findViewById(R.id.radioGroup);
        gongdanButton = (RadioButton) findViewById(R.id.radioButton_gongdan);
        jiedanButton = (RadioButton) findViewById(R.id.radioButton_jiedan);
        messageButton = (RadioButton) findViewById(R.id.radioButton_message);
        huiyuanButton = (RadioButton) findViewById(R.id.radioButton_huiyuan);

        // Checking the first tab before the listener is attached keeps TabCheckListener from
        // firing for it; fragment 0 is already shown.
        gongdanButton.performClick();
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
    }

    private void bindOrderService() {
        Intent intent = new Intent(this, OrderService.class);
        // Binding through the application context ties the connection to that context rather than
        // to this activity.
        getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Package-private for DialogConfirmListener. The result listener ignores both outcomes.
     */
    final void hideOrder() {
        HideOrderModel hideOrderModel = new HideOrderModel();
        hideOrderModel.setListener(new EmptyOrderCallback(this));
        hideOrderModel.cancelOrder(OrderServiceModel.getInstance().getOrderNumber());
    }

    public void showTimeDialog() {
        // Each call builds a new dialog and replaces the previous reference.
        timeDialog = new TimeDialog(context);
        timeDialog.show();
        canPickTime = true;
        timeDialog.setOnWheelClickListener(new WheelClickListener(this));
        timeDialog.setOnCancelListener(new DialogCancelListener(this));
        timeDialog.setOnCloseListener(new DialogCloseListener(this));
        timeDialog.setOnConfirmListener(new DialogConfirmListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TIME) {
            // A time result that arrives after the dialog has closed is dropped without
            // submitting.
            if (timeDialog != null && timeDialog.isShowing()) {
                String msg = data.getStringExtra("time");
                submitOrder(msg);
                timeDialog.dismiss();
                // Polling starts right after the submit call, without waiting for its result.
                orderService.startPolling();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initFragments adds the four tab fragments anew, so the system restores none of the old
        // ones.
        super.onCreate(null);
        Fresco.initialize(this);
        setContentView(R.layout.activity_main);

        // Paired with the removal in BaseActivity.onDestroy.
        ActivityStack.getInstance().addActivity(this);

        // Read by showTimeDialog, submitOrder and the helper listeners.
        context = this;
        initFragments();
        bindOrderService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With false, the task moves back only if this activity is its root; the key is
            // consumed either way.
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
