package com.net.mashangjian.redirect.resolverC.getset;

import java.util.ArrayList;

/**
 * One page of a paged 01182 user list (nearby, active, quick chat): the users on it.
 */
public class Page {
    private final ArrayList<Member_01182> list;

    public Page(ArrayList<Member_01182> list) {
        this.list = list;
    }

    public ArrayList<Member_01182> getList() {
        return list;
    }
}
