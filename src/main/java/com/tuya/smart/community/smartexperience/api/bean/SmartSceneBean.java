/*
 * Plain holder of one scene's fields, filled through its setters and read back through its
 * getters, with no checks or parsing. getSceneDetail delivers one such bean, and getSceneList
 * delivers a list of them inside SmartMainListResponse. addScene and updateScene take the same
 * values as separate parameters instead of this bean.
 */
package com.tuya.smart.community.smartexperience.api.bean;

/**
 * A smart scene of a house. conditions, actions and preConditions are JSON texts; matchType says
 * whether any (1) or all (2) conditions must hold.
 */
public class SmartSceneBean {
    /**
     * The id that the repository's sceneId parameters take; addScene has no such parameter because
     * its callback returns the new id.
     */
    private String sceneId;
    /**
     * The subject the scene belongs to, matching the subjectId argument of getSceneList and
     * addScene.
     */
    private String subjectId;
    private String sceneName;
    private String background;
    private String displayColor;
    /**
     * A fresh bean starts with enabled false, matchType 0 and sceneType 0, so matchType holds
     * neither 1 nor 2 until setMatchType runs.
     */
    private boolean enabled;
    private int matchType;
    /**
     * The conditions, actions and preConditions texts are stored exactly as given; nothing here
     * checks that they are valid JSON.
     */
    private String conditions;
    private String actions;
    private String preConditions;
    private String timeZoneId;
    private int sceneType;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public String getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(String preConditions) {
        this.preConditions = preConditions;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
