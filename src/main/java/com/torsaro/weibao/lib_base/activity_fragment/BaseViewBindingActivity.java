/*
 * Builds the content view from the subclass's binding right after super.onCreate, so binding is
 * null before then and usable in subclass code once super.onCreate returns.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * A screen whose content is the view binding that initBinding inflates.
 */
public abstract class BaseViewBindingActivity<B extends ViewBinding> extends BaseActivity {
    protected B binding;

    protected abstract B initBinding(LayoutInflater layoutInflater);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
