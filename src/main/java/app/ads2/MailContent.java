package app.ads2;

/**
 * The fields of the contact form that SendMailClickListener puts into the mail.
 */
public final class MailContent {
    /**
     * Every field starts as null and stays null until its setter runs, so readers must allow for
     * unset fields.
     */
    private String query;
    private String name;
    private String email;
    private String message;
    private String phone;
    private String deviceInfo;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Device info has a setter only. Nothing in this class reads it back.
     */
    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
