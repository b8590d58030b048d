/*
 * Converts a SettingsEntity to JSON text and back through one Gson object shared by every call, so
 * that settings can be stored in a single text column. Both DAOs in this package use it for their
 * settings column.
 */
package com.drabevik.photoframe.model.room_db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;

import java.lang.reflect.Type;

public class SettingsEntityConverter {
    /**
     * This field is set when the class is initialized, so GlobalApplication.instance must already
     * exist before either method is first called.
     */
    private static Gson mGson = GlobalApplication.instance.getGson();

    public static String fromObject(SettingsEntity settingsEntity) {
        return mGson.toJson(settingsEntity);
    }

    public static SettingsEntity fromString(String value) {
        Type type = new TypeToken<SettingsEntity>() {}.getType();
        SettingsEntity setting = mGson.fromJson(value, type);

        return setting;
    }
}
