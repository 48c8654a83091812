package com.dallatec.comic.ui.choice;

/**
 * A comic label the user can choose. choose is local UI state and starts false.
 */
public class LabelBean {
    private String name;
    private boolean choose;

    public LabelBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
