/*
 * Holds the signed-in user read from the backend and turns its raw fields into display text. Every
 * *Formated getter returns a non-null String, with "" for a missing value, so a view can set it
 * directly. Being Serializable, the object can be put in an Intent or Bundle.
 */
package br.com.cynorel.useraccount.data;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The signed-in user as the backend sends it; the *Formated getters give what the screen shows.
 */
public class User implements Serializable {

    private String name;
    private String email;
    private String phone;
    /** yyyy-MM-dd */
    private String birthday;
    /** "F", "M" or none. */
    private String gender;
    private String agent;

    public String getGender() {
        return gender;
    }

    public String getNameFormated() {
        return name != null ? name : "";
    }

    public String getEmailFormated() {
        return email != null ? email : "";
    }

    /** "(12) 98888-7777" for 11 digits, "(12) 3333-4444" for 10. */
    public String getPhoneFormated() {
        // Punctuation and spaces are stripped first, so "(12) 98888-7777" and "12988887777" format
        // alike.
        String digits = phone != null ? phone.replaceAll("[^0-9]", "") : "";
        // Fewer than 10 digits come back unformatted, e.g. "98888-777" gives "98888777".
        if (digits.length() < 10) return digits;
        // The last four digits always follow the dash, so 13 digits "5512988887777" give "(55)
        // 1298888-7777".
        int split = digits.length() - 4;
        return "(" + digits.substring(0, 2) + ") " + digits.substring(2, split) + "-" + digits.substring(split);
    }

    public String getBirthdayFormated(Context context) {
        if (TextUtils.isEmpty(birthday)) return "";
        try {
            // Parsing uses Locale.US so the fixed pattern reads the same on any device;
            // formatDateTime then renders the date in the device's own locale.
            long millis = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday).getTime();
            return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        } catch (ParseException e) {
            // A value that does not parse is shown as it came.
            return birthday;
        }
    }

    public String getGenderFormated() {
        // The match is case-sensitive; "f" or "m" give "".
        if ("F".equals(gender)) return "Feminino";
        if ("M".equals(gender)) return "Masculino";
        return "";
    }

    public String getAgentFormated() {
        return agent != null ? agent : "";
    }
}
