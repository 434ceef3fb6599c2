/*
 * Callback contract reporting new and old horizontal and vertical scroll offsets.
 */
package com.veltatra.mareerappv2.component;

public interface ScrollInterface {  
    public void onSChanged(int l, int t, int oldl, int oldt);  
}
