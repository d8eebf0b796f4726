/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.torsaro.weibao.lib_network.user.request;

public class EmptyBody {
}
