/*
 * Holds the single SaveUserInfoModel, created on first initialization of this class.
 */
package cn.raltator.lianbao.framework.model;

class SaveUserInfoModelHolder {
    static SaveUserInfoModel instance = new SaveUserInfoModel();
}
