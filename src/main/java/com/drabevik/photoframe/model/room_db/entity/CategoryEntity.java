/*
 * Describes one category read from the JSON payload: its id, title, parent and primary ids, sort
 * weight, image URL, two flags and a nested SettingsEntity. No field carries a SerializedName, so
 * the field names must match the JSON keys as written.
 */
package com.drabevik.photoframe.model.room_db.entity;

public class CategoryEntity {
    public static final String TAG = "category";
    private int id;
    private String title;
    private int parent_id;
    private int primary_id;
    private int sort_weight;
    private String image_url;
    private boolean encrypted;
    private boolean thumb;
    private SettingsEntity settings;

    /**
     * Each instance starts with an unlocked SettingsEntity. When Gson builds the object through
     * this constructor, a payload without settings keeps this default.
     */
    public CategoryEntity() {
        settings = new SettingsEntity();
        settings.setLocked(false);
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getPrimary_id() {
        return primary_id;

    }

    public SettingsEntity getSettings() {
        return settings;
    }

    public int getSort_weight() {
        return sort_weight;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isThumb() {
        return thumb;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPrimary_id(int primary_id) {
        this.primary_id = primary_id;
    }

    /**
     * Replaces the default settings object. Passing null here makes getSettings return null,
     * unlike CollectionEntity, which substitutes a fresh object.
     */
    public void setSettings(SettingsEntity settings) {
        this.settings = settings;
    }

    public void setSort_weight(int sort_weight) {
        this.sort_weight = sort_weight;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
