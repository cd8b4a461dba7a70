/*
 * Click handler for one row's checkbox: it flips that position's entry in the shared SkillAdapter
 * map, then sends the whole map to the adapter's listener, which must already be set.
 */
package cn.raltator.lianbao.login.controler.skill;

import android.view.View;

class SkillItemClickListener implements View.OnClickListener{
    final SkillAdapter adapter;
    final int position;

    SkillItemClickListener(SkillAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        // get unboxes, so this position must have been seeded in the map.
        if(SkillAdapter.checkedStates.get(position)){
            SkillAdapter.checkedStates.put(position,false);
            adapter.setCheckedStates(SkillAdapter.checkedStates);
        }else{
            SkillAdapter.checkedStates.put(position,true);
            adapter.setCheckedStates(SkillAdapter.checkedStates);
        }
        adapter.listener.onCheckedChanged(adapter.getCheckedStates());
    }
}
