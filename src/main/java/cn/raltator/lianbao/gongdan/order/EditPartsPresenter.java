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
import java.util.Map;

import org.json.JSONObject;

/**
 * Updates one part on an order and can replace its part picture, its overall picture, or neither.
 * Results go to the listener passed to setCallback.
 */
public class EditPartsPresenter extends HttpModel {
  private ResultListener callback;
  private JSONObject response;

  @Override
  public void onFailure() {
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  /**
   * parts must hold String values under "partPrice", "parts_count", "partType" and "parts_name".
   * It also needs "parts_picture" or "all_picture" for each picture that is not being replaced. A
   * non-String value throws ClassCastException.
   */
  public void editParts(String orderNumber, Map parts, File part,
      File all, String id) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/edit_parts";

    bc requestBodyFile1 = null;
    bc requestBodyFile2 = null;

    // Only non-empty files are uploaded; otherwise the existing picture values are sent
    if (part != null && part.length() != 0) {
      requestBodyFile1 = bc.a(null, part);
    }
    if (all != null && all.length() != 0) {
      requestBodyFile2 = bc.a(null, all);
    }

    // Each picture field carries either the new file or the value already stored in parts, so both
    // fields are always present in a posted request.
    if (requestBodyFile1 == null && requestBodyFile2 != null) {
      bc requestBody = new ap().a(ao.e)
          .a("user_id", SaveUserInfoModel.getInstance().getUserId())
          .a("token", SaveUserInfoModel.getInstance().getToken())
          .a("parts_price", (String) parts.get("partPrice"))
          .a("order_number", orderNumber)
          .a("parts_count", (String) parts.get("parts_count"))
          .a("parts_type", (String) parts.get("partType"))
          .a("parts_name", (String) parts.get("parts_name"))
          .a("id", id)
          .a("parts_picture", (String) parts.get("parts_picture"))
          .a("all_picture", all.getName(), requestBodyFile2)
          .a();

      post(addr, requestBody);
    }

    if (requestBodyFile1 != null && requestBodyFile2 == null) {
      bc requestBody = new ap().a(ao.e)
          .a("user_id", SaveUserInfoModel.getInstance().getUserId())
          .a("token", SaveUserInfoModel.getInstance().getToken())
          .a("parts_price", (String) parts.get("partPrice"))
          .a("order_number", orderNumber)
          .a("parts_count", (String) parts.get("parts_count"))
          .a("parts_type", (String) parts.get("partType"))
          .a("parts_name", (String) parts.get("parts_name"))
          .a("id", id)
          .a("parts_picture", part.getName(), requestBodyFile1)
          .a("all_picture", (String) parts.get("all_picture"))
          .a();

      post(addr, requestBody);
    }

    // The three conditions exclude each other, so a single call posts at most one request.
    if (requestBodyFile1 == null && requestBodyFile2 == null) {
      bc requestBody = new ap().a(ao.e)
          .a("user_id", SaveUserInfoModel.getInstance().getUserId())
          .a("token", SaveUserInfoModel.getInstance().getToken())
          .a("parts_price", (String) parts.get("partPrice"))
          .a("order_number", orderNumber)
          .a("parts_count", (String) parts.get("parts_count"))
          .a("parts_type", (String) parts.get("partType"))
          .a("parts_name", (String) parts.get("parts_name"))
          .a("id", id)
          .a("parts_picture", (String) parts.get("parts_picture"))
          .a("all_picture", (String) parts.get("all_picture"))
          .a();

      post(addr, requestBody);
    }
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "修改配件：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // Only code "200" is success. A failing reply with an empty "mark" reports nothing.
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
