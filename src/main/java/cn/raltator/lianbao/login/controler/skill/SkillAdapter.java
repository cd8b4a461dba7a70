/*
 * Shows one checkable row per skill in SkillModel, with the skill's name and joined product list.
 * Checked states live in a static position-to-Boolean map, seeded to false for each index when an
 * adapter is built. Checkbox clicks toggle it through SkillItemClickListener, which reports the
 * map to the listener set here.
 */
package cn.raltator.lianbao.login.controler.skill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.login.account.SkillModel;

import java.util.HashMap;

public class SkillAdapter extends BaseAdapter {
    private Context context;
    OnSkillCheckedListener listener;

    /**
     * Static, so every adapter shares one map, and building a new adapter replaces it and clears
     * all selections.
     */
    static HashMap<Integer, Boolean> checkedStates ;
    private ViewHolder holder;

    void setCheckedStates(HashMap<Integer, Boolean> states){
        checkedStates = states;
    }

    private void initCheckedStates(){
        for(int i=0;i<SkillModel.getInstance().getSkillCount();i++){
            getCheckedStates().put(i,false);
        }
    }

    final HashMap<Integer, Boolean> getCheckedStates(){
        return checkedStates;
    }

    public void setOnCheckedListener(OnSkillCheckedListener listener){
        this.listener = listener;
    }

    public SkillAdapter(Context context){
        this.context = context;
        checkedStates = new HashMap<>();
        initCheckedStates();
    }

    @Override
    public int getCount(){
        return SkillModel.getInstance().getSkillCount();
    }

    /**
     * These return null and 0, so row data must come from SkillModel by position rather than from
     * these methods.
     */
    @Override
    public Object getItem(int position){
        return null;
    }

    @Override
    public long getItemId(int position){
        return 0;
    }

    /**
     * Rows are recycled, so the click listener is replaced and the checkbox restored on every
     * bind. get unboxes, so each position needs a map entry, which the constructor supplies for
     * the skill count at that moment.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        if(convertView == null){
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_skill_item,parent,false);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
            holder.skillView = (TextView)convertView.findViewById(R.id.tv_skill);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.ck_status);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.checkBox.setOnClickListener(new SkillItemClickListener(this,position));
        holder.checkBox.setChecked(getCheckedStates().get(position));
        if(SkillModel.getInstance().getSkillCount()>0){
            holder.nameView.setText(SkillModel.getInstance().getSkillName(position));
            holder.skillView.setText(SkillModel.getInstance().getSkillProducts(position));
        }
        return convertView;
    }
}
