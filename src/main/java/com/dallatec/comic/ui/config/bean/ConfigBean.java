/*
 * Holds nine configuration values, eight as strings and one integer version, behind plain getter
 * and setter pairs. Each setter stores its argument as given without checking it, and each getter
 * returns the stored value unchanged. Fields are not set at construction, so a string field reads
 * null and version reads 0 until its setter is called.
 */
package com.dallatec.comic.ui.config.bean;

public class ConfigBean {
    private String barrageTextColors;
    private String barrageTemplates;
    private String products;
    private String storePackages;
    private String textColors;
    /**
     * Primitive int, so it reads 0 rather than null when it has never been set.
     */
    private int version;
    private String medals;
    private String monthlyTicketProducts;
    private String voteMonthlyTickets;

    public String getBarrageTextColors() {
        return barrageTextColors;
    }

    public void setBarrageTextColors(String barrageTextColors) {
        this.barrageTextColors = barrageTextColors;
    }

    public String getBarrageTemplates() {
        return barrageTemplates;
    }

    public void setBarrageTemplates(String barrageTemplates) {
        this.barrageTemplates = barrageTemplates;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getStorePackages() {
        return storePackages;
    }

    public void setStorePackages(String storePackages) {
        this.storePackages = storePackages;
    }

    public String getTextColors() {
        return textColors;
    }

    public void setTextColors(String textColors) {
        this.textColors = textColors;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMedals() {
        return medals;
    }

    public void setMedals(String medals) {
        this.medals = medals;
    }

    public String getMonthlyTicketProducts() {
        return monthlyTicketProducts;
    }

    public void setMonthlyTicketProducts(String monthlyTicketProducts) {
        this.monthlyTicketProducts = monthlyTicketProducts;
    }

    public String getVoteMonthlyTickets() {
        return voteMonthlyTickets;
    }

    public void setVoteMonthlyTickets(String voteMonthlyTickets) {
        this.voteMonthlyTickets = voteMonthlyTickets;
    }

}
