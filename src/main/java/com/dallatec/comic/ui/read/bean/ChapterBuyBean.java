/*
 * Holds a chapter as returned for purchase: id, serial number, name, integer price and its page
 * images, named after the JSON keys in the comment below.
 */
package com.dallatec.comic.ui.read.bean;

import java.util.List;

public class ChapterBuyBean {
    /**
     * "id": 0,
     * "serialNumber": 0,
     * "name": "string",
     * "price": 0,
     * "images": []
     */
    private int id;
    private int serialNumber;
    private String name;
    private int price;
    /**
     * Null when the key is absent from parsed data; Gson yields an empty list for an empty JSON
     * array.
     */
    private List<NewImageBean> images;


    public int getId() {
        return id;
    }

    public List<NewImageBean> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<NewImageBean> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
