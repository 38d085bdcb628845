package com.evlalor.text.lib;

/**
 * Holds one text value given at construction.
 */
public class PCPE_STICKER_ALL_CAT_B {
    private String title;

    public PCPE_STICKER_ALL_CAT_B(String type)
    {
        this.title = type;

    }

    public String getText()
    {
        return this.title;
    }
}
