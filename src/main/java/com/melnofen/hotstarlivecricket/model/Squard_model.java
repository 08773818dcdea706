package com.melnofen.hotstarlivecricket.model;

/**
 * One player of a squad and the team's logo.
 */
public class Squard_model {

    private final String khiladiname;
    private final int logo;

    public Squard_model(String khiladiname, int logo) {
        this.khiladiname = khiladiname;
        this.logo = logo;
    }

    public String getKhiladiname() {
        return khiladiname;
    }

    public int getLogo() {
        return logo;
    }
}
