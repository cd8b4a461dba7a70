/*
 * Form that collects a legal person's name, a company name, an email and three certificate photos,
 * then uploads them. Each photo tile starts SelectPhotoActivity with its own request code: 100 for
 * the licence, 101 for tax and 102 for the special certificate. onActivityResult maps that code to
 * a tile and slot, and showPhoto previews the image and stores its Uri. submit needs all six
 * values, turns each Uri into a File through FileUtil.getFilePath and sends everything through
 * SubmitServiceInfo, with ServiceCenterDataCallback taking the result and the loading dialog.
 * Unlike the other screens here, it does not register with ActivityStack.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.activity.SelectPhotoActivity;
import cn.raltator.lianbao.framework.util.FileUtil;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.SubmitServiceInfo;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 提交资料
 */
public class ServiceCenterDataActivity extends BaseActivity {

    private TextView titleText;
    private SimpleDraweeView licensePhoto;
    private SimpleDraweeView taxPhoto;
    private SimpleDraweeView specialPhoto;
    private EditText name;
    private EditText company;
    private EditText email;
    private Button submit;

    Context context;
    /**
     * Chosen photo Uris, null until a photo comes back. Only showPhoto writes them, and submit
     * refuses to send while any of them is null.
     */
    private Uri licenseUri;
    private Uri taxUri;
    private Uri specialUri;

    private void submit() {

        String userName = name.getText().toString();
        String companyName = company.getText().toString();
        String emailStr = email.getText().toString();

        // Checks run in order and stop at the first failure, so only one toast shows. For example,
        // an empty name together with a missing licence shows only the name message.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(context, "请填写法人姓名");
        } else if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showToast(context, "请填写公司名称");
        } else if (TextUtils.isEmpty(emailStr)) {
            ToastUtil.showToast(context, "请填写邮箱地址");
        } else if (licenseUri == null) {
            ToastUtil.showToast(context, "请上传营业执照");
        } else if (taxUri == null) {
            ToastUtil.showToast(context, "请上传税务登记证");
        } else if (specialUri == null) {
            ToastUtil.showToast(context, "请上传特殊资格证");
        } else {

            LoadingDialog loading = new LoadingDialog(context, getString(R.string.loading));

            loading.show();

            SubmitServiceInfo submitServiceInfo = new SubmitServiceInfo();
            submitServiceInfo.setListener(new ServiceCenterDataCallback(this,loading));
            // The arguments go company, person name, email, then the licence, tax and special
            // files, which is not the order in which they are checked above.
            submitServiceInfo.requestSubmitService(companyName,
                    userName,
                    emailStr,
                    new File(FileUtil.getFilePath(context, licenseUri)),
                    new File(FileUtil.getFilePath(context, taxUri)),
                    new File(FileUtil.getFilePath(context, specialUri)));

        }
    }

    /**
     * 显示图片
     *
     * @param url
     * @param photo
     * @param data
     */
    private void showPhoto(String url, SimpleDraweeView photo, Intent data, int type) {
        // A "url" extra takes priority over the Intent's data Uri. Slot type 1 is the licence, 2
        // is tax and 3 is special. Any other type previews the image but stores nothing. On this
        // branch data is not touched, but on the else branch it must not be null.
        if (url != null) {
            Uri uri = Uri.parse(url);
            photo.setImageURI(uri);
            switch (type) {
                case 1:
                    licenseUri = uri;
                    break;
                case 2:
                    taxUri = uri;
                    break;
                case 3:
                    specialUri = uri;
                    break;
            }

        } else {
            // Falls back to the Intent's data Uri. If that is also null, both the preview and the
            // stored Uri stay as they were.
            Uri uri = data.getData();
            if (uri != null) {
                photo.setImageURI(uri);
                switch (type) {
                    case 1:
                        licenseUri = uri;
                        break;
                    case 2:
                        taxUri = uri;
                        break;
                    case 3:
                        specialUri = uri;
                        break;
                }
            }
        }
    }

    /**
     * Runs from onCreate after setContentView, because findViewById needs the layout to be loaded.
     */
    @Override
    public void initData() {
        titleText = (TextView)findViewById(R.id.titleText);
        titleText.setText("申请成为服务中心");
        licensePhoto = (SimpleDraweeView) findViewById(R.id.sv_zhizhao);
        taxPhoto = (SimpleDraweeView) findViewById(R.id.sv_shuiwu);
        specialPhoto = (SimpleDraweeView) findViewById(R.id.sv_teshu);
        name = (EditText) findViewById(R.id.et_name);
        company = (EditText) findViewById(R.id.et_company);
        email = (EditText) findViewById(R.id.et_email);
        submit = (Button) findViewById(R.id.btn_confirm);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks are ignored, so an earlier photo stays in place. These request codes
        // must match the ones used in the three photo-click methods.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String url = data.getStringExtra("url");
                    showPhoto(url, licensePhoto, data, 1);
                    break;
                case 101:
                    String urlTax = data.getStringExtra("url");
                    showPhoto(urlTax, taxPhoto, data, 2);
                    break;
                case 102:
                    String urlSpecial = data.getStringExtra("url");
                    showPhoto(urlSpecial, specialPhoto, data, 3);
                    break;
                default:
                    break;
            }
        }
    }

    private void bindClicks() {
        licensePhoto.setOnClickListener(ServiceCenterDataLicenseClickListener.create(this));
        taxPhoto.setOnClickListener(ServiceCenterDataTaxClickListener.create(this));
        specialPhoto.setOnClickListener(ServiceCenterDataSpecialClickListener.create(this));
        submit.setOnClickListener(ServiceCenterDataSubmitClickListener.create(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_service_center_data);

        context = this;

        // initData must come before bindClicks, because the listeners are attached to the views it
        // finds.
        initData();
        bindClicks();
    }

    /**
     * Request code 100 routes the picked photo to the licence tile, 101 below to tax and 102 to
     * special.
     */
    final void onLicensePhotoClick(View view){
        startActivityForResult(new Intent(context, SelectPhotoActivity.class), 100);
    }
    final void onTaxPhotoClick(View view){
        startActivityForResult(new Intent(context, SelectPhotoActivity.class), 101);

    }
    final void onSpecialPhotoClick(View view){
        startActivityForResult(new Intent(context, SelectPhotoActivity.class), 102);

    }
    final void onSubmitClick(View view){
        submit();
    }
}
