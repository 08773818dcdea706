/*
 * Holds the back end's answer as private fields with getters only, so nothing in this class ever
 * changes a value once it is filled. Each getter returns its field as is: a key absent from the
 * answer reads back as null, and the lists are the same instances held here.
 */
package com.melnofen.hotstarlivecricket.model;

import java.util.List;

/**
 * The back end's answer to home data and match details. Field names are the JSON keys.
 */
public class Response {

    private String status;
    private String message;
    /**
     * Flags arrive as text rather than booleans, so callers compare strings.
     */
    private String isCricket;
    private String isFootbal;
    private List<Category> allList;
    private List<Category> cricketList;
    private List<Category> footballList;
    /**
     * A single Category, unlike the list fields.
     */
    private Category homeDiloage;
    private String teamName1;
    private String teamName2;
    /**
     * Read by MatchDetailFrag, which shows a placeholder when it is blank.
     */
    private String details;
    private List<Category> teamList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getIsCricket() {
        return isCricket;
    }

    public String getIsFootbal() {
        return isFootbal;
    }

    public List<Category> getAllList() {
        return allList;
    }

    public List<Category> getCricketList() {
        return cricketList;
    }

    public List<Category> getFootballList() {
        return footballList;
    }

    public Category getHomeDiloage() {
        return homeDiloage;
    }

    public String getTeamName1() {
        return teamName1;
    }

    public String getTeamName2() {
        return teamName2;
    }

    public String getDetails() {
        return details;
    }

    public List<Category> getTeamList() {
        return teamList;
    }
}
