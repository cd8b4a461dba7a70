/*
 * Picker that lets the user choose between two member types on a wheel. onCreate registers with
 * ActivityStack, finds the views, binds the confirm and cancel listeners, then sets up the wheel
 * with the two names and a selection listener. selectedType starts at the first name and is
 * package-private, so the listener classes in this package can reach it. The status-bar override
 * is empty, which skips the base class styling.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.huiyuan.view.WheelView;

import java.util.Arrays;

/**
 * 用户类型选择
 */
public class UserTypeWheelActivity extends BaseActivity {

    /**
     * The wheel items, in display order. selectedType starts equal to element 0.
     */
    private final static String[] TYPE_NAMES = {"附属成员", "直属成员"};
    private TextView cancelButton;
    private TextView confirmButton;
    private WheelView wheelView;
    String selectedType = "附属成员";

    private void initViews(){
        cancelButton = (TextView)findViewById(R.id.cancelButton);
        wheelView = (WheelView) findViewById(R.id.wheelView);
        confirmButton = (TextView)findViewById(R.id.tv_confirm);
    }
    private void bindListeners(){
        // The confirm listener is built with this activity, and any result it returns is decided
        // in UserTypeConfirmClickListener.
        confirmButton.setOnClickListener(new UserTypeConfirmClickListener(this));
        cancelButton.setOnClickListener(UserTypeCancelClickListener.createListener(this));
    }

    private void setupWheel(){
        wheelView.setOffset(1);
        wheelView.setItems(Arrays.asList(TYPE_NAMES));
        wheelView.setOnWheelViewListener(new UserTypeSelectListener(this));
    }

    @Override
    public void setStatusBarColor(){

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type_wheel);
        ActivityStack.getInstance().addActivity(this);

        initViews();
        bindListeners();
        // setupWheel runs after initViews, because it needs the found wheelView.
        setupWheel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Closes without calling setResult here, so the caller gets no chosen type from a cancel.
     */
    final void onCancelClick(View view){
        finish();
    }

}
