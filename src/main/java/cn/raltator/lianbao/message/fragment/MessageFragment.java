/*
 * Builds the message home grid of five icons: onCreateView inflates the layout and reads the item
 * names from a string array resource, then onViewCreated sets context and fills the grid. A tap
 * goes through MessageItemClickListener to openMessage. For the first four items, openMessage
 * starts ActiveMessageActivity with the tapped position as its 'flag'; for the fifth it starts
 * JieDanReadActivity. The grid order must therefore match the flag order that
 * ActiveMessageActivity and InformMessageModel switch on.
 */
package cn.raltator.lianbao.message.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.message.controler.activity.ActiveMessageActivity;
import cn.raltator.lianbao.message.controler.activity.JieDanReadActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends Fragment {
    private View rootView;
    private TextView titleView;
    private GridView gridView;
    private Context context;
    /**
     * Filled in onCreateView, so it is ready when onViewCreated calls initGrid; it must hold at
     * least as many names as menuImages has images.
     */
    private String[] menuNames;

    private void initGrid(){
        // The image order fixes the item positions that openMessage switches on.
        int[] menuImages = new int[]{R.mipmap.gdxx_2x, R.mipmap.jiaoyi_2x, R.mipmap.zc_2x,
                R.mipmap.hd_2x, R.mipmap.bd_2x};
        List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < menuImages.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            // The keys must match the from-array given to SimpleAdapter below, which binds them,
            // in the same order, to the icon and name views.
            item.put("ItemImage", menuImages[i]);
            item.put("ItemName",menuNames[i]);
            data_list.add(item);
        }
        SimpleAdapter adapter = new SimpleAdapter(context,
                data_list,R.layout.view_girdview_item, new String[] { "ItemImage",
                "ItemName" }, new int[] { R.id.imageview_icon,
                R.id.textview_name });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    final void openMessage(int position){
        // Positions 0 to 3 pass the same number as 'flag'. For example, tapping the third item
        // (position 2) opens the list with flag 2, which selects case 2 for both its title and its
        // request. Position 4 opens the guide menu without a flag.
        switch (position){
            case 0: {
                Intent intent = new Intent(context,ActiveMessageActivity.class);
                intent.putExtra("flag",0);
                startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(context,ActiveMessageActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(context,ActiveMessageActivity.class);
                intent.putExtra("flag",2);
                startActivity(intent);
                break;
            }
            case 3:{
                Intent intent = new Intent(context,ActiveMessageActivity.class);
                intent.putExtra("flag",3);
                startActivity(intent);
                break;
            }
            case 4:{
                Intent intent = new Intent(context,JieDanReadActivity.class);
                startActivity(intent);
                break;
            }
            default: {
                break;
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container,
                false);
        titleView = (TextView) rootView.findViewById(R.id.titleText);
        titleView.setText("消息通知");
        gridView = (GridView) rootView.findViewById(R.id.gridview_message);
        menuNames = getResources().getStringArray(R.array.messageName);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here, once the fragment is attached to its activity, so initGrid and later taps can
        // use it.
        context = getActivity();
        initGrid();
    }

}
