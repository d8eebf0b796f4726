/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.torsaro.weibao.lib_network.user.request;

public class SetPasswordRequest {
}
