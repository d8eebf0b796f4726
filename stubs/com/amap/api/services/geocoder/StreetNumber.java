// Stand-in for the AMap search SDK's StreetNumber.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private String street;
    private String number;

    /**
     * Always null here.
     */
    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
