/*
 * Holds one currency row: unit, currency name, buying and selling rates, and an image resource id.
 * processXml fills the text fields through the setters after the no-argument constructor, leaving
 * imageId at 0; FeedsAdapter reads the name and both rates.
 */
package com.jalravan.jalravan.dolarkur;

public class DovizModel {

    /**
     * Rates are kept as the feed's text, not parsed into numbers.
     */
    private String birim,paraBirimi,alis,satis;
    private int imageId;

    public DovizModel(){}

    public DovizModel(String birim, String paraBirimi, String alis, String satis, int imageId) {
        this.birim = birim;
        this.paraBirimi = paraBirimi;
        this.alis = alis;
        this.imageId = imageId;
        this.satis = satis;
    }

    public String getBirim() {
        return birim;
    }

    public void setBirim(String birim) {
        this.birim = birim;
    }

    public String getParaBirimi() {
        return paraBirimi;
    }

    public void setParaBirimi(String paraBirimi) {
        this.paraBirimi = paraBirimi;
    }

    public String getAlis() {
        return alis;
    }

    public void setAlis(String alis) {
        this.alis = alis;
    }

    public String getSatis() {
        return satis;
    }

    public void setSatis(String satis) {
        this.satis = satis;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
