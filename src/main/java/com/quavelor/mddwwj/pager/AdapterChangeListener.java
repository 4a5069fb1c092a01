/*
 * Declares one callback with no return value that receives two ChargePagerAdapter arguments.
 */
package com.quavelor.mddwwj.pager;

interface AdapterChangeListener {
    void onAdapterChanged(ChargePagerAdapter chargePagerAdapter, ChargePagerAdapter chargePagerAdapter2);
}
