/*
 * Click handler for one template item: on click it makes its template the adapter's selection,
 * then reports the clicked view and its stored position to the adapter's select listener, if one
 * is set.
 */
package com.welnonia.sky.whalecamera.jigsaw.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.welnonia.sky.whalecamera.model.TemplateEntity;

class ItemClickListener implements View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{171, 172});
    }

    TemplateEntity templateEntity;
    int position;
    ModelLinearAdapter adapter;

    ItemClickListener(ModelLinearAdapter adapter, TemplateEntity templateEntity, int position) {
        this.adapter = adapter;
        this.templateEntity = templateEntity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Selection is set first so the listener already sees the new template through
        // getTemplateEntity.
        adapter.setTemplateEntity(templateEntity);
        if (ModelLinearAdapter.access$4400(adapter) != null) {
            ModelLinearAdapter.access$4400(adapter).onItemSelect(v, position);
        }
    }
}
