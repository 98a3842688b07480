package com.project.emlenotes.data.home;

import java.io.Serializable;

/**
 * The signed-in user as the home data carries it. Serializable so it can travel in an Intent.
 */
public class UserModel implements Serializable {
    private String name;
    private String email;
    private String phone;
    private String image;
    /**
     * False when the reply omits it, so an absent flag reads as unconfirmed.
     */
    private boolean phoneConfirmed;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The only setter; every other field keeps the value it was read with.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public boolean isPhoneConfirmed() {
        return phoneConfirmed;
    }
}
