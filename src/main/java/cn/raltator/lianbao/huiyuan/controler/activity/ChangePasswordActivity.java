/*
 * Reads the old, new and confirmation passwords, checks them, and submits the old and new ones
 * through ModifyPasswordModel with a ChangePasswordCallback bound to this activity. Checking stops
 * at the first problem and shows a single toast. The order is: empty old, empty new, empty
 * confirmation, then new and confirmation differing. The confirm button's listener comes from
 * ChangePasswordClickListener, built with this activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.ModifyPasswordModel;

/**
 * @description 修改登录密码
 */
public class ChangePasswordActivity extends BaseActivity {

    Context context;

    private TextView titleView;//标题
    private Button confirmButton;//确定
    private EditText oldPwdEdit;//旧密码
    private EditText newPwdEdit;//新密码
    private EditText confirmPwdEdit;//确认密码


    final void onConfirmClick(View view) {
        changePassword();
    }

    private void initViews() {
        titleView= (TextView) findViewById(R.id.titleText);
        titleView.setText("修改密码");
        confirmButton= (Button) findViewById(R.id.btn_confirm);
        oldPwdEdit= (EditText) findViewById(R.id.et_old_pwd);
        newPwdEdit= (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdEdit= (EditText) findViewById(R.id.et_confirm_new_pwd);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(ChangePasswordClickListener.createListener(this));

    }

    /**#################### 修改密码 ####################*/
    private void changePassword(){
        String oldPassword=oldPwdEdit.getText().toString();
        String newPassword=newPwdEdit.getText().toString();
        String confirmPassword=confirmPwdEdit.getText().toString();
        // Only the exact empty string is rejected; equals("") does not trim, so a value made only
        // of spaces passes.
        if(oldPassword.equals("")){
            ToastUtil.showToast(context,"旧密码不能为空");
        }else if(newPassword.equals("")){
            ToastUtil.showToast(context,"新密码不能为空");
        }else if(confirmPassword.equals("")){
            ToastUtil.showToast(context,"确认密码不能为空");
        }else if(!newPassword.equals(confirmPassword)){
            ToastUtil.showToast(context,"两次密码输入不一致");
        }else {

            ModifyPasswordModel model=new ModifyPasswordModel();
            model.setCallback(new ChangePasswordCallback(this));
            // Only the old and new passwords are sent; the confirmation serves only the local
            // check. No length rule is applied on this screen.
            model.submitPassword(oldPassword,newPassword);

        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ActivityStack.getInstance().addActivity(this);
        context=this;
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
