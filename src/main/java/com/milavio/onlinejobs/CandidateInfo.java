/*
 * Holds the nineteen strings of a registered user's profile. The registration code passes an
 * instance to the Realtime Database setValue, which writes each public field as a child with the
 * same name.
 */
package com.milavio.onlinejobs;

/**
 * The profile record written under UserCredentials/<uid> when an account is registered. Each
 * public field is stored as one child of that record.
 */
public final class CandidateInfo {
    /**
     * Field names become the stored child keys, so renaming a field changes what is written to the
     * database, not just the Java code.
     */
    public String name, mobile, month, year, birthdate, timestamp, photo, email;
    public String experience, school, gender, level, country;
    public String flagOne, flagTwo, flagThree, message, extraOne, extraTwo;

    /**
     * All nineteen values are taken by position in declaration order. RegistrationSuccessListener
     * passes empty strings for mobile, school, extraOne and extraTwo, so those children are stored
     * as empty text.
     */
    public CandidateInfo(String name, String mobile, String month, String year, String birthdate,
                         String timestamp, String photo, String email, String experience,
                         String school, String gender, String level, String country,
                         String flagOne, String flagTwo, String flagThree, String message,
                         String extraOne, String extraTwo) {
        this.name = name;
        this.mobile = mobile;
        this.month = month;
        this.year = year;
        this.birthdate = birthdate;
        this.timestamp = timestamp;
        this.photo = photo;
        this.email = email;
        this.experience = experience;
        this.school = school;
        this.gender = gender;
        this.level = level;
        this.country = country;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.message = message;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }
}
