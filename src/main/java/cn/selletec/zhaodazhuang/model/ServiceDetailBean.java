/*
 * Holds the full detail of one service, with its contract and door-service fields side by side.
 * Each of the two keeps its own list of track steps, and both lists use ContractServiceTrack.
 */
package cn.selletec.zhaodazhuang.model;

import java.util.List;

public class ServiceDetailBean {


    public String company;
    public String contracts;
    public String serviceTit;
    public String statusName;
    public String serviceCreator;
    public long serviceTime;
    public String contractsPhone;
    public String serviceAvata;
    public String serviceOn;
    public String address;
    public String serviceContent;
    public String serviceId;
    public String file;
    /**
     * Contract-side steps; doorServiceTrack below reuses the same step type.
     */
    public List<ContractServiceTrack> contractServiceTrack;
    public String doorContacts;
    public long doorServiceTime;
    public String doorServiceType;
    public String status;
    public List<ContractServiceTrack> doorServiceTrack;
    /**
     * Long time values default to 0 when unset, while the string fields default to null.
     */
    public long confirmServiceTime;
    public String doorAddress;
    public String groupId;
    public String doorContactsPhone;
    public String serviceType;

    /**
     * One tracking step; handleTime is its only long, and files two to four each pair a name with
     * a URL.
     */
    public static class ContractServiceTrack {

        public String contacts;
        public String lawyerPhone;
        public String address;
        public String buttonStatus;

        public String practicalTime;
        public String type;
        public String handleFile;
        public String lawyerName;
        public long handleTime;
        public String contactsPhone;
        public String handleContent;
        public String file3Name;
        public String file4Name;
        public String file3Url;
        public String file4Url;
        public String file2Url;
        public String file2Name;
    }
}
