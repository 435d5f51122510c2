package com.ralrazo.apps.androidapp.viewholders;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.BR;
import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;

/**
 * Holds a data-bound row. bind hands the item, the listener and the setting to the layout's
 * model, listener and setting variables; a layout that lacks one of them ignores it.
 */
public class BindingViewHolder<T> extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(T item, GridViewListener<T> listener, CustomerSetting setting) {
        binding.setVariable(BR.model, item);
        binding.setVariable(BR.listener, listener);
        binding.setVariable(BR.setting, setting);
        binding.executePendingBindings();
    }
}
