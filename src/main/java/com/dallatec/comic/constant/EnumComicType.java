/*
 * Each constant carries only its display label. getComicTypeLists wraps the labels in LabelBean
 * objects in declaration order, so the list order follows the order of the constants.
 */
package com.dallatec.comic.constant;

import com.dallatec.comic.ui.choice.LabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动可选的漫画兴趣标签（按名称提交）
 */
public enum EnumComicType {
    LOVE("恋爱"),
    PASSION("热血"),
    FANTASY("玄幻"),
    CAMPUS("校园"),
    FUNNY("搞笑"),
    ANCIENT("古风"),
    SUSPENSE("悬疑"),
    CITY("都市"),
    ADVENTURE("冒险");

    private final String label;

    EnumComicType(String label) {
        this.label = label;
    }

    /**
     * 每次返回新的列表，选中状态都为未选
     */
    public static List<LabelBean> getComicTypeLists() {
        // Iterating values() keeps the list order equal to the declaration order.
        List<LabelBean> list = new ArrayList<>();
        for (EnumComicType type : values()) {
            list.add(new LabelBean(type.label));
        }
        return list;
    }
}
