/*
 * Holds the shared UserInfoModel, created on this class's first use.
 */
package cn.raltator.lianbao.huiyuan.wallet;

class UserInfoModelHolder {
    static UserInfoModel instance = new UserInfoModel();
}
