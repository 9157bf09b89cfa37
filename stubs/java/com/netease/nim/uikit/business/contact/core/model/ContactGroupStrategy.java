// Stand-in for the NetEase NIM UIKit class ContactGroupStrategy (not served): written from this app's callers.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.HashMap;
import java.util.Map;

// Named groups in order, each with a title; belongs() puts an item in one (null: group "?").
public class ContactGroupStrategy {
    final Map<String, Integer> orders = new HashMap<>();
    final Map<String, String> titles = new HashMap<>();

    protected void add(String group, int order, String title) {
        orders.put(group, order);
        titles.put(group, title);
    }

    public String belongs(AbsContactItem item) {
        return null;
    }
}
