/*
 * Models contacts as nested serializable classes: the top-level list holds friend groups, and each
 * group carries its own flags and a list of friends.
 */
package cn.selletec.zhaodazhuang.model;

import java.io.Serializable;
import java.util.List;

public class ContactBean implements Serializable {

    public List<FriendGroups> friendGroups;

    public static class FriendGroups implements Serializable {
        public String clientId;
        public String friendGroupName;
        public boolean isMember;
        public String myIdentity;
        public String groupType;
        public List<Friend> lists;

        public static class Friend implements Serializable {
            public String accid;
            public String addFriendTime;
            public String friendAvata;
            public String name;
            public int type;
            public String phone;
            public String email;
            public String identity;
        }
    }

    /**
     * Groups and its inner Friend do not implement Serializable, unlike the classes above, so they
     * cannot be written with Java serialization.
     */
    public static class Groups {
        public List<Friend> lists;

        /**
         * A separate class from FriendGroups.Friend despite the shared name; it holds only ids and
         * a group name.
         */
        public static class Friend {
            public String tid;
            public String groupName;
            public String id;
        }
    }


}
