/*
 * Member center screen: inflates the layout, finds its rows and labels, wires each row to open a
 * screen, and asks the shared UserInfoModel for the user's data. onViewCreated fixes the order:
 * first the context and views, then the listeners, then the request. This matters because the
 * callback writes into those views. On success, UserInfoCallback calls refreshUserInfo on the UI
 * thread to fill in the name, account and service number, and to hide the company and service rows
 * when the status is "1". The call-service and dial listeners read the number straight from the
 * phoneNumber label.
 */
package cn.raltator.lianbao.huiyuan.view;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.huiyuan.wallet.UserInfoModel;
import cn.raltator.lianbao.huiyuan.controler.activity.ChargeStandardTypeActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.CompanyMemberActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.FeedBackActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.MyWalletActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.PersonalCenterActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.ServiceCenterActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.SettingActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.ShareActivity;

public class MemberCenterFragment extends Fragment {

    /**
     * Kept from onCreateView so initViews can look up child views later.
     */
    private View rootView;
    /**
     * The host activity, set in onViewCreated; the listeners and UserInfoCallback read it
     * directly, so it stays package-visible.
     */
    Context context;

    private TextView nickNameText;
    private TextView phoneText;
    private TextView titleText;
    private RelativeLayout walletButton;
    private RelativeLayout feedBackButton;
    private RelativeLayout shareButton;
    private RelativeLayout settingButton;
    private RelativeLayout serviceButton;
    private RelativeLayout callPhoneButton;
    private RelativeLayout chargeStandardButton;
    private RelativeLayout companyButton;
    private RelativeLayout personalButton;
    private View companyDivider, serviceDivider;
    /**
     * Package-visible because CallServiceClickListener and DialClickListener read the displayed
     * service number from it.
     */
    TextView phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_user_information, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before anything else runs, because every intent and toast needs this context.
        context = getActivity();
        initViews();
        bindClickListeners();
        // Runs last, so the views exist whenever the callback fills them.
        loadUserInfo();
    }

    private void initViews() {
        // Each cast assumes the type declared in the layout; a mismatch throws ClassCastException
        // here.
        titleText = (TextView)rootView.findViewById(R.id.titleText);
        titleText.setText("会员中心");
        walletButton = (RelativeLayout)rootView.findViewById(R.id.walletButton);
        feedBackButton = (RelativeLayout)rootView.findViewById(R.id.feedBackButton);
        shareButton = (RelativeLayout)rootView.findViewById(R.id.shareButton);
        companyButton = (RelativeLayout)rootView.findViewById(R.id.companyButton);
        serviceButton = (RelativeLayout)rootView.findViewById(R.id.serviceButton);
        chargeStandardButton = (RelativeLayout)rootView.findViewById(R.id.chargeStandardButton);
        settingButton = (RelativeLayout)rootView.findViewById(R.id.settingButton);
        callPhoneButton = (RelativeLayout)rootView.findViewById(R.id.callPhoneButton);
        phoneNumber = (TextView)rootView.findViewById(R.id.phoneNumber);
        nickNameText = (TextView) rootView.findViewById(R.id.tv_nick_name);
        phoneText = (TextView) rootView.findViewById(R.id.tv_phone);
        personalButton = (RelativeLayout) rootView.findViewById(R.id.rl_personal);
        // The dividers are plain Views because only their visibility is ever changed.
        companyDivider = rootView.findViewById(R.id.line_company);
        serviceDivider = rootView.findViewById(R.id.line_service);
    }

    private void loadUserInfo() {
        // The result does not come back from this call; it arrives through the UserInfoCallback,
        // which is set just before requestInfo.
        UserInfoModel model = UserInfoModel.getInstance();
        model.setCallback(new UserInfoCallback(this));
        model.requestInfo();
    }

    /**
     * Like the other open methods, this ignores v; the View parameter only lets it match the click
     * lambdas.
     */
    final void openPersonalCenter(View v) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        startActivity(intent);
    }
    private void bindClickListeners() {
        // The call row gets its own listener class because it shows a confirmation dialog instead
        // of opening a screen.
        callPhoneButton.setOnClickListener(new CallServiceClickListener(this));
        settingButton.setOnClickListener((v) -> openSetting(v));
        chargeStandardButton.setOnClickListener((v) -> openChargeStandard(v));
        serviceButton.setOnClickListener((v) -> openService(v));
        companyButton.setOnClickListener((v) -> openCompany(v));
        shareButton.setOnClickListener((v) -> openShare(v));
        feedBackButton.setOnClickListener((v) -> openFeedBack(v));
        walletButton.setOnClickListener((v) -> openWallet(v));
        personalButton.setOnClickListener((v) -> openPersonalCenter(v));
    }

    final void openSetting(View v) {
        Intent intent = new Intent(context, SettingActivity.class);
        startActivity(intent);
    }

    final void openChargeStandard(View v) {
        Intent intent = new Intent(context, ChargeStandardTypeActivity.class);
        startActivity(intent);
    }

    final void openService(View v) {
        Intent intent = new Intent(context, ServiceCenterActivity.class);
        startActivity(intent);
    }

    final void openCompany(View v) {
        Intent intent = new Intent(context, CompanyMemberActivity.class);
        startActivity(intent);
    }

    final void openShare(View v) {
        Intent intent = new Intent(context, ShareActivity.class);
        startActivity(intent);
    }

    final void openFeedBack(View v) {
        // The "phone" extra carries the service phone from the model, not the user's own number.
        Intent intent = new Intent(context, FeedBackActivity.class).putExtra("phone", UserInfoModel.getInstance().getServicePhone());
        startActivity(intent);
    }

    final void openWallet(View v) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        startActivity(intent);
    }

    /**
     * Called by UserInfoCallback on the UI thread after a successful request.
     */
    final void refreshUserInfo() {
        phoneNumber.setText(UserInfoModel.getInstance().getServicePhone());
        nickNameText.setText(UserInfoModel.getInstance().getRealName());
        phoneText.setText(UserInfoModel.getInstance().getUsername());

        // getStatus() must not be null, or equals throws. Only status "1" hides the company and
        // service rows and their dividers, and this method never makes them visible again.
        if(UserInfoModel.getInstance().getStatus().equals("1")) {
            companyButton.setVisibility(View.GONE);
            serviceButton.setVisibility(View.GONE);
            companyDivider.setVisibility(View.GONE);
            serviceDivider.setVisibility(View.GONE);
        }
    }
}
