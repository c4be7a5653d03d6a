package com.net.mashangjian.redirect.resolverA.getset;

/**
 * One entry of the order hall's legacy chat-request list. RobOrderHall only keeps such entries
 * in fields and reads nothing from them.
 */
public class ResolverBean {
}
