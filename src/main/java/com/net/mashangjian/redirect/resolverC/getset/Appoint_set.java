/*
 * Holds one user's appointment settings as five strings, with a getter and setter each and no
 * checks. Because it is Serializable and has only String fields, a whole instance can go through
 * Java object serialization.
 */
package com.net.mashangjian.redirect.resolverC.getset;

import java.io.Serializable;

public class Appoint_set implements Serializable {
    /**
     * The fields are package-private and start null, so code in the same package can read or set
     * them without the accessors.
     */
    String user_id,appointweek,appointday,appoint_type,appointtime_set;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAppointweek() {
        return appointweek;
    }

    public void setAppointweek(String appointweek) {
        this.appointweek = appointweek;
    }

    public String getAppointday() {
        return appointday;
    }

    public void setAppointday(String appointday) {
        this.appointday = appointday;
    }

    public String getAppoint_type() {
        return appoint_type;
    }

    public void setAppoint_type(String appoint_type) {
        this.appoint_type = appoint_type;
    }

    public String getAppointtime_set() {
        return appointtime_set;
    }

    public void setAppointtime_set(String appointtime_set) {
        this.appointtime_set = appointtime_set;
    }
}
