/*
 * Settings menu. onCreate registers with ActivityStack, finds the title, the version label and
 * four row layouts, and gives each row a listener that calls back into one of the on...Click
 * methods. The notification and user-info rows open ReceiveNotificationActivity and
 * PersonalCenterActivity directly. The agreement and about rows first make a request through
 * UnionAgreement or WalletConnectModel, and each callback is given this activity and the request
 * object.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.huiyuan.wallet.UnionAgreement;
import cn.raltator.lianbao.huiyuan.wallet.WalletConnectModel;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {

    private TextView titleText;

    private TextView version;

    private RelativeLayout userInformationButton;
    private RelativeLayout notificationButton;
    private RelativeLayout userAgreementButton;
    private RelativeLayout aboutButton;

    Context context;

    /**
     * Each tap builds a new UnionAgreement and SettingWebCallback. What appears when the reply
     * arrives is decided in the callback.
     */
    private void fetchUserAgreement() {
        UnionAgreement unionAgreement = new UnionAgreement();
        unionAgreement.setListener(new SettingWebCallback(this, unionAgreement));
        unionAgreement.requestConnect();
    }

    /**
     * Same pattern as fetchUserAgreement, but this model is wired with setCallback and started
     * with connect, not setListener and requestConnect.
     */
    private void fetchAboutInfo() {
        WalletConnectModel walletConnectModel = new WalletConnectModel();
        walletConnectModel.setCallback(new SettingAboutWebCallback(this, walletConnectModel));
        walletConnectModel.connect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ActivityStack.getInstance().addActivity(this);

        context = this;
        initViews();
        bindListeners();

    }

    private void initViews(){
        titleText = (TextView)findViewById(R.id.titleText);
        titleText.setText("设置");

        userInformationButton = (RelativeLayout)findViewById(R.id.userInformationButton);

        version = (TextView)findViewById(R.id.versionText);
        // The version text is a fixed literal, not read from the installed package, so it does not
        // follow the app's version by itself.
        version.setText("1.0.4");
        notificationButton = (RelativeLayout)findViewById(R.id.notificationButton);
        userAgreementButton = (RelativeLayout)findViewById(R.id.userAgreementButton);
        aboutButton = (RelativeLayout)findViewById(R.id.aboutLianbao);

    }

    private void bindListeners(){
       // Each row's listener comes from a static createListener factory given this activity, and
       // it routes to the matching on...Click method below.
       notificationButton.setOnClickListener(SettingNotificationClickListener.createListener(this));

       userInformationButton.setOnClickListener(SettingUserInfoClickListener.createListener(this));

       userAgreementButton.setOnClickListener(SettingAgreementClickListener.createListener(this));

       aboutButton.setOnClickListener(SettingAboutClickListener.createListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The view argument is ignored by all four click entry points.
     */
    final void onNotificationClick(View view){
        startActivity(new Intent(context, ReceiveNotificationActivity.class));

    }
    final void onUserInfoClick(View view){
        startActivity(new Intent(context, PersonalCenterActivity.class));
    }
    final void onAgreementClick(View view){
        fetchUserAgreement();
    }
    final void onAboutClick(View view){
        fetchAboutInfo();
    }
}
