/*
 * Holds one item's values as plain text, with a bare getter and setter for each private field and
 * no other logic. It has no constructor with arguments and no annotations, so a reflection-based
 * mapper such as Gson matches JSON keys to the field names exactly as spelled, underscores and odd
 * case included. Renaming a field changes the key it reads and writes.
 */
package com.melnofen.hotstarlivecricket.model;

public class Category {

    /**
     * Every field starts null and stays null until its setter runs or a mapper fills it; nothing
     * here supplies defaults or checks values.
     */
    private String id;
    private String title;
    private String icon;
    private String description;

    /**
     * matchId is free text; a caller can pass it to Request.setMatchId, and GetMatchDetails_Async
     * then sends that text under the key matchId.
     */
    private String screenNo;
    private String matchId;

    private String data;

    private String type;
    private String btnName;
    private String btnColor;
    private String hideTitle;

    /**
     * Number-like values such as viewCount, points, pointValue, block_points, sharePoint and
     * minPoint are Strings, so arithmetic needs parsing first: Integer.parseInt("50") gives 50,
     * while null, "" or "50.5" throw NumberFormatException.
     */
    private String viewCount;

    private String url;
    private String details;
    private String note;
    private String noteColor;

    private String note2;
    private String note2Color;
    private String note2BgColor;

    private String block_bg;
    private String block_id;
    private String block_points;

    /**
     * startDate, entryDate and deliveryDate are unparsed text; no format is enforced, so any
     * parsing, and any failure on null or odd text, happens in callers.
     */
    private String startDate;
    private String team1Player;
    private String team2Player;
    private String team1Image;
    private String team2Image;
    private String team1Name;
    private String team2Name;
    private String seriesName;
    private String teamType;
    private String isHideTeam;


    private String offerId;
    private String couponeCode;
    private String pointValue;
    private String image;
    private String imageBanner;
    private String isShowDetails;
    private String hideTeamtype;


    /**
     * Flag-like fields such as isActive, hideTitle, isHideTeam, isShowDetails, isDeliverd and
     * isForce are Strings, not booleans, so the class puts no limit on their values. Calling
     * equals on a literal rather than on the field gives false instead of a NullPointerException
     * when the field is null.
     */
    private String isActive;

    /**
     * Underscored names such as withdraw_type and earning_type keep their underscores in both the
     * field and its accessors, so any mapper key must match that spelling.
     */
    private String withdraw_type;
    private String packagename;
    private String withdrawId;
    private String points;
    private String txnID;
    private String entryDate;
    private String deliveryDate;
    private String isDeliverd;


    private String mIndex;
    private String earning_type;
    private String sharePoint;

    private String shareMessage;
    private String shareImage;

    private String minPoint;

    private String isForce;
    private String isUsed;
    private String isShowEverytime;
    private String isMultipleUsed;

    /**
     * Each getter returns the stored reference as it is, null included; String is immutable, so a
     * caller cannot change the field through the returned value.
     */
    public String getBlock_bg() {
        return block_bg;
    }

    public String getBlock_id() {
        return block_id;
    }

    public String getBlock_points() {
        return block_points;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getCouponeCode() {
        return couponeCode;
    }

    public String getData() {
        return data;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getEarning_type() {
        return earning_type;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getHideTeamtype() {
        return hideTeamtype;
    }

    public String getHideTitle() {
        return hideTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageBanner() {
        return imageBanner;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsDeliverd() {
        return isDeliverd;
    }

    public String getIsHideTeam() {
        return isHideTeam;
    }

    public String getIsShowDetails() {
        return isShowDetails;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getNote() {
        return note;
    }

    public String getNote2() {
        return note2;
    }

    public String getNote2BgColor() {
        return note2BgColor;
    }

    public String getNote2Color() {
        return note2Color;
    }

    public String getNoteColor() {
        return noteColor;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getPointValue() {
        return pointValue;
    }

    public String getPoints() {
        return points;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getSharePoint() {
        return sharePoint;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTeam1Image() {
        return team1Image;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam1Player() {
        return team1Player;
    }

    public String getTeam2Image() {
        return team2Image;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getTeam2Player() {
        return team2Player;
    }

    public String getTeamType() {
        return teamType;
    }

    public String getTitle() {
        return title;
    }

    public String getTxnID() {
        return txnID;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getWithdrawId() {
        return withdrawId;
    }

    public String getWithdraw_type() {
        return withdraw_type;
    }

    /**
     * The lowercase m after get is kept, and a JavaBeans tool reading getmIndex/setmIndex derives
     * the property name mIndex, matching the field.
     */
    public String getmIndex() {
        return mIndex;
    }

    /**
     * Each setter overwrites only its own field with whatever it gets, null or empty text
     * included; the class keeps no rule linking fields such as team1Name and team2Name.
     */
    public void setBlock_bg(String block_bg) {
        this.block_bg = block_bg;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public void setBlock_points(String block_points) {
        this.block_points = block_points;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setCouponeCode(String couponeCode) {
        this.couponeCode = couponeCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEarning_type(String earning_type) {
        this.earning_type = earning_type;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setHideTeamtype(String hideTeamtype) {
        this.hideTeamtype = hideTeamtype;
    }

    public void setHideTitle(String hideTitle) {
        this.hideTitle = hideTitle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageBanner(String imageBanner) {
        this.imageBanner = imageBanner;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsDeliverd(String isDeliverd) {
        this.isDeliverd = isDeliverd;
    }

    public void setIsHideTeam(String isHideTeam) {
        this.isHideTeam = isHideTeam;
    }

    public void setIsShowDetails(String isShowDetails) {
        this.isShowDetails = isShowDetails;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public void setNote2BgColor(String note2BgColor) {
        this.note2BgColor = note2BgColor;
    }

    public void setNote2Color(String note2Color) {
        this.note2Color = note2Color;
    }

    public void setNoteColor(String noteColor) {
        this.noteColor = noteColor;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setSharePoint(String sharePoint) {
        this.sharePoint = sharePoint;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTeam1Image(String team1Image) {
        this.team1Image = team1Image;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public void setTeam1Player(String team1Player) {
        this.team1Player = team1Player;
    }

    public void setTeam2Image(String team2Image) {
        this.team2Image = team2Image;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public void setTeam2Player(String team2Player) {
        this.team2Player = team2Player;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxnID(String txnID) {
        this.txnID = txnID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    public void setmIndex(String mIndex) {
        this.mIndex = mIndex;
    }

    /**
     * These accessors for isForce, isUsed, isShowEverytime, isMultipleUsed and minPoint sit after
     * the setters, outside the alphabetical run, but behave the same way.
     */
    public String getIsForce() {
        return isForce;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public String getIsShowEverytime() {
        return isShowEverytime;
    }

    public String getIsMultipleUsed() {
        return isMultipleUsed;
    }

    public String getMinPoint() {
        return minPoint;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public void setIsShowEverytime(String isShowEverytime) {
        this.isShowEverytime = isShowEverytime;
    }

    public void setIsMultipleUsed(String isMultipleUsed) {
        this.isMultipleUsed = isMultipleUsed;
    }

    /**
     * minPoint is stored as given; nothing compares it with points or any other field.
     */
    public void setMinPoint(String minPoint) {
        this.minPoint = minPoint;
    }

}
