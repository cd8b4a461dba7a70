/*
 * Builds a multipart form for one new part of an order and posts it through HttpModel. save adds
 * the stored user id and token, the order number, four part fields from the map and two picture
 * slots; HttpModel then calls onSuccess or onFailure, which report to the OrderOperationCallback.
 * setCallback must come first, since both paths use the callback without a null check.
 */
package cn.raltator.lianbao.gongdan.order;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adds one part to an order with its part picture and overall picture, through MyOrder/add_parts.
 * Results go to the callback passed to setCallback: the raw reply on success, else the message.
 */
public class PartsSavePresenter extends HttpModel {
  /**
   * Set per instance; there is no shared getInstance here, so each caller can hold its own
   * presenter and callback.
   */
  private OrderOperationCallback callback;
  private JSONObject response;

  @Override
  public void onFailure() {
    callback.onFailure("网络异常");
  }

  public void setCallback(OrderOperationCallback callback) {
    this.callback = callback;
  }

  /**
   * parts must hold String values under "partPrice", "parts_count", "partType" and "parts_name".
   * A null file is sent as an empty text field of the same name.
   */
  public void save(String orderNumber, Map<String, String> parts, File partPhoto, File allPhoto) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/add_parts";

    // The map key "partPrice" is sent as "parts_price" and "partType" as "parts_type"; the other
    // two keep their names.
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("user_id", SaveUserInfoModel.getInstance().getUserId())
        .addFormDataPart("token", SaveUserInfoModel.getInstance().getToken())
        .addFormDataPart("order_number", orderNumber)
        .addFormDataPart("parts_name", parts.get("parts_name"))
        .addFormDataPart("parts_count", parts.get("parts_count"))
        .addFormDataPart("parts_price", parts.get("partPrice"))
        .addFormDataPart("parts_type", parts.get("partType"));
    if (partPhoto != null) {
      // The file goes with its own name and a null media type.
      builder.addFormDataPart("parts_picture", partPhoto.getName(),
          RequestBody.create(null, partPhoto));
    } else {
      // The field is always present, so the form holds both picture names with or without files.
      builder.addFormDataPart("parts_picture", "");
    }
    if (allPhoto != null) {
      builder.addFormDataPart("all_picture", allPhoto.getName(),
          RequestBody.create(null, allPhoto));
    } else {
      builder.addFormDataPart("all_picture", "");
    }
    post(addr, builder.build());
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "添加配件：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // Only code "200" is success. A failing reply with an empty "mark" reports nothing.
      if (response.optString("code").equals("200")) {
        // Passes the whole reply text, not the parsed object, so the caller can read other fields
        // itself.
        callback.onSuccess(result);
      } else {
        String errorMsg = response.optString("mark");
        if (!TextUtils.isEmpty(errorMsg)) {
          callback.onFailure(errorMsg);
        }
      }
    }
  }
}
