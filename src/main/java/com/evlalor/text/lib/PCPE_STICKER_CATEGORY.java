/*
 * Holds one category title, set at construction and read back by getText.
 */
package com.evlalor.text.lib;

public class PCPE_STICKER_CATEGORY {
    private String title;

    public PCPE_STICKER_CATEGORY(String type)
    {
        this.title = type;

    }

    public String getText()
    {
        return this.title;
    }
}
