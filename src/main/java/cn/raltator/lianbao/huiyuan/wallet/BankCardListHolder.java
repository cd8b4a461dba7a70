/*
 * Keeps the shared BankCardList that getInstance returns, created when this class is first
 * initialized.
 */
package cn.raltator.lianbao.huiyuan.wallet;

//单例的持有类
class BankCardListHolder{
    static BankCardList instance = new BankCardList();
}
