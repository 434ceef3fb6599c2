/*
 * Callback contract that passes on a key-down event with its key code.
 */
package com.veltatra.mareerappv2.component;

import android.view.KeyEvent;

public interface KeyDownInterface {  
        public void onKeyDown(int keyCode, KeyEvent event);  
    }
