package cn.raltator.lianbao.framework.model;

/**
 * API配置
 */
public class ApiConfig {

    /**
     * 获取基础url
     *
     * @return 基础url
     */
    public static String getBaseUrl() {
        return "http://203.0.113.10/api/Repair/";
    }
}
