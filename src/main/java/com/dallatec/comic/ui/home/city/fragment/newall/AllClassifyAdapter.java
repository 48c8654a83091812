/*
 * Shows one row of selectable filter options. The option at the selected adapter position is drawn
 * in the tab colour and every other option in the normal text colour.
 */
package com.dallatec.comic.ui.home.city.fragment.newall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;

public class AllClassifyAdapter extends BaseQuickAdapter<AllClassifyBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted option. It starts at 0, so the first option appears
     * selected before any tap.
     */
    private int select = 0;

    public AllClassifyAdapter() {
        super(R.layout.item_all_top_classify, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllClassifyBean item) {
        // The colour is chosen when each row is bound, which is why changing the selection needs a
        // full rebind.
        holder.setText(R.id.textView, item.getValue())
                .setTextColor(R.id.textView, ResUtil.getColor(holder.getAdapterPosition() == select ? R.color.tab_color : R.color.colorText));
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        // Rebinds every row so the previously selected option loses its highlight.
        notifyDataSetChanged();
    }
}
