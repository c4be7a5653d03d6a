/*
 * Public-field holder for one menu entry's show, path, name and id.
 */
package com.net.mashangjian.redirect.resolverB.interface4.xjg;

public class MenuBean {
    public String show;
    public String path;
    public String name;
    public int id;
}
