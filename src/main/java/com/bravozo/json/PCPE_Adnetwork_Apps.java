/*
 * Shared static state for the icon grid: parallel url and icon lists, plus the tapped entry's
 * index and url.
 */
package com.bravozo.json;

import java.util.ArrayList;

public class PCPE_Adnetwork_Apps {
    public static ArrayList<String> pcpe_camera_appurl;
    public static ArrayList<String> pcpe_camera_appicons;
    public static String pcpe_camera_str_appurl;
    public static int pcpe_camera_pos = 0;
}
