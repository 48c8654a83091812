/*
 * Binds one transaction record to a row of the item_recharge_record layout, and the type string
 * passed in decides how the two right-hand text views are filled. For "TOP_UP" the amount goes on
 * the upper right and a colored status goes below it. For "CONSUME" the description goes on the
 * upper right and the amount below it, and any other type fills only the title and time.
 */
package com.dallatec.comic.ui.home.mine.transaction_detail.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.transaction_detail.bean.TransactionDetailBean;
import com.dallatec.comic.util.ResUtil;

import java.util.List;

public class TransactionDetailAdapter extends BaseQuickAdapter<TransactionDetailBean, BaseViewHolder> {

    /**
     * Fixed at construction; convert compares it against each mode on every bind.
     */
    private String type;

    public TransactionDetailAdapter(String type, @Nullable List<TransactionDetailBean> data) {
        super(R.layout.item_recharge_record, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionDetailBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        if (type.equals("TOP_UP")){
            helper.setText(R.id.tv_right_desc, item.getAmount());
            helper.setTextColor(R.id.tv_right_desc, ResUtil.getColor(R.color.colorText));
            //充值
            if (item.getStatus() == null){
                return;
            }
            int status = item.getStatus().getValue();
            helper.setText(R.id.tv_right_status, item.getStatus().getDesc());
            // Value 0 uses the normal text color and 1 uses green; any other value leaves the
            // color unchanged.
            switch (status){
                case 0:
                    helper.setTextColor(R.id.tv_right_status, ResUtil.getColor(R.color.colorText));
                    break;
                case 1:
                    helper.setTextColor(R.id.tv_right_status, ResUtil.getColor(R.color.colorGreen));
                    break;
            }
        }
        else if (type.equals("CONSUME")){
            //消费
            helper.setTextColor(R.id.tv_right_desc, ResUtil.getColor(R.color.color666));
            helper.setText(R.id.tv_right_desc, item.getDescription());
            helper.setText(R.id.tv_right_status, item.getAmount());
            helper.setTextColor(R.id.tv_right_status, ResUtil.getColor(R.color.colorText));
        }
    }
}
