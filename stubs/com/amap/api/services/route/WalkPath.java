// Stand-in for the AMap search SDK's WalkPath.
package com.amap.api.services.route;

public class WalkPath extends Path {
}
