/*
 * Builds a delivery address from a region picked in CityChoiceActivity plus a typed detail line,
 * then submits both through AddAddressModel. The region picker opens with request code 100, and
 * onActivityResult copies its "city" extra into the region field. Saving checks that both fields
 * are non-empty and shows one toast for the first one missing. Only then does it create the model
 * with an AddressCallback bound to this activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.AddAddressModel;
import cn.raltator.lianbao.login.controler.activity.CityChoiceActivity;

/**
 * @description 手动添加收件地址
 */
public class AddressActivity extends BaseActivity {

    Context  context;


    private TextView titleView;//标题
    private TextView addressView;//选择地址
    private EditText detailEdit;//详细地址
    private Button saveButton;//保存


    final void onSelectCityClick(View view) {//选择地区
        // Request code 100 here must match the check in onActivityResult.
        startActivityForResult(new Intent(context,CityChoiceActivity.class),100);

    }

    final void onSaveClick(View view) {//保存收货地址
        saveAddress();

    }


    private void initViews() {
        titleView= (TextView) findViewById(R.id.titleText);
        titleView.setText("收件地址");
        addressView= (TextView) findViewById(R.id.et_address);
        detailEdit= (EditText) findViewById(R.id.et_detail_address);
        saveButton= (Button) findViewById(R.id.btn_save);
    }

    private void bindListeners(){
        saveButton.setOnClickListener(AddressSaveClickListener.createListener(this));
        addressView.setOnClickListener(AddressCityClickListener.createListener(this));
    }

    /**#################### 保存收货地址 ####################*/
    private void saveAddress(){
        String address=addressView.getText().toString();
        String details=detailEdit.getText().toString();
        // The region is checked first, so when both fields are empty only the region toast
        // appears.
        if(TextUtils.isEmpty(address)){
            ToastUtil.showToast(context,"请选择收件地址");
        } else if(TextUtils.isEmpty(details)){
            ToastUtil.showToast(context,"请填写详细地址");
        }else {

            // Each save creates a fresh model and callback, so no model state carries over from an
            // earlier attempt.
            AddAddressModel model=new AddAddressModel();
            model.setCallback(new AddressCallback(this));
            model.submitAddress(address,details);

        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, another request code or an empty city leaves the region text as it
        // was.
        if(resultCode==RESULT_OK&&requestCode==100){
            String  city=data.getStringExtra("city");
            if(!TextUtils.isEmpty(city)){
                addressView.setText(city);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        context=this;
        ActivityStack.getInstance().addActivity(this);
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
