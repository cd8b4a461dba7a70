/*
 * Fetches one user's work orders for a given status and keeps the reply's "data" array in the
 * shared instance, where list code reads fields by row index. loadOrders posts the status with the
 * stored user id through HttpModel's post, and HttpModel later calls onSuccess or onFailure. On
 * code "200" the array swap and onLoadSuccess run together on the main thread; errors reach
 * onLoadFailure on the thread that delivered the reply. Call setListener first, then loadOrders,
 * and read getCount and the getters once onLoadSuccess fires.
 */
package cn.raltator.lianbao.gongdan.order;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预约工单: work orders fetched from MyOrder/order, like the other order lists. The getters read
 * the last successful response.
 */
public class AppointmentManager extends HttpModel{

    /**
     * One listener for the shared instance; a later setListener replaces it, so the last one set
     * receives every reply, even to requests made earlier.
     */
    private AppointmentLoadCallback listener;

    /**
     * Written only by the Runnable posted to the main thread; null until the first "200" reply,
     * and null again if such a reply lacks a "data" array.
     */
    private JSONArray orderArray = null;
    /**
     * Last parsed reply; it is only read inside onSuccess.
     */
    private JSONObject responseJson = null;

    /**
     * 获取单例
     */
    public static AppointmentManager getInstance(){
        // All callers share this one instance, and with it the order list and listener.
        return AppointmentManagerHolder.instance;
    }

    /**
     * 获取订单数量
     * @return 订单数量
     */
    public int getCount(){
        // Zero until a "200" response with a "data" array arrives.
        if(orderArray != null && orderArray.length() > 0){
            return orderArray.length();
        }else{
            return 0;
        }
    }

    /**
     * 获取商品描述
     * @return 商品描述
     */
    public String getGoodsName(int pos){
        // For this and the getters below, pos must be within 0..getCount()-1 and hold an object. A
        // missing key gives "".
        if(orderArray != null && orderArray.length() > 0){
            // Past the last row optJSONObject gives null and the chained optString throws a
            // NullPointerException; with 3 rows, pos 3 throws rather than returning "".
            return orderArray.optJSONObject(pos).optString("pro_product");
        }else{
            return "";
        }
    }

    /**
     * 获取订单类型
     * @return 订单类型
     */
    public String getType(int pos){
        if(orderArray != null && orderArray.length() > 0){
            return orderArray.optJSONObject(pos).optString("order_type");
        }else{
            return "";
        }
    }

    /**
     * 获取用户地址
     * @return 用户地址
     */
    public String getContent(int pos){
        if(orderArray != null && orderArray.length() > 0){
            return orderArray.optJSONObject(pos).optString("user_address");
        }else{
            return "";
        }
    }

    /**
     * 获取商品数量
     * @return 商品数量
     */
    public String getGoodsCount(int pos){
        if(orderArray != null && orderArray.length() > 0){
            return orderArray.optJSONObject(pos).optString("order_count");
        }else{
            return "";
        }
    }

    /**
     * 获取预约截止时间
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public String getFinishTime(int pos){
        if(orderArray != null && orderArray.length() > 0){
            // The text is passed through unparsed, so whatever format the server sends reaches the
            // caller unchanged.
            return orderArray.optJSONObject(pos).optString("finish_time");
        }else{
            return "";
        }
    }

    /**
     * 获取客户电话
     * @return 客户电话
     */
    public String getPhone(int pos){
        if(orderArray != null && orderArray.length() > 0){
            return orderArray.optJSONObject(pos).optString("user_phone");
        }else{
            return "";
        }
    }

    /**
     * Same value as getPhone.
     */
    public String getPhoneNumber(int pos){
        return getPhone(pos);
    }

    /**
     * 获取订单编号. The list click hands this on as the "orderNumber" extra.
     * @return 订单编号
     */
    public String getOrderNumber(int pos){
        if(orderArray != null && orderArray.length() > 0){
            return orderArray.optJSONObject(pos).optString("order_number");
        }else{
            return "";
        }
    }

    /**
     * 加载订单
     */
    public void loadOrders(String status){
        // The caller's status picks which orders come back. Results arrive through onSuccess or
        // onFailure.
        post(ApiConfig.getBaseUrl()+"MyOrder/order",
                new okhttp3.FormBody.Builder()
                .add("status",status)
                .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                .build());
    }

    /**
     * Set this before the reply arrives, since both callbacks call the listener without a null
     * check.
     */
    public void setListener(AppointmentLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        // Fixed text on any request failure; unlike success it is not posted to the main thread.
        this.listener.onLoadFailure("网络异常");
    }

    @Override
    public void onSuccess(String response) {
        Log.d("ZMJ","预约工单：" +response);
        responseJson = CommonUtils.parseJson(response);
        if( responseJson != null ){
            // The code is compared as text: optString turns a numeric 200 into "200", so both
            // forms match, while a missing code gives "" and takes the else branch.
            if(responseJson.optString("code").equals("200")){
                // A missing or non-array "data" leaves null, so getCount returns 0. It is set
                // before notifying so the listener sees the new list.
                // Replaced on the main thread, in the same step as the shown list is told.
                final JSONArray rows = responseJson.optJSONArray("data");
                // A new main-looper Handler per reply; posts run in order, so when two replies
                // overlap the rows of the one posted last are what orderArray keeps.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        orderArray = rows;
                        listener.onLoadSuccess();
                    }
                });
            }else{
                // With any other code and a non-empty mark, that text goes to onLoadFailure
                // unchanged and orderArray keeps its previous rows.
                String msg = responseJson.optString("mark");
                // A failed code without "mark" text, or an unparsable body, reaches no callback.
                if(!TextUtils.isEmpty(msg)){
                    this.listener.onLoadFailure(msg);
                }
            }
        }
    }
}
