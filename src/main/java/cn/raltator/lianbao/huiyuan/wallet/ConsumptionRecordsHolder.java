/*
 * Package classes reach the records through the static instance field, which is not final and can
 * be replaced.
 */
package cn.raltator.lianbao.huiyuan.wallet;

/**
 * Holds one shared ConsumptionRecords, created when this class is initialised.
 */
class ConsumptionRecordsHolder {
    static ConsumptionRecords instance = new ConsumptionRecords();
}
