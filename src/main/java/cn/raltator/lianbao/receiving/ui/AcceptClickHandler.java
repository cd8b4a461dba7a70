/*
 * Decides what a tap on an accept button does. An order whose type is "1" only gets a toast asking
 * the user to wait for the service center to assign it, and any other type starts an accept
 * request through the fragment.
 */
package cn.raltator.lianbao.receiving.ui;

import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.receiving.adapter.OnAcceptClickListener;
import cn.raltator.lianbao.receiving.data.OrderListModel;

class AcceptClickHandler implements OnAcceptClickListener {
    final OrderListFragment fragment;

    AcceptClickHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccept(int position) {
        if (OrderListModel.getInstance().getType(position).equals("1")) {
            ToastUtil.showToast(fragment.context, "请等待服务中心派单");
        } else {
            fragment.acceptOrder(position);
        }
    }
}
