/*
 * Caches one bank card row's name and content text views.
 */
package cn.raltator.lianbao.huiyuan.controler.adapter;

import android.widget.TextView;

class BankCardHolder {
    TextView name;
    TextView content;
}
