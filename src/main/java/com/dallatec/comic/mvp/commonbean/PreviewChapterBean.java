package com.dallatec.comic.mvp.commonbean;

import com.dallatec.comic.ui.read.bean.ImagesBean;

import java.io.Serializable;
import java.util.List;

/**
 * 试读章节。nextId is the chapter the reader opens after the preview, 0 or less for none.
 */
public class PreviewChapterBean implements Serializable {
    private List<ImagesBean> images;
    private String name;
    private int nextId;
    private int serialNumber;

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public int getNextId() {
        return nextId;
    }

    public int getSerialNumber() {
        return serialNumber;
    }
}
