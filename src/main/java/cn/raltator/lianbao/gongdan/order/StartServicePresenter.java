/*
 * Asks the server to start service on one order. requestStart posts the stored user id, token and
 * order number; HttpModel routes the reply to onSuccess or onFailure, which report to the
 * ResultListener. setCallback must come first, since both paths use it without a null check.
 */
package cn.raltator.lianbao.gongdan.order;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

/**
 * Starts the service of an order through MyOrder/start_service. The listener learns only success
 * or the server's "mark" message.
 */
public class StartServicePresenter extends HttpModel {
  /**
   * Each instance has its own callback; there is no shared instance here.
   */
  private ResultListener callback;
  private JSONObject response;

  @Override
  public void onFailure() {
    // Any request failure reports the fixed "网络异常" text.
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "开始服务：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // Only code "200" is success. An empty "mark" on failure reports nothing.
      if (response.optString("code").equals("200")) {
        callback.onSuccess();
      } else {
        String errorMsg = response.optString("mark");
        if (!TextUtils.isEmpty(errorMsg)) {
          callback.onError(errorMsg);
        }
      }
    }
  }

  public void requestStart(String orderNumber) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/start_service";
    // user_id and token are read when requestStart runs, so they reflect whoever is logged in at
    // that moment.
    RequestBody requestBody =
        new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
            .add("token", SaveUserInfoModel.getInstance().getToken())
            .add("order_number", orderNumber)
            .build();
    post(addr, requestBody);
  }
}
