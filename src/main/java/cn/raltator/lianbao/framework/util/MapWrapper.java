/*
 * Lets a Map travel where a Serializable is required, and serializing succeeds only if the map
 * itself can be serialized.
 */
package cn.raltator.lianbao.framework.util;

import java.io.Serializable;
import java.util.Map;

public class MapWrapper implements Serializable {

    private Map map;

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }
}
