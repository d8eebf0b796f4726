// Stand-in for the AMap search SDK's Crossroad.
package com.amap.api.services.road;

public class Crossroad {
    private String name;

    public String getName() {
        return name;
    }
}
