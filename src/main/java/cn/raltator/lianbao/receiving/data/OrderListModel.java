/*
 * Holds the list of orders available to take, shared through getInstance. loadOrders posts the
 * user id and token, and a reply with code "200" replaces the stored JSON array, which the
 * position getters then read field by field. The array is swapped on the main thread just before
 * the listener's onSuccess runs, so UI code that reads the getters after that call sees the new
 * rows. An error reply passes its "mark" to onError, and any other failure gives a fixed
 * network-error message. Every getter returns 0 or an empty string while no rows are held.
 */
package cn.raltator.lianbao.receiving.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.FormBody;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListModel extends HttpModel {
    private JSONObject response = null;
    /**
     * Only one listener is kept, so the one set most recently before a reply arrives is the one
     * that receives it.
     */
    private OrderLoadCallback listener;
    /**
     * Null until the first successful load, and null again after a successful reply that lacks
     * "data".
     */
    private JSONArray orders = null;

    public static OrderListModel getInstance() {
        return OrderListHolder.instance;
    }

    public void setListener(OrderLoadCallback listener) {
        this.listener = listener;
    }

    public String getOrderNumber(int position) {
        if (orders != null && orders.length() > 0) {
            // The position must be below getCount(), because each getter expects a row object at
            // that index; a field missing from the row comes back as an empty string.
            return orders.optJSONObject(position).optString("order_number");
        }
        return "";
    }

    public String getType(int position) {
        if (orders != null && orders.length() > 0) {
            return orders.optJSONObject(position).optString("type");
        }
        return "";
    }

    public String getProduct(int position) {
        if (orders != null && orders.length() > 0) {
            return orders.optJSONObject(position).optString("pro_product");
        }
        return "";
    }

    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }

    @Override
    public void onSuccess(String body) {
        Log.d("ZMJ", "订单：" + body);
        response = CommonUtils.parseJson(body);
        if (response != null) {
            if (response.optString("code").equals("200")) {
                // If "data" is absent this becomes null, and getCount then reports 0.
                // Replaced on the main thread, in the same step as the shown list is told.
                final JSONArray rows = response.optJSONArray("data");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        orders = rows;
                        listener.onSuccess();
                    }
                });
            } else {
                String mark = response.optString("mark");
                // Without a "mark", or with a body that does not parse, it fails as the network does.
                if (!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                } else {
                    onFailure();
                }
            }
        } else {
            onFailure();
        }
    }

    public void loadOrders() {
        post(ApiConfig.getBaseUrl() + "MyOrder/taking_order", new FormBody.Builder()
                .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                .add("token", SaveUserInfoModel.getInstance().getToken())
                .build());
    }

    public int getCount() {
        // A missing array and an empty one both count as no rows; for example, a "data" of []
        // gives 0.
        if (orders != null && orders.length() > 0) {
            return orders.length();
        }
        return 0;
    }

    public String getQuantity(int position) {
        if (orders != null && orders.length() > 0) {
            return orders.optJSONObject(position).optString("count");
        }
        return "";
    }

    public String getUserAddress(int position) {
        if (orders != null && orders.length() > 0) {
            return orders.optJSONObject(position).optString("user_address");
        }
        return "";
    }

    public String getProperty(int position) {
        if (orders != null && orders.length() > 0) {
            return orders.optJSONObject(position).optString("property");
        }
        return "";
    }
}
