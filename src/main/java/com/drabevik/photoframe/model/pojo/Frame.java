package com.drabevik.photoframe.model.pojo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;

/**
 * <p>A frame is a model class that holds information about a frame or an effect.</p>
 * <p>
 * The variable {@link #parentId} indicates whether this frame is top level or child level. If {@link #parentId} is -1 then
 * it's a top level frame, otherwise it is a child under its {@link #parentId}.
 * </p>
 */
public class Frame implements Parcelable {

    /**
     * This field indicates the invalid type
     */
    public static final int TYPE_INVALID = 0x0;

    /**
     * This field indicates the type is frame
     */
    public static final int TYPE_FRAME = 0x2;

    /**
     * This field indicates the type is filter
     */
    public static final int TYPE_FILTER = 0x4;
    /**
     * parentId and categoryId use -1 for "none"; isCategoryEntity and isCollectionEntity test
     * against that value.
     */
    private int id, primaryId, parentId, categoryId;
    private int gpuFlag;
    private int type;
    private String imageUrl;
    private boolean thumb;
    private boolean encrypted;
    private SettingsEntity settings;
    /**
     * The bitmap is never parcelled, so a de-parcelled frame always has a null bitmap and it must
     * be loaded again.
     */
    private Bitmap mBitmap;
    private boolean editable;
    private String name;

    /**
     * Default ctor
     */
    public Frame() {
        // Starting with -1 makes a new frame top level and outside any category until the ids are
        // set.
        this.parentId = -1;
        this.categoryId = -1;
        this.type = TYPE_INVALID;
        this.mBitmap = null;
        this.name = "";
    }

    /**
     * Custom constructor. Called when a new instance is de-parcelled.
     *
     * @param input Parcel
     */
    public Frame(Parcel input) {
        // This read order must mirror writeToParcel field by field; booleans travel as ints where
        // 1 means true.
        id = input.readInt();
        primaryId = input.readInt();
        parentId = input.readInt();
        categoryId = input.readInt();
        imageUrl = input.readString();
        thumb = input.readInt() == 1;
        encrypted = input.readInt() == 1;
        // The class loader of SettingsEntity is passed so the nested parcelable can be rebuilt;
        // the value may be null if null was written.
        settings = input.readParcelable(SettingsEntity.class.getClassLoader());
        editable = input.readInt() == 1;
        type = input.readInt();
        name = input.readString();
        gpuFlag = input.readInt();
    }

    public static final Creator<Frame> CREATOR =
            new Creator<Frame>() {
                public Frame createFromParcel(Parcel in) {
                    return new Frame(in);
                }

                public Frame[] newArray(int size) {
                    return new Frame[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the bitmap for the frame
     *
     * @return Bitmap
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Returns the identifier of the category
     *
     * @return int {@link #categoryId}
     */
    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the gpu flag for the frame.
     *
     * @return int {@link #gpuFlag}
     */
    public int getGpuFlag() {
        return gpuFlag;
    }

    /**
     * Returns the identifier of the resource
     *
     * @return int {@link #id}
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the unique identifier of resource.
     *
     * @return String : The {@link #imageUrl} is the unique string.
     */
    public String getIdentifier() {
        // Returns the raw stored path, unlike getImageUrl which rewrites asset paths.
        return imageUrl;
    }

    /**
     * Returns the image url/path of the resource
     *
     * @return String(imageUrl)
     */
    public String getImageUrl() {
        if(this.isAssetFile()){
            return "file:///android_asset/" + imageUrl.substring(9);
        }
        else{
            return imageUrl;
        }
    }

    /**
     * Returns the name of the frame, for example Antique or Classic, etc.
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Gets The parent identifier of the current resource.
     *
     * @return int {@link #parentId}. -1(default) indicates top level of tree otherwise child of this resource.
     */
    public int getParentId() {
        return parentId;
    }

    /**
     * Gets the primary key of the current resource.
     *
     * @return int primaryId(entity id)
     */
    public int getPrimaryId() {
        return primaryId;
    }

    /**
     * Returns the settings for the frame or its effects
     *
     * @return SettingsEntity {@link #settings}
     * @see SettingsEntity
     */
    public SettingsEntity getSettings() {
        return settings;
    }

    /**
     * Returns the type of the object.
     * For example, if the current object belongs to frame then returns {@link #TYPE_FRAME}.
     * If the current object belongs to effect then returns {@link #TYPE_FILTER}.
     * If the current object is invalid then returns {@link #TYPE_INVALID}.
     *
     * @return int {@link #TYPE_FRAME} or {@link #TYPE_FILTER} or {@link #TYPE_INVALID} as per the objects type.
     */
    public int getType() {
        return type;
    }

    /**
     * Returns true if the image is encrypted otherwise false.
     *
     * @return boolean
     */
    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Returns true if the settings of the frame can be added/modified otherwise false.<br>
     * See {@link #setEditable(boolean)} for more information.
     *
     * @return boolean {@link #editable}.
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns the thumb flag of the frame.
     *
     * @return boolean
     */
    public boolean isThumb() {
        return thumb;
    }

    /**
     * Returns true if the current frame belongs to a category otherwise false.
     *
     * @return boolean
     */
    public boolean isCollectionEntity() {
        return categoryId != -1;
    }

    /**
     * Returns true if the current frame has a parent.
     *
     * @return boolean
     */
    public boolean isCategoryEntity() {
        return parentId != -1;
    }

    /**
     * Returns true if the current frame is an asset file on the android.
     *
     * @return boolean
     */
    public boolean isAssetFile() {
        // Throws NullPointerException if imageUrl was never set, which also makes getImageUrl
        // throw.
        return imageUrl.startsWith("assets");
    }

    /**
     * Sets the bitmap for the frame
     *
     * @param bitmap Bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Sets the identifier of the category
     *
     * @param categoryId primary_id of the category entity.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Sets whether the settings of the frame or its effects can be added/modified.
     *
     * @param editable set value to {@link #isEditable()}.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Sets whether the image is encrypted.
     *
     * @param encrypted set value to {@link #encrypted}
     */
    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setGpuFlag(int gpuFlag) {
        this.gpuFlag = gpuFlag;
    }

    /**
     * Sets the id of the frame/effect.
     *
     * @param id {@link #id}
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the image url/path for the thumbnail of the frame/effect
     *
     * @param imageUrl {@link #imageUrl}
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Sets the name of the frame, for example Antique or Classic, etc.
     *
     * @param name name of the frame
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the parent id of the frame/effect.
     *
     * @param parentId {@link #parentId}
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Sets the primary key/id of the current resource
     *
     * @param primaryId {@link #primaryId}
     */
    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    /**
     * Sets value to the settings
     *
     * @param settings {@link SettingsEntity}
     */
    public void setSettings(SettingsEntity settings) {
        this.settings = settings;
    }

    /**
     * Sets the thumb flag of the frame.
     *
     * @param thumb set the value of the parameter to {@link #thumb}
     */
    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    /**
     * Sets the type of the object.
     * See {@link #TYPE_FRAME} or {@link #TYPE_FILTER} or {@link #TYPE_INVALID} for different type.
     *
     * @param type {@link #type}
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with Frame(Parcel); any added field has to be appended on
        // both sides at the same position.
        dest.writeInt(id);
        dest.writeInt(primaryId);
        dest.writeInt(parentId);
        dest.writeInt(categoryId);
        dest.writeString(imageUrl);
        dest.writeInt(thumb ? 1 : 0);
        dest.writeInt(encrypted ? 1 : 0);
        dest.writeParcelable(settings, flags);
        dest.writeInt(editable ? 1 : 0);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeInt(gpuFlag);
    }

    @Override
    public String toString() {
        // The string form comes from GlobalApplication.instance.getGson().toJson(this), not from a field list here.
        return GlobalApplication.instance.getGson().toJson(this);
    }
}
