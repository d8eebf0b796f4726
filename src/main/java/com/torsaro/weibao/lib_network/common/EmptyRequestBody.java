/*
 * Carries no fields, giving requests a body type with nothing inside it.
 */
package com.torsaro.weibao.lib_network.common;

public class EmptyRequestBody {
}
