/*
 * RecyclerView adapter that shows prebuilt JigsawModelLineView objects, one per item, each placed
 * inside the item's JigsawFrameLayout. It tracks one selected template. Each bind marks the frame
 * whose line view holds that template and attaches an ItemClickListener. That listener calls
 * setTemplateEntity, which rebinds every item, and then forwards the click position to the
 * OnItemSelectListener. Item count and order come only from the list passed to setLineViews.
 */
package com.welnonia.sky.whalecamera.jigsaw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.welnonia.sky.whale.camera.R;
import com.welnonia.sky.whalecamera.jigsaw.event.OnItemSelectListener;
import com.welnonia.sky.whalecamera.jigsaw.widget.JigsawFrameLayout;
import com.welnonia.sky.whalecamera.jigsaw.widget.JigsawModelLineView;
import com.welnonia.sky.whalecamera.model.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class ModelLinearAdapter extends RecyclerView.Adapter {
    static {
        fixHelper.fixfunc(new int[]{1782, 1783, 1784, 1785, 1786, 1787, 1788, 1789, 1790, 1791});
        TAG = ModelLinearAdapter.class.getSimpleName();
    }

    private LayoutInflater inflater;
    private static String TAG;
    private OnItemSelectListener itemClickListener;

    /**
     * Compared by reference to each line view's template, so only the same object, not an equal
     * copy, marks an item selected.
     */
    private TemplateEntity selectedTemplate;

    /**
     * Line views are built outside the adapter and reused across binds; entry i of the list is
     * item i.
     */
    private List<JigsawModelLineView> lineViews;

    /**
     * Static accessor so ItemClickListener can read the private listener; it may return null.
     */
    static OnItemSelectListener access$4400(ModelLinearAdapter adapter) {
        return adapter.itemClickListener;
    }

    public ModelLinearAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        lineViews = new ArrayList<>();
    }

    public TemplateEntity getTemplateEntity() {
        return selectedTemplate;
    }

    /** Puts the template's line view into the item's frame; the selected template's frame is marked selected. */
    public void bindViewHolder(ViewHolder holder, int position) {
        JigsawModelLineView lineView = lineViews.get(position);
        // A view can have only one parent, so it is detached from whichever frame held it before;
        // addView would otherwise throw.
        if (lineView.getParent() != null) {
            ((ViewGroup) lineView.getParent()).removeView(lineView);
        }
        holder.frameLayout.removeAllViews();
        holder.frameLayout.addView(lineView);
        holder.frameLayout.setSelected(lineView.getTemplateEntity() == selectedTemplate);
        // A fresh listener per bind captures this item's current position and template.
        holder.frameLayout.setOnClickListener(new ItemClickListener(this, lineView.getTemplateEntity(), position));
    }

    public void setOnItemSelectListener(OnItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTemplateEntity(TemplateEntity templateEntity) {
        selectedTemplate = templateEntity;
        // Rebinds every item so the old selection's frame clears and the new one is marked.
        notifyDataSetChanged();
    }

    public void setLineViews(List<JigsawModelLineView> lineViews) {
        this.lineViews = lineViews;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        static {
            fixHelper.fixfunc(new int[]{1838, 1});
        }

        private JigsawFrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a JigsawFrameLayout or this cast fails.
            frameLayout = (JigsawFrameLayout) itemView;
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.components_item_jigsaw, parent, false));
    }

    @Override
    public int getItemCount() {
        return lineViews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
