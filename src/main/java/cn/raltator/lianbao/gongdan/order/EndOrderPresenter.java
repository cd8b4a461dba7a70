/*
 * Completes an order by posting the completion number and four photos as one multipart form to the
 * end_order endpoint. It then reports the server's verdict to a ResultListener set through
 * setCallback. endOrder chooses between a text-only form and a form with the four files, and
 * onSuccess turns the reply's "code" and "mark" into onSuccess or onError.
 */
package cn.raltator.lianbao.gongdan.order;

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

    RequestBody requestBody;
    // Only front decides the branch. A null front sends all four picture fields as empty strings.
    // A non-null front requires cover, code and completion to be non-null too, since each is read
    // for its name and body.
    if (front == null) {
      requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("user_id", SaveUserInfoModel.getInstance().getUserId())
          .addFormDataPart("token", SaveUserInfoModel.getInstance().getToken())
          .addFormDataPart("order_number", orderNumber)
          .addFormDataPart("end_number", endNumber)
          .addFormDataPart("front_picture", "")
          .addFormDataPart("side_picture", "")
          .addFormDataPart("end_code_picture", "")
          .addFormDataPart("buying_picture", "")
          .build();
      post(addr, requestBody);
    } else {
      // Each file is wrapped with no media type. cover goes out as side_picture and completion as
      // buying_picture, so the parameter names and field names do not match one to one.
      RequestBody frontBody = RequestBody.create(null, front);
      RequestBody coverBody = RequestBody.create(null, cover);
      RequestBody codeBody = RequestBody.create(null, code);
      RequestBody completionBody = RequestBody.create(null, completion);
      requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("user_id", SaveUserInfoModel.getInstance().getUserId())
          .addFormDataPart("token", SaveUserInfoModel.getInstance().getToken())
          .addFormDataPart("order_number", orderNumber)
          .addFormDataPart("end_number", endNumber)
          .addFormDataPart("front_picture", front.getName(), frontBody)
          .addFormDataPart("side_picture", cover.getName(), coverBody)
          .addFormDataPart("end_code_picture", code.getName(), codeBody)
          .addFormDataPart("buying_picture", completion.getName(), completionBody)
          .build();

      post(addr, requestBody);
    }
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "完结工单：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // "200" in "code" is the only success value; a non-200 reply with an empty "mark" reaches
      // neither listener method.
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
