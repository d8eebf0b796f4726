// Stand-in for the AMap search SDK's GeocodeResult (a callback parameter type only).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
