/*
 * Fetches one category of messages and keeps the response's data array so the list screens can
 * read it by index. loadInform picks the endpoint from the flag, and the inherited HTTP handling
 * reports back through onSuccess or onFailure. These pass the outcome to whichever listener was
 * set last. All screens share one instance, so data from the latest successful load stays until
 * the next successful load replaces it.
 */
package cn.raltator.lianbao.message.model;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

public class InformMessageModel extends HttpModel {

    /**
     * Null until a success reply arrives; each getter checks it and answers empty text or 0.
     */
    private JSONArray dataArray;
    private JSONObject response;
    private InformMessageListener listener;

    public static InformMessageModel getInstance() {
        return InformMessageHolder.instance;
    }

    public void setListener(InformMessageListener listener) {
        this.listener = listener;
    }

    public void loadInform(int flag){
        // A flag outside 0 to 3 sends no request, so no listener call follows.
        switch (flag){
            case 0:
                get(ApiConfig.getBaseUrl()+"Inform/order_inform");  //工单消息
                break;
            case 1:
                get(ApiConfig.getBaseUrl()+"Inform/jiaoyi_inform");  //交易消息
                break;
            case 2:
                get(ApiConfig.getBaseUrl()+"Inform/pintai");//平台政策
                break;
            case 3:
                get(ApiConfig.getBaseUrl()+"Inform/huodong_inform");  //活动消息
                break;
        }
    }
    /**
     * 获得消息标题
     */
    public String getTitle(int id) {
        if (dataArray != null && dataArray.length() > 0) {
            // optJSONObject(id) indexes by row, so id must be below getCount().
            return dataArray.optJSONObject(id).optString("title");
        }
        return "";
    }

    /**
     * 获得消息详情
     */
    public String getDescription(int id) {
        if (dataArray != null && dataArray.length() > 0) {
            return dataArray.optJSONObject(id).optString("describe");
        }
        return "";
    }

    /**
     * 获得消息创建时间
     */
    public String getCreateTime(int id) {
        if (dataArray != null && dataArray.length() > 0) {
            return dataArray.optJSONObject(id).optString("create_time");
        }
        return "";
    }

    /**
     * 获得消息数量
     */
    public int getCount() {
        if (dataArray != null && dataArray.length() > 0) {
            return dataArray.length();
        }
        return 0;
    }

    /**
     * 获得消息URL
     */
    public String getUrl(int id) {
        if (dataArray != null && dataArray.length() > 0) {
            return dataArray.optJSONObject(id).optString("url");
        }
        return "";
    }


    @Override
    public void onSuccess(String content) {

        Log.d("ZMJ", "工单/交易/平台/活动-消息：" + content);

        response = CommonUtils.parseJson(content);
        if (response != null) {
        // The code is compared as text; optString turns a numeric 200 in the JSON into "200" as
        // well.
        if (response.optString("code").equals("200")) {
            dataArray = response.optJSONArray("data");
            listener.onSuccess();
        } else {
            // The reply's 'mark' text is passed on, and the list screen shows it as a toast.
            listener.onError(response.optString("mark"));
        }
        }
    }

    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }

}
