/*
 * Caches a skill row's name, product and checkbox views, kept as the row's tag.
 */
package cn.raltator.lianbao.login.controler.skill;

import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder{
    TextView nameView;
    TextView skillView;
    CheckBox checkBox;
    final SkillAdapter adapter;

    ViewHolder(SkillAdapter adapter){
        this.adapter  = adapter;
    }
}
