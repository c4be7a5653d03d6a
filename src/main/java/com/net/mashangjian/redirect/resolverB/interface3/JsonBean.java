package com.net.mashangjian.redirect.resolverB.interface3;

/**
 * One province of the address picker's data (options1Items of renzheng_zipai_01182). The screen
 * only declares the list; nothing fills or reads it, so the bean has no members.
 */
public class JsonBean {
}
