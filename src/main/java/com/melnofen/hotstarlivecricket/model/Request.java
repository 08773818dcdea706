/*
 * Carries a match id and a page number as text; both fields are public and start null, and
 * GetMatchDetails_Async reads only getMatchId.
 */
package com.melnofen.hotstarlivecricket.model;

public class Request {


    public String matchId;
    public String PAGE_NO;

    public String getMatchId() {
        return matchId;
    }

    public String getPAGE_NO() {
        return PAGE_NO;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPAGE_NO(String PAGE_NO) {
        this.PAGE_NO = PAGE_NO;
    }
}
