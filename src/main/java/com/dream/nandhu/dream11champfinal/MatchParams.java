/*
 * Plain data holder for one match record. Every field is a String that starts as null and changes
 * only through its setter, which does no checking. Because the class is Serializable, an instance
 * can travel inside an Intent or Bundle extra.
 */
package com.dream.nandhu.dream11champfinal;

import java.io.Serializable;

public class MatchParams implements Serializable {

    /**
     * MainScreen fills only id, slideimage and safeteam from each Matches child, so the other
     * fields stay null there.
     */
    String id;
    String premiumteam1;
    String premiumteam2;
    String premiumteam3;
    /**
     * Image URL that the home slider loads. A null or empty value means MainScreen makes no slide
     * for the record.
     */
    String slideimage;
    String match;
    String matchleague;
    String team1logo;
    String team2logo;
    String dateandtime;
    String riskteam;
    /**
     * MainScreen treats this value as the link that a tapped slide opens.
     */
    String safeteam;
    String matchinfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPremiumteam1() {
        return premiumteam1;
    }

    public void setPremiumteam1(String premiumteam1) {
        this.premiumteam1 = premiumteam1;
    }

    public String getPremiumteam2() {
        return premiumteam2;
    }

    public void setPremiumteam2(String premiumteam2) {
        this.premiumteam2 = premiumteam2;
    }

    public String getPremiumteam3() {
        return premiumteam3;
    }

    public void setPremiumteam3(String premiumteam3) {
        this.premiumteam3 = premiumteam3;
    }

    public String getSlideimage() {
        return slideimage;
    }

    public void setSlideimage(String slideimage) {
        this.slideimage = slideimage;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getMatchleague() {
        return matchleague;
    }

    public void setMatchleague(String matchleague) {
        this.matchleague = matchleague;
    }

    public String getTeam1logo() {
        return team1logo;
    }

    public void setTeam1logo(String team1logo) {
        this.team1logo = team1logo;
    }

    public String getTeam2logo() {
        return team2logo;
    }

    public void setTeam2logo(String team2logo) {
        this.team2logo = team2logo;
    }

    public String getDateandtime() {
        return dateandtime;
    }

    public void setDateandtime(String dateandtime) {
        this.dateandtime = dateandtime;
    }

    public String getRiskteam() {
        return riskteam;
    }

    public void setRiskteam(String riskteam) {
        this.riskteam = riskteam;
    }

    public String getSafeteam() {
        return safeteam;
    }

    public void setSafeteam(String safeteam) {
        this.safeteam = safeteam;
    }

    public String getMatchinfo() {
        return matchinfo;
    }

    public void setMatchinfo(String matchinfo) {
        this.matchinfo = matchinfo;
    }
}
