/*
 * Fetches all guide data in one request and serves the entries of a single group from it.
 * loadTakingOrder stores the flag as the group index before requesting, and each getter reads that
 * element's two_type_name array. The stored flag therefore decides which group the screens list
 * and open. The single instance is shared, and results go to the listener set last.
 */
package cn.raltator.lianbao.message.model;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

public class TakingOrderModel extends HttpModel {

    private JSONArray dataArray;
    private JSONObject response;
    private TakingOrderListener listener;
    /**
     * Group index into the data array, set by loadTakingOrder; for example, flag 1 makes the
     * getters read the second element of data.
     */
    private int position;

    TakingOrderModel() {
        response =null;
        dataArray=null;
    }
    public static TakingOrderModel getInstance(){
        return TakingOrderHolder.instance;
    }

    public  void loadTakingOrder(int flag){
        position=flag;
        get(ApiConfig.getBaseUrl()+ "Inform/taking_order");
    }

    /**
     * 消息监听
     * @param listener
     */
    public void setListener(TakingOrderListener listener) {
        this.listener = listener;
    }

    /**
     * 类型数量
     * @return
     */
    public int getTypeCount() {
        if (dataArray!=null&&dataArray.length()>0){
            // Counts the entries of the selected group, not the number of groups.
            return dataArray.optJSONObject(position).optJSONArray("two_type_name").length();
        }
        return 0;
    }

    /**
     * 获取地址
     * @param id
     * @return
     */
    public String getTypeUrl(int id) {
        if (dataArray!=null&&dataArray.length()>0){
            return dataArray.optJSONObject(position).optJSONArray("two_type_name").
                    optJSONObject(id).optString("url");
        }
        return "";
    }

    /**
     * 获取类型名称
     * @param id
     * @return
     */
    public String getTypeName(int id) {
        if (dataArray!=null&&dataArray.length()>0){
            return dataArray.optJSONObject(position).
                    optJSONArray("two_type_name").optJSONObject(id).optString("name");
        }
        return "";
    }

    @Override
    public void onSuccess(String content) {
        Log.d("ZMJ","接单必读："+content);
        response = CommonUtils.parseJson(content);
        if (response != null) {
            // Only a "200" code stores the new array; any other reply keeps the previous data.
            if (response.optString("code").equals("200")) {
                dataArray = response.optJSONArray("data");
                listener.onSuccess();
            } else {
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }

    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }
}
