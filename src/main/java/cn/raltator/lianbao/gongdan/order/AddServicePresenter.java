/*
 * Posts a request to add a service item to an order and reports the result to a ResultListener.
 * setCallback must be called before addService, because both reply hooks call the listener
 * directly. The form carries the stored user id and token, the order number and the item id.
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

public class AddServicePresenter extends HttpModel {
  private ResultListener callback;
  private JSONObject response;

  @Override
  public void onFailure() {
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  public void addService(String orderNumber, String id) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/add_service";
    RequestBody requestBody =
        new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
            .add("token", SaveUserInfoModel.getInstance().getToken())
            .add("order_number", orderNumber)
            .add("id", id)
            .build();
    post(addr, requestBody);
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "添加服务项：" + result);
    // A reply counts as success only when its "code" field is the string "200". A non-200 reply
    // with an empty "mark" reaches no listener method.
    response = CommonUtils.parseJson(result);
    if (response != null) {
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
}
