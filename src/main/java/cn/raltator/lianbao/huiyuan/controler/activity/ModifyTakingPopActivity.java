/*
 * Shows the withdrawal-password menu as an activity of its own. onCreate sets the
 * pop_modify_taking layout, registers the activity with ActivityStack, finds the three TextViews
 * and gives each one a listener class of its own. The modify and forget listeners start the chosen
 * screen and finish this one. Cancel and any touch that no view consumes only finish it.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;

/**
 * 提现密码菜单：修改提现密码, 忘记提现密码 or 取消. A touch outside the menu closes it.
 */
public class ModifyTakingPopActivity extends BaseActivity {
    private TextView modifyButton;
    private TextView forgetButton;
    private TextView cancelButton;

    private void initViews() {
        // The ids must match views in pop_modify_taking, otherwise these fields stay null and
        // bindListeners throws.
        modifyButton = (TextView) findViewById(R.id.tv_modify_taking_pwd);
        forgetButton = (TextView) findViewById(R.id.tv_forget_taking_pwd);
        cancelButton = (TextView) findViewById(R.id.cancelButton);
    }

    private void bindListeners() {
        modifyButton.setOnClickListener(new ModifyTakingPopModifyListener(this));
        forgetButton.setOnClickListener(new ModifyTakingPopForgetListener(this));
        cancelButton.setOnClickListener(new ModifyTakingPopCancelListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_modify_taking);
        ActivityStack.getInstance().addActivity(this);

        // initViews runs first because the three fields are null until it does, and bindListeners
        // dereferences them.
        initViews();
        bindListeners();
    }

    /**
     * Empty override, so the BaseActivity status-bar colouring is not applied on this menu.
     */
    @Override
    public void setStatusBarColor() {

    }

    /**
     * A touch that no view consumes (outside the menu) closes the menu.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        // Returning true marks the touch as handled after finish has been called.
        return true;
    }
}
