/*
 * Holds the shared CompanyListModel, created on this class's first use.
 */
package cn.raltator.lianbao.huiyuan.wallet;

class CompanyListModelHolder {
    static CompanyListModel instance = new CompanyListModel();
}
