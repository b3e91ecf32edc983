/*
 * Carries a count for an appraisal title; the field's 0 default is always overwritten by the only
 * constructor.
 */
package com.caltabex.norletor.ui.item;

import com.fast.library.Adapter.multi.b;

public class PingJiaTitleItem implements b {
    public  int number = 0 ;
    public PingJiaTitleItem(int number){
        this.number = number ;
    }
}
