package cn.raltator.lianbao.gongdan.order;

import android.text.TextUtils;
import android.util.Log;

import b.ao;
import b.ap;
import b.bc;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Completes an order with its end number and four pictures. Results go to the listener passed to
 * setCallback.
 */
public class EndOrderPresenter extends HttpModel {
  private ResultListener callback;
  private JSONObject response;

  @Override
  public void onFailure() {
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  public void endOrder(
      String orderNumber, String endNumber, File front, File cover, File code,
      File completion) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/end_order";

    bc requestBody;
    // Only front is checked. When it is null, all four picture fields are sent as empty strings.
    // Otherwise all four files are uploaded, so cover, code and completion must also be non-null,
    // or getName throws NullPointerException.
    if (front == null) {
      requestBody = new ap().a(ao.e)
          .a("user_id", SaveUserInfoModel.getInstance().getUserId())
          .a("token", SaveUserInfoModel.getInstance().getToken())
          .a("order_number", orderNumber)
          .a("end_number", endNumber)
          .a("front_picture", "")
          .a("side_picture", "")
          .a("end_code_picture", "")
          .a("buying_picture", "")
          .a();
      post(addr, requestBody);
    } else {
      bc imageBody1 = bc.a(null, front);
      bc imageBody2 = bc.a(null, cover);
      bc imageBody3 = bc.a(null, code);
      bc imageBody4 = bc.a(null, completion);
      requestBody = new ap().a(ao.e)
          .a("user_id", SaveUserInfoModel.getInstance().getUserId())
          .a("token", SaveUserInfoModel.getInstance().getToken())
          .a("order_number", orderNumber)
          .a("end_number", endNumber)
          .a("front_picture", front.getName(), imageBody1)
          .a("side_picture", cover.getName(), imageBody2)
          .a("end_code_picture", code.getName(), imageBody3)
          .a("buying_picture", completion.getName(), imageBody4)
          .a();

      post(addr, requestBody);
    }
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "完结工单：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // Only code "200" is success. A failing reply with an empty "mark" reaches no callback.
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
