/*
 * Lets a component receive Activity results and key-up events forwarded from its host screen.
 */
package com.net.mashangjian.redirect.resolverB.interface4.agora;

import android.content.Intent;
import android.view.KeyEvent;

public interface IActivityListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyUp(int keyCode, KeyEvent event);
}
