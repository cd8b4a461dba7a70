/*
 * Holds the one shared SkillModel, created when this class first loads.
 */
package cn.raltator.lianbao.login.account;

public class SkillModelHolder{
    static SkillModel instance = new SkillModel();
}
