/*
 * Resets a password using an SMS code. The get-code button starts a countdown and posts the phone
 * number through SendCodeModel. The confirm button checks the four fields in order and, if all
 * pass, shows a loading dialog and posts the reset through ForgetPasswordModel. The two reply
 * callbacks and the delayed CountdownTask are each handed this activity.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.login.account.ForgetPasswordModel;
import cn.raltator.lianbao.login.account.SendCodeModel;

public class ForgetPasswordActivity extends BaseActivity {
    private TextView titleView;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private Button confirmButton;

    TextView getCodeButton;
    Context context;
    Runnable countdownTask;
    Handler handler;
    /**
     * Seconds shown on the code button; it starts at 60 and appears as, for example, "60秒后重试"
     * (retry in 60 seconds).
     */
    int countdown = 60;

    final void onGetCodeClick(View v){
        requestCode();
    }

    private void resetPassword(String phoneNumber, String password, String code){
        // The dialog is shown before the request and is handed, with this activity, to
        // PasswordResetCallback, which receives the reply.
        final LoadingDialog loading = new LoadingDialog(context,getString(R.string.loading));
        loading.show();
        ForgetPasswordModel model = new ForgetPasswordModel();
        model.setListener(new PasswordResetCallback(this,loading));
        model.resetPassword(phoneNumber,password,code);
    }

    final void onConfirmClick(View v){
        submit();
    }


    private void bindListeners(){
        confirmButton.setOnClickListener(this::onConfirmClick);
        getCodeButton.setOnClickListener(this::onGetCodeClick);

    }

    private void submit(){
        String phoneNumber = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();

        if(TextUtils.isEmpty(phoneNumber)){
            ToastUtil.showToast(context,"手机号不能为空");
        }else if(!TextUtils.isEmpty(phoneNumber)&&!CommonUtils.isPhoneNumber(phoneNumber)){
            ToastUtil.showToast(context,"手机号格式不正确");
        }else if(TextUtils.isEmpty(code)){
            ToastUtil.showToast(context,"验证码不能为空");
        }else if(TextUtils.isEmpty(password)){
            ToastUtil.showToast(context,"密码不能为空");
        }else if(TextUtils.isEmpty(confirmPassword)){
            ToastUtil.showToast(context,"确认密码不能为空");
        }else if(password.length()<6){
            ToastUtil.showToast(context,"密码长度不得低于6位");
        }else if(!password.equals(confirmPassword)){
            ToastUtil.showToast(context,"两次密码输入不一致");
        }else{
            resetPassword(phoneNumber,password,code);
        }

    }

    private void requestCode(){
        // The countdown starts before the request, and the number is sent as typed with no format
        // check here.
        startCountdown();
        SendCodeModel model = new SendCodeModel();
        model.setListener(new VerifyCodeCallback(this));
        model.requestCode(phoneEdit.getText().toString());
    }

    private void startCountdown(){
        getCodeButton.setBackgroundResource(R.drawable.bg_code_grey);
        // Disabling clicks keeps a second request from starting while the countdown text is shown.
        getCodeButton.setClickable(false);
        getCodeButton.setText(countdown+"秒后重试");
        // A new Handler on the calling thread; the task first runs one second after the button is
        // greyed.
        handler = new Handler();
        countdownTask = new CountdownTask(this);
        handler.postDelayed(countdownTask,1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);

        context = this;
        initData();
        bindListeners();
    }

    @Override
    public void initData(){
        titleView = (TextView)findViewById(R.id.titleText);
        titleView.setText("忘记密码");
        phoneEdit = (EditText)findViewById(R.id.phoneNumberEdit);
        codeEdit = (EditText)findViewById(R.id.verificationCode);
        passwordEdit = (EditText)findViewById(R.id.passwordEdit);
        confirmPasswordEdit = (EditText)findViewById(R.id.confirmPasswordEdit);
        getCodeButton = (TextView)findViewById(R.id.getCodeButton);
        confirmButton = (Button)findViewById(R.id.confirmButton);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(handler != null){
            // Removes any pending countdown run so it does not fire after the activity is
            // destroyed.
            handler.removeCallbacks(countdownTask);
        }
    }
}
