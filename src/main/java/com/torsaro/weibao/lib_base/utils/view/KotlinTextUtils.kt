/*
 * Returns the receiver unless it is null or empty; only then is defaultValue called.
 */
package com.torsaro.weibao.lib_base.utils.view

inline fun <R : CharSequence> R?.ifNullOrEmpty(defaultValue: () -> R): R = when(this) {
    null -> defaultValue();
    else -> if (this.isEmpty()) defaultValue() else this;
}
