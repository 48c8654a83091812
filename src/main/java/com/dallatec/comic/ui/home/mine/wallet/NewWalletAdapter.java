/*
 * Draws each recharge product as a cell in a three-column grid. Each cell gets side margins by
 * column, a background by selection state, the coin and price text, and optional top and bottom
 * labels. Selection lives on the ProductsBean items themselves, and getSelectPosition scans them
 * to find the chosen one.
 */
package com.dallatec.comic.ui.home.mine.wallet;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.util.ResUtil;

import java.util.List;

public class NewWalletAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> {

    /**
     * Set by the activity from the wallet data before each new product list.
     */
    private boolean firstTopUp;//是否是首充

    public NewWalletAdapter(@Nullable List<ProductsBean> data) {
        super(R.layout.item_new_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsBean item) {
        //修改每行item的margin(3列)
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The column is the position modulo 3. For example, position 4 gives 1, the middle column,
        // which gets 8dp on both sides, while column 0 gets 16dp on the left and column 2 gets
        // 16dp on the right.
        switch (helper.getAdapterPosition() % 3) {
            case 0:
                layoutParams.leftMargin = ResUtil.getDimens(R.dimen.dp16);
                layoutParams.rightMargin = 0;
                break;
            case 1:
                layoutParams.leftMargin = ResUtil.getDimens(R.dimen.dp8);
                layoutParams.rightMargin = ResUtil.getDimens(R.dimen.dp8);
                break;
            case 2:
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = ResUtil.getDimens(R.dimen.dp16);
                break;
        }
        // Setting the params back requests a new layout with the changed margins.
        helper.itemView.setLayoutParams(layoutParams);

        //item选中或未选中背景切换
        helper.setBackgroundRes(R.id.amountContainer, item.isDefaultSelected() ? R.drawable.wallet_amount_sel_bg : R.drawable.wallet_amount_nor_bg);

        //漫币
        helper.setText(R.id.tvBi, String.format("%s漫币", item.getBi()));

        //人民币
        helper.setText(R.id.tvMoney, String.format("（%s元）", item.getMoney()));

        //顶部标识
        TextView btvSendReadCard = helper.getView(R.id.btvSendReadCard);
        String topMark = item.getTopMark();
        if (TextUtils.isEmpty(topMark)) {
            // INVISIBLE keeps the top label's space so cells without it line up with those that
            // have one, while the bottom label uses GONE and gives its space back.
            btvSendReadCard.setVisibility(View.INVISIBLE);
        } else {
            btvSendReadCard.setVisibility(View.VISIBLE);
            btvSendReadCard.setText(topMark);
        }

        //底部标识
        TextView tvFirstCharge = helper.getView(R.id.tvFirstCharge);
        String bottomMark = item.getBottomMark();
        if (TextUtils.isEmpty(bottomMark)) {
            tvFirstCharge.setVisibility(View.GONE);
        } else {
            tvFirstCharge.setVisibility(View.VISIBLE);
            tvFirstCharge.setText(bottomMark);
        }
    }

    /**
     * 获取选中的位置，没有选中时返回0
     */
    public int getSelectPosition() {
        // If several items are flagged, the first one wins. With none flagged, or an empty list,
        // the result is the same 0 as for the first item, so callers cannot tell these cases
        // apart.
        for (int i = 0; i < getData().size(); i++) {
            ProductsBean productsBean = getData().get(i);
            if (productsBean.isDefaultSelected()) {
                return i;
            }
        }

        return 0;
    }

    public void setFirstTopUp(boolean firstTopUp) {
        this.firstTopUp = firstTopUp;
    }
}
