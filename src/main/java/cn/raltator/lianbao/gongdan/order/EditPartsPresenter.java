/*
 * Sends an edited part of an order to the edit_parts endpoint as a multipart form and reports the
 * server's verdict to a ResultListener. editParts first decides which of the two pictures carry a
 * new file, then builds the one form that matches that pair. Each picture field carries either the
 * uploaded file or the existing value from the parts map. onSuccess reads "code" and "mark" from
 * the reply, so setCallback must be called before editParts.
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
import java.util.Map;

import org.json.JSONObject;

/**
 * Updates one part on an order and can replace its part picture, its overall picture, both, or
 * neither.
 * Results go to the listener passed to setCallback.
 */
public class EditPartsPresenter extends HttpModel {
  private ResultListener callback;
  /**
   * Holds the last parsed reply; it is read only inside onSuccess.
   */
  private JSONObject response;

  @Override
  public void onFailure() {
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  /**
   * parts must hold values under "partPrice", "parts_count", "partType" and "parts_name". It also
   * needs "parts_picture" or "all_picture" for each picture that is not being replaced.
   */
  public void editParts(String orderNumber, Map<String, String> parts, File part,
      File all, String id) {
    // The map keys differ from the form field names in two places: "partPrice" is sent as
    // parts_price and "partType" as parts_type. The other keys keep their names.
    String addr = ApiConfig.getBaseUrl() + "MyOrder/edit_parts";

    RequestBody partBody = null;
    RequestBody allBody = null;

    // Only non-empty files are uploaded; otherwise the existing picture values are sent
    if (part != null && part.length() != 0) {
      // A null media type means the part is sent without a Content-Type of its own. The file
      // content is read when the request is written, not here.
      partBody = RequestBody.create(null, part);
    }
    if (all != null && all.length() != 0) {
      allBody = RequestBody.create(null, all);
    }

    // Only the overall picture is new. For example, if part is an empty file and all is a 40 KB
    // photo, parts_picture repeats parts.get("parts_picture") and all_picture carries the file
    // under its own name.
    if (partBody == null && allBody != null) {
      RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("user_id", SaveUserInfoModel.getInstance().getUserId())
          .addFormDataPart("token", SaveUserInfoModel.getInstance().getToken())
          .addFormDataPart("parts_price", parts.get("partPrice"))
          .addFormDataPart("order_number", orderNumber)
          .addFormDataPart("parts_count", parts.get("parts_count"))
          .addFormDataPart("parts_type", parts.get("partType"))
          .addFormDataPart("parts_name", parts.get("parts_name"))
          .addFormDataPart("id", id)
          .addFormDataPart("parts_picture", parts.get("parts_picture"))
          .addFormDataPart("all_picture", all.getName(), allBody)
          .build();

      post(addr, requestBody);
    }

    // Only the part picture is new; all_picture falls back to parts.get("all_picture").
    if (partBody != null && allBody == null) {
      RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("user_id", SaveUserInfoModel.getInstance().getUserId())
          .addFormDataPart("token", SaveUserInfoModel.getInstance().getToken())
          .addFormDataPart("parts_price", parts.get("partPrice"))
          .addFormDataPart("order_number", orderNumber)
          .addFormDataPart("parts_count", parts.get("parts_count"))
          .addFormDataPart("parts_type", parts.get("partType"))
          .addFormDataPart("parts_name", parts.get("parts_name"))
          .addFormDataPart("id", id)
          .addFormDataPart("parts_picture", part.getName(), partBody)
          .addFormDataPart("all_picture", parts.get("all_picture"))
          .build();

      post(addr, requestBody);
    }

    // Both pictures are new, so neither fallback key of the map is read.
    if (partBody != null && allBody != null) {
      RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("user_id", SaveUserInfoModel.getInstance().getUserId())
          .addFormDataPart("token", SaveUserInfoModel.getInstance().getToken())
          .addFormDataPart("parts_price", parts.get("partPrice"))
          .addFormDataPart("order_number", orderNumber)
          .addFormDataPart("parts_count", parts.get("parts_count"))
          .addFormDataPart("parts_type", parts.get("partType"))
          .addFormDataPart("parts_name", parts.get("parts_name"))
          .addFormDataPart("id", id)
          .addFormDataPart("parts_picture", part.getName(), partBody)
          .addFormDataPart("all_picture", all.getName(), allBody)
          .build();

      post(addr, requestBody);
    }

    // The four conditions exclude each other, so a single call posts exactly one request.
    if (partBody == null && allBody == null) {
      // Neither file is uploaded, for example when both arguments are null. Both picture fields
      // then take the map's existing values, and the request is a multipart form with text fields
      // only.
      RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("user_id", SaveUserInfoModel.getInstance().getUserId())
          .addFormDataPart("token", SaveUserInfoModel.getInstance().getToken())
          .addFormDataPart("parts_price", parts.get("partPrice"))
          .addFormDataPart("order_number", orderNumber)
          .addFormDataPart("parts_count", parts.get("parts_count"))
          .addFormDataPart("parts_type", parts.get("partType"))
          .addFormDataPart("parts_name", parts.get("parts_name"))
          .addFormDataPart("id", id)
          .addFormDataPart("parts_picture", parts.get("parts_picture"))
          .addFormDataPart("all_picture", parts.get("all_picture"))
          .build();

      post(addr, requestBody);
    }
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "修改配件：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      // Uses the same reply rule as the other order requests: a "code" of "200" is success, and
      // otherwise a non-empty "mark" goes to onError.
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
