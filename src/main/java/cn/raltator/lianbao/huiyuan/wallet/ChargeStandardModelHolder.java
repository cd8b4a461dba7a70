/*
 * Holds the shared ChargeStandardModel, created when this class is first used.
 */
package cn.raltator.lianbao.huiyuan.wallet;

class ChargeStandardModelHolder {
    static ChargeStandardModel instance = new ChargeStandardModel();
}
