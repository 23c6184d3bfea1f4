/*
 * Shows each document as a row in the check_file_item layout, with an icon for its type and its
 * title. The adapter starts with no data, so its rows come from whatever list is set on it later.
 */
package com.gallatro.shi.foc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.entity.DocumentModel;

public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {

    public DocumentAdapter() {
        super(R.layout.check_file_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DocumentModel item) {
        // Type 0 and any value outside 1 to 5 keep the cell_doc icon. For example, type 4 switches
        // it to cell_pdf and type 9 stays cell_doc.
        int resId = R.mipmap.cell_doc;
        switch (item.getType()) {
            case 0:
                break;
            case 1:
                resId = R.mipmap.cell_ppt;
                break;
            case 2:
                resId = R.mipmap.cell_xls;
                break;
            case 3:
                resId = R.mipmap.cell_txt;
                break;
            case 4:
                resId = R.mipmap.cell_pdf;
                break;
            case 5:
                resId = R.mipmap.cell_exe;
                break;
        }
        holder.setImageResource(R.id.img, resId);
        holder.setText(R.id.title, item.getTitle());
    }
}
