package cn.raltator.lianbao.huiyuan.wallet;

/**
 * Holds one shared ConsumptionRecords, created when this class is initialised.
 */
class ConnectModelHolder {
    static ConsumptionRecords instance = new ConsumptionRecords();
}
