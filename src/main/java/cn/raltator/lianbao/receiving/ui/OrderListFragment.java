/*
 * Shows the order-taking list. Once its view exists, it records the activity as its context and
 * asks the shared OrderListModel to load orders, with a callback tied to this fragment. initList
 * connects the pull-to-refresh list to a new adapter, the accept-tap handler and the refresh
 * handler; it reads rootView, so onCreateView must have run first. acceptOrder shows a loading
 * dialog and gives it to the callback of a new AcceptOrderModel, which closes it when the result
 * arrives.
 */
package cn.raltator.lianbao.receiving.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.receiving.adapter.ReceivingOrderAdapter;
import cn.raltator.lianbao.receiving.data.AcceptOrderModel;
import cn.raltator.lianbao.receiving.data.OrderListModel;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderListFragment extends Fragment {
    private TextView titleView;
    private View rootView;
    PullToRefreshListView listView;
    ReceivingOrderAdapter orderAdapter;
    /**
     * Set in onViewCreated and null before then; the adapter, handlers and runnables all read it.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_jiedan, container, false);
        titleView = (TextView) rootView.findViewById(R.id.titleText);
        titleView.setText("接单区");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        loadOrders();
    }

    final void loadOrders() {
        OrderListModel model = OrderListModel.getInstance();
        model.setListener(new ListLoadCallbackImpl(this));
        model.loadOrders();
    }

    final void initList() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView_refresh);
        listView.setEmptyView(rootView.findViewById(R.id.data_empty));
        orderAdapter = new ReceivingOrderAdapter(context);
        orderAdapter.setListener(new AcceptClickHandler(this));
        listView.setAdapter(orderAdapter);
        listView.setOnRefreshListener(new RefreshHandler(this));
    }

    final void acceptOrder(int position) {
        LoadingDialog dialog = new LoadingDialog(context, getString(R.string.loading));
        dialog.show();
        AcceptOrderModel acceptModel = new AcceptOrderModel();
        acceptModel.setListener(new AcceptCallbackImpl(this, dialog));
        // The order number is looked up by position from the model's current rows at tap time.
        acceptModel.acceptOrder(OrderListModel.getInstance().getOrderNumber(position));
    }


}
