/*
 * Fetches the track of one work order by posting its number to MyOrder/track, and keeps the
 * reply's data object for later reads. A caller sets the ResultListener with setCallback and then
 * calls requestTrack. The reply comes back through onSuccess or onFailure, which override
 * HttpModel. On code "200" the listener is told, and the screen then reads every field through the
 * getters, which all read the same stored data object.
 */
package cn.raltator.lianbao.gongdan.order;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tracking of one order from MyOrder/track: its number, order and taking times, and the track
 * entries, newest first. The instance from getInstance is shared and holds the last track loaded;
 * the getters return "" or 0 until one has.
 */
public class TrackManager extends HttpModel {
  /**
   * Must be set before requestTrack, because both reply paths call it without checking for null.
   */
  private ResultListener callback;
  /**
   * Each getter reads the track array from this object again on every call; nothing is cached.
   */
  private JSONObject data = null;
  /**
   * Holds the last parsed reply whatever its code, so it can differ from the reply that data came
   * from.
   */
  private JSONObject response = null;

  public static TrackManager getInstance() {
    return TrackManagerHolder.instance;
  }

  @Override
  public void onFailure() {
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  public void requestTrack(String orderNumber) {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/track";
    // Only order_number is sent, without user_id or token.
    RequestBody requestBody = new okhttp3.FormBody.Builder().add("order_number", orderNumber)
        .build();
    post(addr, requestBody);
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "工单跟踪：" + result);
    response = CommonUtils.parseJson(result);
    // A reply that does not parse gives null, and the listener gets no call at all.
    if (response != null) {
      // optString gives "" when code is missing, so such a reply takes the error branch; for
      // example {"mark":"x"} reports "x".
      if (response.optString("code").equals("200")) {
        // The track is replaced only on code "200"; a failing reply keeps the previous one.
        data = response.optJSONObject("data");
        callback.onSuccess();
      } else {
        String errorMsg = response.optString("mark");
        // When mark is empty or missing, the listener gets no call, so a screen waiting on it
        // hears nothing.
        if (!TextUtils.isEmpty(errorMsg)) {
          callback.onError(errorMsg);
        }
      }
    }
  }

  public String getOrderNumber() {
    return data != null ? data.optString("order_number") : "";
  }

  public String getOrderTime() {
    return data != null ? data.optString("order_time") : "";
  }

  public String getReceiveTime() {
    return data != null ? data.optString("taking_time") : "";
  }

  /**
   * Returns 0 when track is missing or empty. Use it as the bound for the per-entry getters.
   */
  public int getCount() {
    if (data != null) {
      JSONArray track = data.optJSONArray("track");
      if (track != null) {
        return track.length();
      }
    }
    return 0;
  }

  public String getInformation(int currPosition) {
    if (data != null) {
      JSONArray track = data.optJSONArray("track");
      if (track != null && track.length() > 0) {
        // currPosition indexes the array as it was sent; with getCount() 3, positions 0 to 2 are
        // valid and 0 is the newest.
        return track.optJSONObject(currPosition).optString("information");
      }
    }
    return "";
  }

  public String getTime(int currPosition) {
    if (data != null) {
      JSONArray track = data.optJSONArray("track");
      if (track != null && track.length() > 0) {
        return track.optJSONObject(currPosition).optString("time");
      }
    }
    return "";
  }
}
