// Stand-in for the AMap search SDK's RegeocodeAddress: the address parts a reverse geocode returns.
package com.amap.api.services.geocoder;

import com.amap.api.services.road.Crossroad;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private String formatAddress;
    private String province;
    private String city;
    private String district;
    private String township;
    private String neighborhood;
    private StreetNumber streetNumber;
    private final List<Crossroad> crossroads = new ArrayList<>();

    /**
     * Nothing sets these fields, so every getter gives null here, and the crossroad list stays
     * empty.
     */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<Crossroad> getCrossroads() {
        return crossroads;
    }
}
