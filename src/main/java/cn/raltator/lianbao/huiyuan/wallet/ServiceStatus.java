/*
 * Asks the server for the user's service-centre application status and keeps the reply for
 * getApplyServiceStatus. A caller sets a listener, calls requestServiceList, and in onSuccess
 * reads the status string. Each path through onSuccess ends in a listener callback: a 200 gives
 * onSuccess and anything else gives onError.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

/**
 * 服务中心状态
 */

public class ServiceStatus extends HttpModel {
    private ResultListener listener;
    /**
     * Latest parsed reply of any code, so after a refusal getApplyServiceStatus reads that
     * refusal's data.
     */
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
     * 服务中心列表
     */
    public void requestServiceList(){
        // Sends only user_id, with no token.
        post(ApiConfig.getBaseUrl() + "MyOrder/apply_service_list",
                new okhttp3.FormBody.Builder()
                        .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                        .build()
        );
    }
    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "服务中心状态：" + result);

        response = CommonUtils.parseJson(result);

        if(response != null) {
            if(response.optString("code").equals("200")){
                listener.onSuccess();
            }
            else{
                // A refusal without a mark, or a body that does not parse, fails as the network does.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
                else{
                    onFailure();
                }
            }
        }
        else{
            onFailure();
        }
    }
    /**
     * 获取服务中心状态
     */
    public String getApplyServiceStatus() {
        // Returns an empty string before any reply, and for a reply lacking a data object.
        if(response != null && response.optJSONObject("data") != null){
            // The status comes back as the server's text, with no mapping applied. A data object
            // without apply_service_status gives an empty string.
            return response.optJSONObject("data").optString("apply_service_status");
        }
        else{
            return "";
        }
    }
}
