/*
 * Fetches the bookable appointment times with a GET and exposes them as an array of labels plus a
 * map from each label to its sub-slots. Call requestYuyueTime, wait for the listener's onSuccess,
 * then call getTimes before getTimeSons. Only getTimes fills the map from the stored reply.
 */
package cn.raltator.lianbao.gongdan.order;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.util.CommonUtils;

public class AppointmentTimePresenter extends HttpModel {
  private ResultListener callback;
  private String[] times;
  /**
   * Keys are the "time" labels and values are the JSON text of each entry's "time_son" array.
   * Entries are only added, never removed, so a duplicate label overwrites the earlier value and
   * labels from older replies remain.
   */
  private Map timeSons = new HashMap();
  private JSONObject response;
  private JSONArray data;

  @Override
  public void onFailure() {
    callback.onError("网络异常");
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  public void requestYuyueTime() {
    String addr = ApiConfig.getBaseUrl() + "MyOrder/yuyue_time";
    get(addr);
  }

  @Override
  public void onSuccess(String result) {
    Log.d("ZMJ", "预约时间：" + result);
    response = CommonUtils.parseJson(result);
    if (response != null) {
      if (response.optString("code").equals("200")) {
        data = response.optJSONArray("data");
        callback.onSuccess();
      } else {
        String errorMsg = response.optString("mark");
        if (!TextUtils.isEmpty(errorMsg)) {
          callback.onError(errorMsg);
        }
      }
    }
  }

  /**
   * Returns null both before a successful reply and when data is empty, so callers must check the
   * result before indexing it.
   */
  public String[] getTimes() {
    if (data != null) {
      if (data.length() > 0) {
        int size = data.length();
        times = new String[size];
        for (int i = 0; i < size; i++) {
          String time = data.optJSONObject(i).optString("time");
          times[i] = time;
          // Each time maps to its own sub-slots as JSON
          JSONArray timeSon = data.optJSONObject(i).optJSONArray("time_son");
          timeSons.put(time, new Gson().toJson(timeSon));
        }
        return times;
      }
    }
    return null;
  }

  public Map getTimeSons() {
    if (timeSons != null && timeSons.size() > 0) {
      return timeSons;
    }
    return null;
  }
}
