/*
 * Pairs a title and a Fragment, plus two int drawable values, for one pager item. Fields are set
 * only by the constructors and read through getters.
 */
package com.zalneno.bigdata.entity;

import android.app.Fragment;

public class PagerItemVO
{
    private Fragment mFragment;
    private String mTitle;
    private int mDrawable;
    private int mDrawableSelect;

    /**
     * Leaves both drawable fields at their default of 0, so getDrawable and getDrawableSelect
     * return 0 for items built this way.
     */
    public PagerItemVO(String pTitle,Fragment pFragment)
    {
        mTitle = pTitle;
        mFragment = pFragment;
    }

    public PagerItemVO(String pTitle,int pDrawable,int pDrawableSelect,Fragment pFragment)
    {
        mTitle = pTitle;
        mDrawable=pDrawable;
        mDrawableSelect=pDrawableSelect;
        mFragment = pFragment;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public int getDrawable()
    {
        return mDrawable;
    }

    public int getDrawableSelect()
    {
        return mDrawableSelect;
    }

    public Fragment getFragment()
    {
        return mFragment;
    }
}
