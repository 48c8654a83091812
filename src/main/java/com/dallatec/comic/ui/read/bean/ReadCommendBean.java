/*
 * Holds one recommended title for ComicFinalData's readCommends list: id, two cover links, name, a
 * heat value kept as text, and its sort categories. getTags is the only method with logic, and it
 * builds a label from the sort names rather than returning the tags field.
 */
package com.dallatec.comic.ui.read.bean;

import com.dallatec.comic.mvp.commonbean.SortsBean;

import java.util.List;

public class ReadCommendBean {

    private int id;
    private String coverUrl;
    private String coverWebpUrl;
    private List<SortsBean> sorts;
    private String name;
    private String hotDegree;
    private String tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverWebpUrl() {
        return coverWebpUrl;
    }

    public void setCoverWebpUrl(String coverWebpUrl) {
        this.coverWebpUrl = coverWebpUrl;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHotDegree() {
        return hotDegree;
    }

    public void setHotDegree(String hotDegree) {
        this.hotDegree = hotDegree;
    }

    /**
     * Appends each sort's name followed by a space, so names "A" and "B" give "A B " with a
     * trailing space, and a null or empty sorts list gives "". A new builder is made on every
     * call, so the result always reflects the current sorts.
     */
    public String getTags() {
        StringBuilder stringBuilder = new StringBuilder();
        if (sorts != null && sorts.size() > 0) {
            for (SortsBean sort : sorts) {
                stringBuilder.append(sort.getName()).append(" ");
            }
        }

        return stringBuilder.toString();
    }
}
