/*
 * Holds the one shared InformMessageModel, created when this class is first loaded.
 */
package cn.raltator.lianbao.message.model;

class InformMessageHolder {
    static InformMessageModel instance = new InformMessageModel();
}
