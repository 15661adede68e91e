package com.welnonia.sky.whalecamera.jigsaw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.jigsaw.event.OnItemSelectListener;
import com.welnonia.sky.whalecamera.jigsaw.widget.JigsawFrameLayout;
import com.welnonia.sky.whalecamera.jigsaw.widget.JigsawModelLineView;
import com.welnonia.sky.whalecamera.model.TemplateEntity;

import java.util.List;

/**
 * Adapter for the template list; it keeps the selected TemplateEntity and a list of
 * JigsawModelLineView items beside the RecyclerView data.
 */
public class ModelLinearAdapter extends RecyclerView.Adapter {
    static {
        // Runs once when the class loads, before any instance exists and before TAG is assigned.
        fixHelper.fixfunc(new int[]{1782, 1783, 1784, 1785, 1786, 1787, 1788, 1789, 1790, 1791});
        // Giving the TAG declaration its own initializer would overwrite this value, because
        // static initializers run in source order.
        TAG = ModelLinearAdapter.class.getSimpleName();
    }

    private LayoutInflater inflater;
    private static String TAG;
    private OnItemSelectListener itemClickListener;

    private TemplateEntity selectedTemplate;

    private List<JigsawModelLineView> lineViews;

    public ModelLinearAdapter(Context context) {
    }

    public native TemplateEntity getTemplateEntity();

    public native void bindViewHolder(ViewHolder holder, int position);

    public native void setOnItemSelectListener(OnItemSelectListener itemClickListener);

    public native void setTemplateEntity(TemplateEntity templateEntity);

    public native void setLineViews(List<JigsawModelLineView> lineViews);

    /**
     * Holder for one template item; frameLayout is its only field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        static {
            fixHelper.fixfunc(new int[]{1838, 1});
        }

        private JigsawFrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public native ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public native int getItemCount();

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
}
