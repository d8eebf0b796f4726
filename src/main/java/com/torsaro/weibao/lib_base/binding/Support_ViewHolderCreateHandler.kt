/*
 * Gives the adapter's nested ViewHolderCreateHandler a top-level name; R passes straight through
 * to it.
 */
package com.torsaro.weibao.lib_base.binding

import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter

typealias Support_ViewHolderCreateHandler<R> = WyBase_RecyclerView_Adapter.ViewHolderCreateHandler<R>
