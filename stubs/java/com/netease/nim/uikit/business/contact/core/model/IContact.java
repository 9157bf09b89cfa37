// Stand-in for the NetEase NIM UIKit interface IContact (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.model;

public interface IContact {
    String getContactId();

    String getDisplayName();
}
