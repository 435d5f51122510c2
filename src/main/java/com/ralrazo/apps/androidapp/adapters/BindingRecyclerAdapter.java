/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and lets
 * BindingViewHolder bind each item together with the shared GridViewListener and CustomerSetting.
 * Callers replace the items through update. One form of update also switches between an
 * empty-state view and the list.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.CustomerSetting;
import com.ralrazo.apps.androidapp.interfaces.GridViewListener;
import com.ralrazo.apps.androidapp.viewholders.BindingViewHolder;

import java.util.List;

public class BindingRecyclerAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<T>> {
    /**
     * Layout resource id inflated with DataBindingUtil for every row, whatever the view type.
     */
    Integer layout;
    List<T> objects;
    GridViewListener<T> objectGridViewListener;
    CustomerSetting setting;

    public BindingRecyclerAdapter(Integer layout, List<T> objects, GridViewListener<T> objectGridViewListener, CustomerSetting setting) {
        this.layout = layout;
        this.objects = objects;
        this.objectGridViewListener = objectGridViewListener;
        this.setting = setting;
    }

    public void update(List<T> obj) {
        this.objects = obj;
        notifyDataSetChanged();
    }

    /**
     * Shows vFloat and hides the list when obj is empty, and the reverse otherwise, so exactly one
     * of the two is visible; obj must be non-null.
     */
    public void update(List<T> obj, View vFloat, RecyclerView recyclerView) {
        this.objects = obj;
        vFloat.setVisibility(obj.isEmpty()?View.VISIBLE:View.GONE);
        recyclerView.setVisibility(this.objects.isEmpty()? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }

    public List<T> getObjects() {
        return objects;
    }

    @NonNull
    @Override
    public BindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<T> holder, int position) {
        holder.bind(objects.get(position), objectGridViewListener, setting);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so objects must be set before the list is laid out.
        return objects.size();
    }
}
