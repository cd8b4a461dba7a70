/*
 * Shows the shared BankCardList in a list: each row gives the bank name and a line with the last
 * four card digits. Row count and row data both come straight from the singleton, so each redraw
 * shows what it holds at that moment.
 */
package cn.raltator.lianbao.huiyuan.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.huiyuan.wallet.BankCardList;

public class BankCardAdapter extends BaseAdapter {

    /**
     * Refers to the row most recently bound; it is reassigned on every getView call and keeps no
     * state between rows.
     */
    private BankCardHolder holder;
    private Context context;

    public BankCardAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getCount() {
        return BankCardList.getInstance().getCount();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null, so row data is reachable only through BankCardList by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView==null){
            holder=new BankCardHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.view_my_bank_card_item,parent,false);
            holder.name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.content=(TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }else {
            holder= (BankCardHolder) convertView.getTag();
        }

        //银行卡信息
        if(BankCardList.getInstance().getCount()>0) {
            holder.name.setText(BankCardList.getInstance().getBankName(position));
            int length = BankCardList.getInstance().getCardNumber(position).length();
            // Takes the last four characters. For a number "12345678", length 8 gives substring(4,
            // 8) = "5678", and the row reads "尾号 5678 储蓄卡".
            String bankNumber = BankCardList.getInstance().getCardNumber(position).substring(length - 4, length);
            String content = "尾号"+" " + bankNumber+" " +"储蓄卡";
            holder.content.setText(content);
        }

        return convertView;
    }
}
