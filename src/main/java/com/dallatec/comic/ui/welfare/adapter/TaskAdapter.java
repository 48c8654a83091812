/*
 * Renders a task list that mixes three row kinds: section titles, task rows and separator lines,
 * each tied to its own layout in the constructor. convert() switches on the row's view type.
 * Titles get their heading and activity title, and task rows get an icon, title, description,
 * progress and an action button styled by status. Taps on that button go to the adapter's
 * child-click listener rather than being handled here.
 */
package com.dallatec.comic.ui.welfare.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.welfare.bean.TaskWelfareBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class TaskAdapter extends BaseMultiItemQuickAdapter<TaskWelfareBean, BaseViewHolder> {

    /**
     * View type codes registered with layouts in the constructor and matched again in convert();
     * an item's type must be one of these three to get a layout.
     */
    public static final int TASK_TITLE = 0;
    public static final int TASK_CONTENT = 1;
    public static final int TASK_LINE = 2;

    public TaskAdapter(List<TaskWelfareBean> data) {
        super(data);

        addItemType(TASK_TITLE, R.layout.item_task_title);
        addItemType(TASK_CONTENT, R.layout.item_task);
        addItemType(TASK_LINE, R.layout.item_task_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskWelfareBean item) {

        switch (helper.getItemViewType()) {

            case TASK_TITLE:
                TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(item.getTitle());
                helper.setText(R.id.tvActivityTitle, item.getActivityTitle());
                break;
            case TASK_CONTENT:
                GlideImgUtils.bindNetImageFrame((ImageView) helper.getView(R.id.iv_logo), item.getMissionsBean().getIconWebpUrl());
                helper.setText(R.id.tv_title, item.getMissionsBean().getTitle());
                helper.setText(R.id.tv_reward, item.getMissionsBean().getDescription());
                // Registers the button for the adapter's item child click callback, so the
                // adapter's owner decides what a tap does.
                helper.addOnClickListener(R.id.tv_task_btn);
                // Shows progress as current over total, e.g. 2 and 5 give "2/5".
                helper.setText(R.id.tv_progress, String.format("%s/%s", item.getMissionsBean().getCurrentTotal(), item.getMissionsBean().getTotal()));

                int drawable;

                // FINISHED offers "领奖励" on the finished background, UNFINISHED offers "去完成", and
                // RECEIVED is greyed out as "已完成"; any other status returns early, leaving the
                // button's label, color and background from its last bind.
                switch (item.getMissionsBean().getStatus()) {
                    case "FINISHED":
                        helper.setTextColor(R.id.tv_task_btn, ResUtil.getColor(R.color.white));
                        helper.setText(R.id.tv_task_btn, "领奖励");
                        drawable = R.drawable.shape_welfare_list_btn_finished;
                        break;
                    case "UNFINISHED":
                        helper.setTextColor(R.id.tv_task_btn, ResUtil.getColor(R.color.tab_color));
                        helper.setText(R.id.tv_task_btn, "去完成");
                        drawable = R.drawable.shape_welfare_list_btn_bg;
                        break;
                    case "RECEIVED":
                        helper.setTextColor(R.id.tv_task_btn, ResUtil.getColor(R.color.colorCCC));
                        helper.setText(R.id.tv_task_btn, "已完成");
                        drawable = R.drawable.shape_welfare_list_btn_gray;
                        break;
                    default:
                        return;
                }


                helper.setBackgroundRes(R.id.tv_task_btn, drawable);
                break;
            // Separator rows have nothing to bind.
            case TASK_LINE:
                break;
        }
    }
}
