/*
 * Supplies the base URL that endpoint paths are appended to, so an override needs a trailing
 * slash.
 */
package cn.raltator.lianbao.framework.model;

/**
 * API配置
 */
public class ApiConfig {

    /**
     * 获取基础url，系统属性 lianbao.baseUrl 可指向别的服务器
     *
     * @return 基础url
     */
    public static String getBaseUrl() {
        return System.getProperty("lianbao.baseUrl", "http://203.0.113.10/api/Repair/");
    }
}
