package com.drabevik.photoframe.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * ========DataModel object of contact form========
 */
public class ContactInfo implements Parcelable {

    /**
     * The numbered prefixes on these annotation values fix the order in which the fields are
     * listed when this form is rendered by Gson.
     */
    @SerializedName("1. Query")
    private String userQuery;
    
    @SerializedName("2. UserName")
    private String userName;
    
    @SerializedName("3. UserEmail")
    private String userEmail;
    
    @SerializedName("4. UserMessage")
    private String userMessage;
    
    @SerializedName("5. UserPhone")
    private String userPhone;
    
    @SerializedName("6. AppInfo")
    private String appInfo;

    /**
     * Creates an empty {@link com.drabevik.photoframe.model.pojo.ContactInfo}.
     */
    public ContactInfo() {
        // Every field starts as an empty string rather than null, so a freshly built form can be
        // read and written without null checks.
        userQuery = "";
        userName = "";
        userEmail = "";
        userMessage = "";
        userPhone = "";
        appInfo = "";
    }

    /**
     * Custom constructor. Called when a new instance is de-parcelled.
     *
     * @param input Parcel
     */
    public ContactInfo(Parcel input) {
        // Fields are read in exactly the order writeToParcel writes them; changing one side
        // without the other shifts every later value into the wrong field.
        userQuery = input.readString();
        userName = input.readString();
        userEmail = input.readString();
        userMessage = input.readString();
        userPhone = input.readString();
        appInfo = input.readString();
    }

    public static final Creator<ContactInfo> CREATOR =
            new Creator<ContactInfo>() {
                // A null string written to the parcel comes back as null here, so a de-parcelled
                // form may hold nulls even though the no-argument constructor never does.
                public ContactInfo createFromParcel(Parcel in) {
                    return new ContactInfo(in);
                }

                public ContactInfo[] newArray(int size) {
                    return new ContactInfo[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the information about the application into which the user
     * entered the query.
     *
     * @return String
     */
    public String getAppInfo() {
        return appInfo;
    }

    /**
     * Returns the email address of the user.
     *
     * @return String
     */
    public String getUserEmail() {
        return userEmail;
    }

    /**
     * Returns the message entered by the user.
     *
     * @return String
     */
    public String getUserMessage() {
        return userMessage;
    }

    /**
     * Returns the name of the user.
     *
     * @return String
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Returns the phone number of the user.
     *
     * @return String
     */
    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Returns the details of the query.
     *
     * @return String
     */
    public String getUserQuery() {
        return userQuery;
    }

    /**
     * Sets the information about the application into which the user entered
     * the query.
     *
     * @param application String
     */
    public void setAppInfo(String application) {
        appInfo = application;
    }

    /**
     * Sets the email address of the user.
     *
     * @param email String
     */
    public void setUserEmail(String email) {
        userEmail = email;
    }

    /**
     * Sets the message entered by the user.
     *
     * @param message String
     */
    public void setUserMessage(String message) {
        userMessage = message;
    }

    /**
     * Sets the name of the user.
     *
     * @param name String
     */
    public void setUserName(String name) {
        userName = name;
    }

    /**
     * Sets the phone number of the user.
     *
     * @param phone String
     */
    public void setUserPhone(String phone) {
        userPhone = phone;
    }

    /**
     * Sets the details of the query.
     *
     * @param query String
     */
    public void setUserQuery(String query) {
        userQuery = query;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in ContactInfo(Parcel): query, name, email,
        // message, phone, app info.
        dest.writeString(userQuery);
        dest.writeString(userName);
        dest.writeString(userEmail);
        dest.writeString(userMessage);
        dest.writeString(userPhone);
        dest.writeString(appInfo);
    }
}
