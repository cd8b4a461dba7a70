/*
 * Static helpers with no shared state: a map reverse lookup, ListView sizing, format checks on
 * strings, and JSON parsing that returns null instead of throwing.
 */
package cn.raltator.lianbao.framework.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 通用Utils
 */
public class CommonUtils {

    // 根据Map的value查找key值
    public static List getKeysByValue(HashMap map, Object value) {
        // 通过Map的entrySet()方法获得所有键值对
        Set set = map.entrySet();
        // 下面开始遍历查找满足指定value值的key
        // 新建ArrayList，以保存所有满足条件的key值
        List list = new ArrayList();
        // Collects every key mapped to value, in the map's iteration order; for example, {a=1,
        // b=2, c=1} with 1 gives a and c. value must not be null, since equals is called on it.
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (value.equals(entry.getValue())) {
                list.add(entry.getKey());
            }
        }

        // 返回结果
        return list;
    }

    /**
     * 设置ListView的高度
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        // Each row is built fresh and measured with unspecified specs (0, 0), and its natural
        // height is added to this sum.
        int totalHeight = 0;
        // listAdapter.getCount()返回数据项的数目
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getView(i, null, listView)
            // 返回对应于所述数据中的位置的项目的视图显示在特定位置
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three 100 px rows with 2 px dividers give
        // 300 + 2 × 2 = 304, and an empty adapter gives 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 验证身份证号码
     */
    public static boolean isIdCard(String idcard) {
        // matches tests the whole string, accepting 15 digits, 18 digits, or 17 digits followed by
        // x or X; a null argument throws.
        String pattern18x = "[0-9]{17}[xX]";
        String pattern15 = "[0-9]{15}";
        String pattern18 = "[0-9]{18}";
        return idcard.matches(pattern18x) || idcard.matches(pattern15) || idcard.matches(pattern18);
    }

    /**
     * 验证手机号码是否正确
     */
    public static boolean isPhoneNumber(String number) {
        // Accepts exactly 11 digits that start with 1 and have 3, 4, 5, 7, 8 or 9 as the second
        // digit, so a second digit of 6 fails.
        String numberMatches = "[1][345789]\\d{9}";
        return number.matches(numberMatches);
    }

    public static JSONObject parseJson(String json) {
        // Null, empty and malformed input all return null, so callers must check the result for
        // null.
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
