package com.net.mashangjian.model.json;

/**
 * JsonManager's parsing helper. JsonManager maps every reply with Gson itself, so nothing is
 * asked of it yet.
 */
public class HelpManager {
}
