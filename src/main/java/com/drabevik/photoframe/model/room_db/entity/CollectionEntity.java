/*
 * Describes one collection from the JSON payload, tied to a category through category_id, with its
 * own id, title, image URL, primary id, two flags and a nested SettingsEntity. As in
 * CategoryEntity, the field names are the JSON keys.
 */
package com.drabevik.photoframe.model.room_db.entity;

public class CollectionEntity {
    public static final String TAG = "collection";
    private int category_id;
    private int id;
    private String image_url;
    private String title;
    private int primary_id;
    private boolean encrypted;
    private boolean thumb;
    private SettingsEntity settings;

    /**
     * Gives each new instance an unlocked SettingsEntity as its default.
     */
    public CollectionEntity() {
        settings = new SettingsEntity();
        settings.setLocked(false);
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getPrimary_id() {
        return primary_id;
    }

    public SettingsEntity getSettings() {
        // A null settings field, as after setSettings(null), yields a fresh unlocked
        // SettingsEntity on each call without storing it, so changes made to that returned object
        // are not kept. Callers always get a non-null value.
        SettingsEntity settings = this.settings;
        if (settings == null) {
            settings = new SettingsEntity();
            settings.setLocked(false);
        }
        return settings;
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

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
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

    public void setPrimary_id(int primary_id) {
        this.primary_id = primary_id;
    }

    public void setSettings(SettingsEntity settings) {
        this.settings = settings;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
