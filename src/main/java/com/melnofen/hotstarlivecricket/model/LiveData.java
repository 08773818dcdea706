/*
 * Groups four String values set positionally by the constructor, with public fields plus plain
 * getters and setters.
 */
package com.melnofen.hotstarlivecricket.model;

public class LiveData {
    public String SrNo, Match_ID, Link, Image;

    /**
     * The first parameter is named srno but fills SrNo; as all four are Strings, swapped arguments
     * compile and land in the wrong fields.
     */
    public LiveData(String srno, String Match_ID, String Link, String Image) {
        this.SrNo = srno;
        this.Match_ID = Match_ID;
        this.Link = Link;
        this.Image = Image;
    }

    public String getImage() {
        return Image;
    }

    public String getLink() {
        return Link;
    }

    public String getMatch_ID() {
        return Match_ID;
    }

    public String getSrNo() {
        return SrNo;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public void setMatch_ID(String Match_ID) {
        this.Match_ID = Match_ID;
    }

    public void setSrNo(String SrNo) {
        this.SrNo = SrNo;
    }


}
