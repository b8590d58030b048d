/*
 * Holds one parsed JSON payload for Gson: the category and collection lists, a data timestamp
 * string, an application type id and a success flag. Gson maps the snake_case JSON keys to
 * dataDate and applicationTypeId through the annotations, and the other fields use their own
 * names.
 */
package com.drabevik.photoframe.model.room_db.dao;

import com.drabevik.photoframe.model.room_db.entity.CategoryEntity;
import com.drabevik.photoframe.model.room_db.entity.CollectionEntity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JsonEntity {
    /**
     * Starts as an empty list, so a payload without this key still leaves a non-null list unless
     * setCategories is passed null.
     */
    private List<CategoryEntity> categories = new ArrayList<>();
    private List<CollectionEntity> collections = new ArrayList<>();
    @SerializedName("app_data_date_time")
    private String dataDate;
    @SerializedName("application_type_id")
    private int applicationTypeId;
    private boolean success;

    public int getApplicationTypeId() {
        return applicationTypeId;
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public List<CollectionEntity> getCollections() {
        return collections;
    }

    public String getDataDate() {
        return dataDate;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setApplicationTypeId(int applicationTypeId) {
        this.applicationTypeId = applicationTypeId;
    }

    public void setCategories(List<CategoryEntity> categories) {
        this.categories = categories;
    }

    public void setCollections(List<CollectionEntity> collections) {
        this.collections = collections;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
