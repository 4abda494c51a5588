/*
 * Pairs a group label string with a list of LeaveMessage reply rows. While no child list has been
 * set, getChild returns a fresh empty list that is not stored, so additions to it are dropped.
 */
package com.cynelio.worldplay.model;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessageGroup {
    private String Group;
    private List<LeaveMessage.DataEntity.ListEntity> Child;

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        this.Group = group;
    }

    public List<LeaveMessage.DataEntity.ListEntity> getChild() {
        return Child==null?new ArrayList<LeaveMessage.DataEntity.ListEntity>():Child;
    }

    public void setChild(List<LeaveMessage.DataEntity.ListEntity> child) {
        this.Child = child;
    }
}
