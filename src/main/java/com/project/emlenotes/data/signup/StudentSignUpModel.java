/*
 * Bundle of the sign-up fields, set once through the constructor and only read afterwards, since
 * no method here changes them.
 */
package com.project.emlenotes.data.signup;

/**
 * What the two sign-up screens collect. grade is the selected grade, with "intern" and "graduated"
 * already turned into "7" and "8"; image is empty when no picture was chosen.
 */
public class StudentSignUpModel {
    private String name;
    private String email;
    private String password;
    private String university;
    private String faculty;
    private String grade;
    private String image;
    private String birthday;
    private String phone;

    /**
     * Takes nine strings in a fixed order; several of them share a type, so swapped arguments such
     * as university and faculty still compile but store the wrong values.
     */
    public StudentSignUpModel(String name, String email, String password, String university, String faculty,
                              String grade, String image, String birthday, String phone) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.university = university;
        this.faculty = faculty;
        // grade is stored as given; the constructor does no conversion of "intern" or "graduated".
        this.grade = grade;
        this.image = image;
        this.birthday = birthday;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getUniversity() {
        return university;
    }

    public String getFaculty() {
        return faculty;
    }

    public String getGrade() {
        return grade;
    }

    public String getImage() {
        return image;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }
}
