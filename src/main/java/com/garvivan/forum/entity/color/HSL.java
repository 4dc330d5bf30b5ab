/*
 * Holds three float components whose setters clamp out-of-range input rather than rejecting it;
 * the three-argument constructor calls those setters, so its arguments are clamped the same way.
 */
package com.garvivan.forum.entity.color;

/**
 * 饱和度，色相，亮度
 */
public class HSL {
    /**
     * 色相
     */
    private float h = 0;
    /**
     * 饱和度
     */
    private float s = 0;
    /**
     * 亮度
     */
    private float l = 0;


    public HSL()
    {

    }
    public HSL(float h, float s, float l)
    {
        setH(h);
        setS(s);
        setL(l);

    }
    public float getH()
    {
        return h;
    }

    public float getL()
    {
        return l;
    }

    public float getS()
    {
        return s;
    }

    /**
     * Clamps to 0..360 with no wrap-around: 370 becomes 360 and -10 becomes 0. NaN fails both
     * comparisons and is stored as is.
     */
    public void setH(float h)
    {

        if(h<0)
        {
            this.h=0;
        }
        else if(h>360)
        {
            this.h=360;
        }
        else
        {
            this.h=h;
        }
    }

    /**
     * The upper bound is 255, not 360 as in setH; setS uses the same 0..255 range.
     */
    public void setL(float l)
    {
        if(l<0)
        {
            this.l=0;
        }
        else if(l>255)
        {
            this.l=255;
        }
        else
        {
            this.l=l;
        }
    }

    public void setS(float s)
    {
        if(s<0)
        {
            this.s=0;
        }
        else if(s>255)
        {
            this.s=255;
        }
        else
        {
            this.s=s;
        }
    }

    @Override
    public String toString()
    {
        return "HSL {"+h+", "+ s+", "+ l+"}";
    }
}
