/*
 * Groups six String values that the constructor sets in one call, readable and writable both as
 * public fields and through plain getters and setters.
 */
package com.melnofen.hotstarlivecricket.model;

public class HighLight {

    /**
     * The fields are public, so code may assign them directly and skip the setters, which add
     * nothing beyond assignment.
     */
    public String srno, ChannelName, SerialName, EpisodeName, VideoName, Link;

    /**
     * All six arguments are positional Strings in the order srno, ChannelName, SerialName,
     * EpisodeName, VideoName, Link, so swapping two still compiles and stores each in the wrong
     * field.
     */
    public HighLight(String srno, String ChannelName, String SerialName, String EpisodeName, String VideoName, String Link) {
        this.srno = srno;
        this.ChannelName = ChannelName;
        this.SerialName = SerialName;
        this.EpisodeName = EpisodeName;
        this.VideoName = VideoName;
        this.Link = Link;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public String getEpisodeName() {
        return EpisodeName;
    }

    public String getLink() {
        return Link;
    }

    public String getSerialName() {
        return SerialName;
    }

    public String getSrno() {
        return srno;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public void setEpisodeName(String EpisodeName) {
        this.EpisodeName = EpisodeName;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public void setSerialName(String SerialName) {
        this.SerialName = SerialName;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public void setVideoName(String VideoName) {
        this.VideoName = VideoName;
    }


}
