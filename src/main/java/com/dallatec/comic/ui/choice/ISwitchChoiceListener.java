package com.dallatec.comic.ui.choice;

/**
 * 选择性别/标签页面回调给宿主Activity
 */
public interface ISwitchChoiceListener {

    /**
     * 选好性别，切到标签页
     *
     * @param sex 1 = 男，2 = 女
     */
    void onSwitchLabelPage(int sex);

    /**
     * 选好标签
     *
     * @param labels 选中的标签，每个后面跟一个逗号，如"A,B,"
     */
    void onGoHome(String labels);
}
