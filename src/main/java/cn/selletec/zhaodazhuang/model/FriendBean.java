/*
 * Holds a friend's contact details behind getters and turns the stored add date into a readable
 * timestamp.
 */
package cn.selletec.zhaodazhuang.model;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class FriendBean {
    public String name;
    public String email;
    public String phone;
    public String identity;
    public String friendAvatar;
    public String addFriendDate;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdentity() {
        return identity;
    }

    public String getFriendAvatar() {
        return friendAvatar;
    }

    /**
     * Parses addFriendDate as epoch milliseconds and formats it as yyyy-MM-dd HH:mm:ss; a null or
     * non-numeric value makes Long.valueOf throw, and the catch then returns the empty string.
     */
    public String getAddFriendTime() {
        String str = "";
        try {

            str = TimeUtils.millis2String(Long.valueOf(addFriendDate), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
        }

        return str;


    }
}
