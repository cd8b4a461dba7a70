/*
 * Uploads the user's service-centre application as a single multipart form post: three text fields
 * and three document files, next to the stored user_id and token. The reply becomes a listener
 * callback. A 200 reply calls onSuccess, a refusal with a mark calls onError with that mark, and a
 * network failure calls onError with a fixed message.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * 提交服务中心资料
 */

public class SubmitServiceInfo extends HttpModel {
    private ResultListener listener;
    private JSONObject response = null;

    /**
     * 网络异常，回调监听的onError
     */
    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }
    /**
     * 设置监听器，用于回调
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
    /**
     * 提交服务中心资料
     * @param company   公司名称
     * @param legal 法人
     * @param email 电子邮箱
     * @param businessLicense   营业执照
     * @param taxRegis  税务登记
     * @param specialRegis  特殊产品注册
     */
    public void requestSubmitService(String company, String legal, String email, File businessLicense, File taxRegis, File specialRegis){
        String url = ApiConfig.getBaseUrl() + "MyOrder/submit_service_data";
        // A null media type leaves these parts without a Content-Type header. OkHttp reads a
        // file's bytes when it writes the body, not here, so each file must still exist when the
        // request is sent.
        RequestBody businessLicenseBody = RequestBody.create(null, businessLicense);
        RequestBody taxRegisBody = RequestBody.create(null, taxRegis);
        RequestBody specialRegisBody = RequestBody.create(null, specialRegis);
        // Each file part carries its field name and the file's own name; for example, a
        // businessLicense at /sdcard/a/license.jpg goes as field business_license with filename
        // license.jpg. getName is called on each of the three files, so all three must be
        // non-null.
        post(url, new MultipartBody.Builder().setType(MultipartBody.FORM )
                .addFormDataPart("user_id", SaveUserInfoModel.getInstance().getUserId())
                .addFormDataPart("token", SaveUserInfoModel.getInstance().getToken())
                .addFormDataPart("company", company)
                .addFormDataPart("legal", legal)
                .addFormDataPart("email", email)
                .addFormDataPart("business_license", businessLicense.getName(), businessLicenseBody)
                .addFormDataPart("tax_regis", taxRegis.getName(), taxRegisBody)
                .addFormDataPart("special_regis", specialRegis.getName(), specialRegisBody)
                .build()
        );
    }
    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "提交服务中心资料：" + result);

        response = CommonUtils.parseJson(result);

        if(response != null) {
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }
            else{
                // A refusal with an empty mark, or a body that parses to null, reaches no
                // callback.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }
}
