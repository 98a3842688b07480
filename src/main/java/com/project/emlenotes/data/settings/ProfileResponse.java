/*
 * Read-only profile reply pairing the user's details with the university and faculty lists offered
 * for editing. Both lists use the same Info type as the sign-up look-ups, so the two screens can
 * fill their spinners the same way.
 */
package com.project.emlenotes.data.settings;

import com.project.emlenotes.data.signup.Info;

import java.util.List;

/**
 * The profile screen's data: the user's details and the lists its university and faculty spinners
 * offer.
 */
public class ProfileResponse {
    private UserInfo userInfo;
    private List<Info> universities;
    private List<Info> faculties;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<Info> getUniversities() {
        return universities;
    }

    public List<Info> getFaculties() {
        return faculties;
    }

    /**
     * Static nested, so it holds no reference to an outer ProfileResponse; its six fields are
     * plain strings read only through getters.
     */
    public static class UserInfo {
        private String name;
        private String email;
        /**
         * The phone number is named mobile here, unlike the phone of UserModel and
         * StudentSignUpModel.
         */
        private String mobile;
        private String grade;
        private String university;
        private String faculty;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getGrade() {
            return grade;
        }

        public String getUniversity() {
            return university;
        }

        public String getFaculty() {
            return faculty;
        }
    }
}
